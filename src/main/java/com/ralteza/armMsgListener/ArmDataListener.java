package com.ralteza.armMsgListener;

public class ArmDataListener implements IArmMessageCallback, IDataToFrame {


    // data Callback method.这个方法用户不用可以，可以直接重写onDataFrame方法接收数据。
    @Override
    public int getArmData(float appStatus, float pos1, float pos2, float pos3, float pos4, float pos5, float pos6,float signal,float thi,float fou) {

        // Status and button signal arrive as floats and are truncated toward zero, so 2.9 becomes
        // 2.
        int status = (int) appStatus;
        int btnSignal = (int) signal;

        //send data to onDataFrame
        ArmDataFrame armDataFrame = new ArmDataFrame(status, pos1, pos2, pos3, pos4, pos5, pos6, btnSignal,thi,fou);
        onDataFrame(armDataFrame);
        // Always returns 0, whatever onDataFrame does.
        return 0;
    }


    /**@method 需要进行数据操作，请重写该方法
     *用户需要重写该方法，里面实现相应的数据操作*/
    @Override
    public void onDataFrame(ArmDataFrame frame) {
        // frame data to operator(抽象出来 数据操作)

    }
}
