/*
 * Runs one session in order: list ports, connect at 115200 baud with a listener that prints each
 * chess-info packet, tune the handle, ping, push bytes from the arm side, ask for a move, finish
 * and disconnect. Every call after connectBrobot needs the handle it fills, so connect comes first
 * and disconnect last. Finally an ArmDataListener is driven directly with float arguments.
 */
package com.ralteza;

import com.ralteza.armMsgListener.ArmDataFrame;
import com.ralteza.armMsgListener.ArmDataListener;
import com.ralteza.chessInfoListener.ChessInfoListener;
import com.ralteza.chessInfoListener.chessInfoModel;
import com.ralteza.dllInterfaceInfo.ChessMovesInterface;
import com.ralteza.dllInterfaceInfo.Result;
import com.ralteza.stubs.ArmStandIn;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;
import java.util.Arrays;

/** A caller's use of the library, against the arm stand-in of stubs/. */
public class Example {

    public static void main(String[] args) throws Exception {
        try (ArmStandIn arm = new ArmStandIn()) {
            ChessMovesInterface chess = new ChessMovesInterface();
            System.out.println("ports: " + String.join(" ", chess.searchBrobot()));
            ChessInfoListener listener = new ChessInfoListener() {
                @Override
                public void onDataChessInfo(chessInfoModel chessInfoModel) {
                    System.out.println("chess info: " + Arrays.toString(chessInfoModel.getParam()));
                }
            };
            PointerByReference handle = new PointerByReference();
            System.out.println("connect " + arm.port() + ": " + chess.connectBrobot(arm.port(), 115200, listener, handle));
            Pointer h = handle.getValue();
            // Each command waits 500 ms for an answer; in the test a repeat count of 3 gave three
            // sends to a silent arm, so 2 here means at most two sends.
            chess.setCmdTimeOut(h, 500);
            chess.setCmdRepeat(h, 2);
            System.out.println("ping: " + chess.connectBrobotPing(h, (byte) 1));
            arm.send((byte) 1, (byte) 2, (byte) 3);
            // Chess info reaches the listener asynchronously, so the pause lets the echoed bytes
            // print before the program goes on.
            Thread.sleep(200);

            byte[] board = new byte[64];
            // The square index is row*8+column: own piece at column 0 row 0, opponent at column 0
            // row 1.
            board[0] = 1;
            board[8] = 2;
            // strategy returns Object, which is a Result array when a move is found and an int
            // status otherwise, so this cast relies on a move coming back.
            Result r = ((Result[]) ChessMovesInterface.strategy(board, (byte) 1))[0];
            System.out.printf("move: (%d,%d) -> (%d,%d), takes %d%n", r.x1, r.y1, r.x2, r.y2, r.s);

            System.out.println("finish chessing: " + chess.finishChessing(h));
            chess.disConnectBrobot(h);
            System.out.println("disconnected");
        }
        new ArmDataListener() {
            @Override
            public void onDataFrame(ArmDataFrame f) {
                System.out.println("arm frame: status " + f.getStatus() + ", positions " + f.getPos1() + " " + f.getPos2() + " "
                        + f.getPos3() + " " + f.getPos4() + " " + f.getPos5() + " " + f.getPos6() + ", button " + f.getBtnSignal());
            }
        }.getArmData(1, 10, 20, 30, 40, 50, 60, 1, 0, 0);
    }
}
