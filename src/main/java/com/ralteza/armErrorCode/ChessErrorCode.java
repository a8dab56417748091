package com.ralteza.armErrorCode;

/**
 * Status codes as plain ints. Connect results take 0 to 3, and packet results run from 4 to 14, so
 * no code from one group equals one from the other.
 */
public class ChessErrorCode {
    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        Connect return value
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public static final int BRobotConnect_NoError = 0;
    public static final int BRobotConnect_NotFound = 0+1;
    public static final int BRobotConnect_Occupied = 1+1;
    public static final int BRobotConnect_Error = 3;


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        get ArmAngle message return message tag
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public static final int PACKETTXRXSUCCEED=0+4;
    public static final int TXTIMEOUT=1+4;
    public static final int TXFAIL=2+4;
    public static final int RXTIMEOUT=3+4;
    public static final int RXFAIL=4+4;
    public static final int ILLEGALPACEKTLENGTH=5+4;
    public static final int  CHECKSUMERROR=6+4;
    public static final int  UNKNOWNERROR=7+4;
    public static final int WARNINGTAG=8+4;
    public static final int FEEDBACKPACKETERROR=9+4;
    public static final int  PARAMETERERROR=10+4;
}
