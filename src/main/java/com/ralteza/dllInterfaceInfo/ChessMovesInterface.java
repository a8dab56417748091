/*
 * Wraps the ChessMoves native calls for Java callers. All instance methods are synchronized on the
 * same object, so calls through one instance run one at a time, while the static strategy method
 * takes no lock. A successful connect also starts a background thread that blocks in the native
 * wait call.
 */
package com.ralteza.dllInterfaceInfo;

import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;
import com.ralteza.armErrorCode.ChessErrorCode;
import com.ralteza.chessInfoListener.ChessInfoCallback;

public class ChessMovesInterface {

      /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
          搜索可用串口
      +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
      public synchronized String[] searchBrobot() {
          String msg=ChessMoves.INSTANCE.PCSearchBrobot();
          // Splits the port list on single spaces, so a reply of "COM3 COM4" yields two entries.
          return msg.split(" ");
      }


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        与机械臂建立连接
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public synchronized int connectBrobot(String port,int baudrate, ChessInfoCallback listener, PointerByReference handle) {
        System.out.println("执行了连接接口");
        int status = ChessMoves.INSTANCE.PCConnectBrobot( port,baudrate, listener,  handle);
        // Only a zero status starts the waiting thread; other codes are returned without further
        // action.
        if(status==ChessErrorCode.BRobotConnect_NoError)
        {
            /***阻塞等待线程退出*/
            Thread wait=new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs in its own thread so the native blocking wait does not hold up the
                    // caller or this object's lock.
                    ChessMoves.INSTANCE.PCWaitThreadExit();
                }
            });
            wait.start();

        }
        return status;
    }

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
      断开与brobot的连接
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public synchronized void  disConnectBrobot(Pointer handle) {
        ChessMoves.INSTANCE.PCDisConnectBrobot(handle);
    }


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        检查机械臂连接状态
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public synchronized int connectBrobotPing(Pointer handle,byte type) {
        return ChessMoves.INSTANCE.PCConnectBrobotPing(handle,type);
    }



    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        设置串口超时时间
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public synchronized void setCmdTimeOut(Pointer handle,int cmdTimeOut)
    {
        ChessMoves.INSTANCE.PCSetCmdTimeOut(handle,cmdTimeOut);
    }

    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    重复指令的次数
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public synchronized void setCmdRepeat(Pointer handle,int repeatNum)
    {
        ChessMoves.INSTANCE.PCSetCmdRepeat(handle,repeatNum);
    }

    /*    完成下棋操作。
          否则电机可能会一直处于锁定状态;
    */
  public synchronized int finishChessing(Pointer handle){
        return ChessMoves.INSTANCE.FinishChessing(handle);
    }


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        下棋策略
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public static Object strategy(byte[] buf, byte op)
    {
        Result c=new Result();
        // toArray(1) allocates one Result in contiguous native memory, which JNA passes as the
        // output array.
        Result[] result=(Result[])c.toArray(1);
        int status=ChessMoves.INSTANCE.strategy(buf,op,result);
        if(status==0)
        {
            return result;
        }
        // Returns the Result array on zero and the boxed int status otherwise, so callers must
        // check the type.
        return status;
    }
}
