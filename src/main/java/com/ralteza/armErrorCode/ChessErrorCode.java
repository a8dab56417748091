/*
 * Integer status codes shared with the native arm library: values 0 to 3 are connection results
 * and 4 to 14 are packet transfer tags, so no two constants collide.
 */
package com.ralteza.armErrorCode;

public class ChessErrorCode {
    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        Connect return value
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public static final int BRobotConnect_NoError = 0;
    /**
     * Only the zero no-error value is tested by the connect wrapper; any nonzero value is handed
     * back to the caller unchanged.
     */
    public static final int BRobotConnect_NotFound = 1;
    public static final int BRobotConnect_Occupied = 2;
    public static final int BRobotConnect_Error = 3;


    /* ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
        get ArmAngle message return message tag
    +++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++ */
    public static final int PACKETTXRXSUCCEED=4;
    public static final int TXTIMEOUT=5;
    public static final int TXFAIL=6;
    public static final int RXTIMEOUT=7;
    public static final int RXFAIL=8;
    public static final int ILLEGALPACEKTLENGTH=9;
    public static final int  CHECKSUMERROR=10;
    public static final int  UNKNOWNERROR=11;
    public static final int WARNINGTAG=12;
    public static final int FEEDBACKPACKETERROR=13;
    public static final int  PARAMETERERROR=14;
}
