/*
 * Receives native callbacks, copies the buffer into a Java array, wraps it with its length, and
 * forwards it to onDataChessInfo, which does nothing unless a subclass overrides it.
 */
package com.ralteza.chessInfoListener;

import com.sun.jna.ptr.ByteByReference;

public class ChessInfoListener implements ChessInfoCallback,IChessInfo {


    @Override
    public int getArmData(ByteByReference buffer, int bufferlen) {
        byte[] bytes = buffer.getPointer().getByteArray(0, bufferlen);
        // send data to onDataChessInfo(兼容的接口)
        chessInfoModel chessInfoFrame = new chessInfoModel(bytes, bufferlen);
        onDataChessInfo(chessInfoFrame);
        return 0;
    }

    @Override
    public void onDataChessInfo(chessInfoModel chessInfoModel) {
    // chess info（将此方法单独放在这个内部类，而不是在接收数据的内部类实现,因为这样方便后续的功能扩展）
    }

}
