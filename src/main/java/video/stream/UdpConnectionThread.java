/*
 * Connects a datagram channel to a port on the local host and sends queued buffers through it on
 * its own thread. run opens a selector and lets connectToPort pick the first port in the inclusive
 * range from startPort to endPort where opening and connecting succeed. After that it sends the
 * oldest buffer in queue on each writable event. close sets closed to TRUE, which both loops
 * check, and closes the channel; the channel and selector are closed again when run ends, whether
 * normally or through an exception.
 */
package video.stream;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Iterator;

import logging.Logger2;
import streaming.Reflector;

public final class UdpConnectionThread extends Thread {
    /**
     * Local-host address of the port connectToPort last tried; after success it is the connected
     * target.
     */
    public InetSocketAddress remoteAddress;
    public final int startPort;
    public final int endPort;
    /**
     * The port being tried; after success, the connected port.
     */
    public int currentPort;
    /**
     * Raw list of ByteBuffers to send, oldest first; run removes from it without locking, and each
     * buffer needs a backing array because the log line reads array().
     */
    public final ArrayList queue = new ArrayList();
    public final String logTag = UdpConnectionThread.class.getSimpleName();
    /**
     * null until run or close sets it; close uses Boolean.TRUE.equals, so a null value counts as
     * open.
     */
    public Boolean closed;
    public DatagramChannel channel = null;

    public UdpConnectionThread(int startPort, int endPort) {
        this.startPort = startPort;
        this.endPort = endPort;
    }

    /**
     * Disconnects and closes the channel only while closed is not TRUE; later calls just keep
     * closed at TRUE.
     */
    public void close() {
        if (!Boolean.TRUE.equals(this.closed)) {
            DatagramChannel datagramChannel = this.channel;
            if (datagramChannel != null) {
                try {
                    datagramChannel.disconnect();
                    this.channel.close();
                } catch (IOException e) {
                    Logger2.error(this.logTag, "IOException in close", e);
                }
            }
        }
        this.closed = Boolean.TRUE;
    }

    /**
     * Closes the channel and only logs a failure at verbose level; used between port tries and
     * when run finishes.
     */
    public void closeChannel() {
        StringBuilder builder;
        AbstractInterruptibleChannel abstractInterruptibleChannel = this.channel;
        if (abstractInterruptibleChannel != null) {
            try {
                abstractInterruptibleChannel.close();
            } catch (Exception e) {
                builder = new StringBuilder("socket close with exception: ");
                builder.append(e.toString());
                Logger2.verbose(this.logTag, builder.toString());
            }
        }
    }

    /**
     * For example, with startPort 6000 and endPort 6002 it tries 6000, 6001 and 6002 and throws
     * after the third failure; the end port is included.
     */
    public void connectToPort() throws Exception {
        String tag = this.logTag;
        int firstPort = this.startPort;
        this.currentPort = firstPort;
        while (true) {
            int port = this.currentPort;
            int lastPort = this.endPort;
            if (port > lastPort) {
                throw new Exception("UdpConnection couldn't connect to any ports in range: " + firstPort + "-" + lastPort);
            }
            try {
                this.remoteAddress = new InetSocketAddress(InetAddress.getLocalHost(), this.currentPort);
                this.channel = DatagramChannel.open();
                this.channel.connect(this.remoteAddress);
                Logger2.info(tag, "currentPort::" + this.currentPort + "  isa::" + this.remoteAddress);
                return;
            } catch (IOException e) {
                Logger2.verbose(tag, "UdpConnection was refused in port: " + e.toString());
                // The failed channel is closed before the next try opens a new one.
                closeChannel();
                this.currentPort = this.currentPort + 1;
            }
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        String tag = this.logTag;
        // Cleared at the start, so a close made before run starts is undone here.
        this.closed = Boolean.FALSE;
        Selector selector = null;
        try {
            Logger2.info(tag, "Starting running of UdpConnection");
            selector = Selector.open();
            connectToPort();
            this.channel.configureBlocking(false);
            DatagramChannel datagramChannel = this.channel;
            // A DatagramChannel's validOps are read and write, so the key reports writable
            // whenever the socket can send.
            datagramChannel.register(selector, datagramChannel.validOps());
            // The loop ends when select reports no ready keys or closed becomes TRUE; the inner
            // loop also checks closed, so close stops sending within the current pass.
            while (selector.select() > 0 && !this.closed.booleanValue()) {
                Iterator<SelectionKey> iterator = selector.selectedKeys().iterator();
                while (iterator.hasNext() && !this.closed.booleanValue()) {
                    SelectionKey key = iterator.next();
                    iterator.remove();
                    String host = Reflector.host;
                    if (key.isConnectable() && !((SocketChannel) key.channel()).finishConnect()) {
                        throw new Exception("could'nt finish connection");
                    }
                    // One queued buffer is sent per writable event, oldest first; an empty queue
                    // leaves the pass doing nothing.
                    if (key.isWritable()) {
                        ArrayList pending = this.queue;
                        if (!pending.isEmpty()) {
                            this.channel = (DatagramChannel) key.channel();
                            ByteBuffer byteBuffer = (ByteBuffer) pending.remove(0);
                            Logger2.verbose(tag, "Removed Buffer:" + byteBuffer.toString());
                            Logger2.verbose(tag, "writing to socket:" + new String(byteBuffer.array()));
                            this.channel.write(byteBuffer);
                        }
                    }
                }
                Thread.yield();
            }
            Logger2.info(tag, "end running of UdpConnection");
        } catch (Exception e) {
            Logger2.verbose(tag, e.toString());
            close();
        } finally {
            // Runs on every exit path, so the channel and selector are released even after an
            // exception.
            closeChannel();
            if (selector != null) {
                try {
                    selector.close();
                } catch (IOException e) {
                    Logger2.verbose(tag, e.toString());
                }
            }
        }
    }
}
