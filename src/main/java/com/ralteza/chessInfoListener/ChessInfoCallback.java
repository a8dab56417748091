/*
 * JNA callback the native library calls with a raw byte buffer and its length; the int result goes
 * back to native code.
 */
package com.ralteza.chessInfoListener;

import com.sun.jna.Callback;
import com.sun.jna.ptr.ByteByReference;

public interface ChessInfoCallback extends Callback {
    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        回调函数会触发以下的函数
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
     int getArmData(final ByteByReference buffer, int bufferlen);
}
