/*
 * Exercises ChessMovesInterface against an ArmStandIn pseudo-terminal that records each packet it
 * reads and echoes it back unless set silent. Each test gets fresh fields, and @After disconnects
 * and closes the terminal so the port can be opened again. Chess info arrives asynchronously and
 * is queued, so assertions poll with a timeout.
 */
package com.ralteza.dllInterfaceInfo;

import static com.ralteza.armErrorCode.ChessErrorCode.*;
import static org.junit.Assert.*;

import com.ralteza.chessInfoListener.ChessInfoListener;
import com.ralteza.chessInfoListener.chessInfoModel;
import com.ralteza.stubs.ArmStandIn;
import com.sun.jna.Pointer;
import com.sun.jna.ptr.PointerByReference;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;

public class ChessMovesInterfaceTest {

    private final ChessMovesInterface chess = new ChessMovesInterface();
    private final ArmStandIn arm = new ArmStandIn();
    private final BlockingQueue<chessInfoModel> received = new LinkedBlockingQueue<>();
    private final ChessInfoListener listener = new ChessInfoListener() {
        @Override
        public void onDataChessInfo(chessInfoModel chessInfoModel) {
            received.add(chessInfoModel);
        }
    };
    private final PointerByReference handle = new PointerByReference();

    private Pointer connect() {
        assertEquals(BRobotConnect_NoError, chess.connectBrobot(arm.port(), 115200, listener, handle));
        assertNotNull(handle.getValue());
        return handle.getValue();
    }

    /**
     * Expects exactly one model with the same bytes and length within two seconds; if none
     * arrives, poll yields null and the test fails.
     */
    private void assertReceives(byte... bytes) throws InterruptedException {
        arm.send(bytes);
        chessInfoModel model = received.poll(2, TimeUnit.SECONDS);
        assertArrayEquals(bytes, model.getParam());
        assertEquals(bytes.length, model.getLength());
    }

    @After
    public void disconnect() {
        // Tests that disconnect themselves clear the handle first, so the port is not released
        // twice.
        if (handle.getValue() != null) chess.disConnectBrobot(handle.getValue());
        arm.close();
    }

    @Test
    public void searchListsArmPort() {
        assertTrue(Arrays.asList(chess.searchBrobot()).contains(arm.port()));
    }

    @Test
    public void connectDeliversChessInfoAndRefusesBadPorts() throws Exception {
        assertEquals(BRobotConnect_NotFound, chess.connectBrobot("/dev/no-such-port", 115200, listener, new PointerByReference()));
        assertEquals(BRobotConnect_Error, chess.connectBrobot(arm.port(), 1234, listener, new PointerByReference()));
        connect();
        assertReceives((byte) 5, (byte) 6, (byte) 7);
        assertReceives((byte) 8);
        // A second connect while the first handle still holds the port yields
        // BRobotConnect_Occupied.
        assertEquals(BRobotConnect_Occupied, chess.connectBrobot(arm.port(), 115200, listener, new PointerByReference()));
    }

    @Test
    public void pingAnsweredTimesOutOrRefusesNullHandle() {
        Pointer h = connect();
        assertEquals(PACKETTXRXSUCCEED, chess.connectBrobotPing(h, (byte) 9));
        // A ping goes out as the byte 1 followed by the id.
        assertArrayEquals(new byte[]{1, 9}, arm.packets().get(0));
        arm.setSilent(true);
        chess.setCmdTimeOut(h, 100);
        chess.setCmdRepeat(h, 3);
        assertEquals(RXTIMEOUT, chess.connectBrobotPing(h, (byte) 9));
        // Four packets are recorded: the first ping plus three attempts while silent, so a repeat
        // count of 3 means three sends in all.
        assertEquals(4, arm.packets().size());
        assertEquals(PARAMETERERROR, chess.connectBrobotPing(null, (byte) 9));
    }

    @Test
    public void finishChessingSendsRelease() {
        assertEquals(PACKETTXRXSUCCEED, chess.finishChessing(connect()));
        assertArrayEquals(new byte[]{2}, arm.packets().get(0));
    }

    @Test
    public void disconnectStopsListenerAndFreesPort() throws Exception {
        chess.disConnectBrobot(connect());
        handle.setValue(null);
        arm.send((byte) 3);
        // No model within 300 ms shows the listener stopped, and the connect that follows
        // succeeding shows the port was released.
        assertNull(received.poll(300, TimeUnit.MILLISECONDS));
        connect();
    }

    @Test
    public void strategyTakesOrReturnsStatus() {
        byte[] board = new byte[64];
        // The square index is row*8+column: own piece at column 3 row 4, opponent at column 3 row
        // 3.
        board[4 * 8 + 3] = 1;
        board[3 * 8 + 3] = 2;
        Result r = ((Result[]) ChessMovesInterface.strategy(board, (byte) 1))[0];
        // The move goes from (3,4) onto the opponent's square (3,3), with s equal to 2.
        assertArrayEquals(new int[]{3, 4, 3, 3, 2}, new int[]{r.x1, r.y1, r.x2, r.y2, r.s});
        // With 3 as the player, strategy returns the int 1 instead of a Result array.
        assertEquals(1, ChessMovesInterface.strategy(board, (byte) 3));
    }
}
