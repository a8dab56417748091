/*
 * Java-side hook for handing a received chess info record to user code.
 */
package com.ralteza.chessInfoListener;

public interface IChessInfo {

    /** callback method(和回调方法兼容)*/
   public void onDataChessInfo(chessInfoModel chessInfoModel);
 }
