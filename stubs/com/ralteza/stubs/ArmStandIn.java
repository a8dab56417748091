/* Stands in for the robot arm at the other end of the serial line: a pseudo-terminal whose slave
   path is the port to connect to. It sends chess info down the line, records each packet that
   reaches it and echoes it back, unless told to stay silent. */
package com.ralteza.stubs;

import com.sun.jna.Library;
import com.sun.jna.Native;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ArmStandIn implements AutoCloseable {

    interface LibC extends Library {
        LibC INSTANCE = Native.load("c", LibC.class);
        int posix_openpt(int flags);
        int grantpt(int fd);
        int unlockpt(int fd);
        String ptsname(int fd);
        long read(int fd, byte[] buf, long count);
        long write(int fd, byte[] buf, long count);
        int close(int fd);
    }

    private static final int O_RDWR_NOCTTY = 02 | 0400;
    private final int fd = LibC.INSTANCE.posix_openpt(O_RDWR_NOCTTY);
    private final List<byte[]> packets = new CopyOnWriteArrayList<>();
    private volatile boolean silent, open = true;

    public ArmStandIn() {
        LibC.INSTANCE.grantpt(fd);
        LibC.INSTANCE.unlockpt(fd);
        Thread reader = new Thread(this::receive);
        reader.setDaemon(true);
        reader.start();
    }

    public String port() {
        return LibC.INSTANCE.ptsname(fd);
    }

    public void send(byte... bytes) {
        LibC.INSTANCE.write(fd, bytes, bytes.length);
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public List<byte[]> packets() {
        return packets;
    }

    private void receive() {
        byte[] buf = new byte[256];
        while (open) {
            int n = (int) LibC.INSTANCE.read(fd, buf, buf.length);
            if (n <= 0) {
                // no one holds the port yet
                try { Thread.sleep(10); } catch (InterruptedException e) { return; }
                continue;
            }
            byte[] packet = Arrays.copyOf(buf, n);
            packets.add(packet);
            if (!silent) send(packet);
        }
    }

    @Override
    public void close() {
        open = false;
        LibC.INSTANCE.close(fd);
    }
}
