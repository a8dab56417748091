/*
 * Immutable holder for one arm message: a status code, six position values, a button signal and
 * two further floats, thi and fou. All of them are set once in the constructor and only read back
 * through getters.
 */
package com.ralteza.armMsgListener;

public class ArmDataFrame {

    private int status;
    private float pos1, pos2, pos3, pos4, pos5, pos6;
    private int btnSignal;
    private float thi, fou;

    /**
     * Values are stored exactly as passed, with no range check; status and btnSignal are already
     * ints here, so any narrowing from the float callback happens before construction.
     */
    public ArmDataFrame(int status, float pos1, float pos2, float pos3, float pos4, float pos5, float pos6, int btnSignal, float thi, float fou) {
        this.status = status;
        this.pos1 = pos1;
        this.pos2 = pos2;
        this.pos3 = pos3;
        this.pos4 = pos4;
        this.pos5 = pos5;
        this.pos6 = pos6;
        this.btnSignal = btnSignal;
        this.thi = thi;
        this.fou = fou;
    }

    public int getStatus() {
        return status;
    }

    public float getPos1() {
        return pos1;
    }

    public float getPos2() {
        return pos2;
    }

    public float getPos3() {
        return pos3;
    }

    public float getPos4() {
        return pos4;
    }

    public float getPos5() {
        return pos5;
    }

    public float getPos6() {
        return pos6;
    }

    public int getBtnSignal() {
        return btnSignal;
    }

    public float getThi() {
        return thi;
    }

    public float getFou() {
        return fou;
    }

}
