/*
 * JNA binding to the native PlayerController library: each method maps to a native function of the
 * same name, with String, int, byte and Pointer arguments converted by JNA. PCConnectBrobot
 * receives a PointerByReference the native side can write a pointer into, while the disconnect,
 * ping, timeout, repeat and finish calls take a Pointer handle. The ChessInfoCallback passed at
 * connect is how the native side delivers received data, and strategy fills a caller-supplied
 * Result array.
 */
package com.ralteza.dllInterfaceInfo;

import com.sun.jna.Library;
import com.sun.jna.Native;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;
import com.ralteza.chessInfoListener.ChessInfoCallback;

public interface ChessMoves extends Library {

    public static final String dllName = "PlayerController";
    /**
     * Loading happens once, when the interface is first initialized; if the library cannot be
     * found, that initialization fails and every use of INSTANCE fails with it.
     */
    public static final ChessMoves INSTANCE = Native.loadLibrary(dllName,ChessMoves.class);

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        搜索所有可用的串口
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public String PCSearchBrobot();

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        与机械臂建立连接
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public int PCConnectBrobot(String port,int baudrate, ChessInfoCallback listener, PointerByReference handle);


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
      断开与SDK的连接
  +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public void PCDisConnectBrobot(Pointer handle);


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
       检测SDK的连接状态
  +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public int PCConnectBrobotPing(Pointer handle, byte ackType);

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        设置串口超时时间
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public void  PCSetCmdTimeOut(Pointer handle, int msec);

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        设置指令重复次数
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public void PCSetCmdRepeat(Pointer handle, int repeatNum);


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        连接成功之后开启消息接收线程的阻塞等待（以使连接的状态一直保持）
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public void PCWaitThreadExit();

    /*    完成下棋操作。
          否则电机可能会一直处于锁定状态;
    */
    public int FinishChessing(Pointer handle);

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        下棋策略
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public int strategy(byte[] buf,byte op,Result[] result);
}
