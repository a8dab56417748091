/*
 * Checks that getArmData returns 0 and hands one frame to onDataFrame. Status and button are
 * narrowed by truncation (2.9 becomes 2, 1.7 becomes 1), while the other eight floats pass through
 * exactly.
 */
package com.ralteza.armMsgListener;

import static org.junit.Assert.*;

import org.junit.Test;

public class ArmDataListenerTest {

    @Test
    public void getArmDataHandsTruncatedFrameToOnDataFrame() {
        // A one-element array lets the anonymous listener hand the frame back to the test.
        ArmDataFrame[] got = new ArmDataFrame[1];
        ArmDataListener listener = new ArmDataListener() {
            @Override
            public void onDataFrame(ArmDataFrame frame) {
                got[0] = frame;
            }
        };
        assertEquals(0, listener.getArmData(2.9f, 11, 12, 13, 14, 15, 16, 1.7f, 17, 18));
        ArmDataFrame f = got[0];
        assertEquals(2, f.getStatus());
        assertEquals(1, f.getBtnSignal());
        float[] values = {f.getPos1(), f.getPos2(), f.getPos3(), f.getPos4(), f.getPos5(), f.getPos6(), f.getThi(), f.getFou()};
        assertArrayEquals(new float[]{11, 12, 13, 14, 15, 16, 17, 18}, values, 0f);
    }
}
