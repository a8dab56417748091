/*
 * Single-method hook for receiving one parsed arm data frame.
 */
package com.ralteza.armMsgListener;

public interface IDataToFrame {

     void onDataFrame(ArmDataFrame frame);
}
