/*
 * JNA callback type whose single method receives every field of an arm message as a float, status
 * and button signal included, and returns an int.
 */
package com.ralteza.armMsgListener;

import com.sun.jna.Callback;

public interface IArmMessageCallback extends Callback {
    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        机械臂的一条消息会触发以下的函数
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    int getArmData(float appStatus, float pos1, float pos2, float pos3, float pos4, float pos5, float pos6, float signal, float thi, float fou);
}
