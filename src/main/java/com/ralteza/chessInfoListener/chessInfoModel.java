/*
 * Holds the copied callback bytes and the length the native side reported, stored as given.
 */
package com.ralteza.chessInfoListener;

public class chessInfoModel {

    private byte[] param;
    private int length;

    public chessInfoModel(byte[] param, int length) {
        this.param = param;
        this.length = length;
    }

    public byte[] getParam() {
        return param;
    }

    public int getLength() {
        return length;
    }

}
