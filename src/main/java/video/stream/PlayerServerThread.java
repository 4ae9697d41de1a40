/*
 * Runs a local, non-blocking TCP server that a media player connects to, and relays text between
 * that player and the Reflector callback. run opens the selector, binds the first free port at or
 * above startPort, stores the matching RTSP URL on the Reflector and starts playback through its
 * presenter, then loops over selector events. Accepted player sockets are watched for reading and
 * writing: readable data goes to Reflector.handlePlayerMessage, and data given to queueData waits
 * in pendingBuffers until a socket is writable. The lock guards pendingBuffers and each use of the
 * callback, so queueData can be called while the loop drains the queue. When the loop ends, every
 * channel and the selector are closed.
 */
package video.stream;

import com.caldeto.tc2.video.camera.VideoUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.presenter2.CameraStreamPresenter;
import listener.PlayerCallback;
import logging.Logger2;
import streaming.Reflector;

public final class PlayerServerThread extends Thread {
    /**
     * Outgoing data for the player, oldest first; created lazily by queueData and touched only
     * under lock.
     */
    public ArrayList<ByteBuffer> pendingBuffers;
    /**
     * One direct buffer reused for every read, so a player message longer than 10240 bytes arrives
     * over several reads and is forwarded in pieces.
     */
    public final ByteBuffer readBuffer = ByteBuffer.allocateDirect(10240);
    public Selector selector;
    public ServerSocketChannel serverChannel;
    /**
     * First port bindServerSocket tries; after binding it holds the port actually bound, which
     * goes into the player URL.
     */
    public int startPort;
    public PlayerCallback callback;
    /**
     * Set to FALSE when run starts; checked by the loop and before an exception is reported to the
     * callback.
     */
    public Boolean stopped = Boolean.FALSE;
    public final Object lock = new Object();

    public PlayerServerThread(int startPort, Reflector reflector) {
        this.startPort = startPort;
        this.callback = reflector;
    }

    /**
     * Tries ports from startPort upward until one binds on InetAddress.getLocalHost(); for
     * example, with startPort 5000 taken and 5001 free, startPort becomes 5001. The selector must
     * already be open, because the bound channel is registered on it with 16, which is
     * SelectionKey.OP_ACCEPT.
     */
    public void bindServerSocket() throws IOException {
        this.serverChannel = ServerSocketChannel.open();
        this.serverChannel.configureBlocking(false);
        int port = this.startPort;
        // Ports up to 65534 are tried; with a startPort of 65535 or more the loop is skipped, the
        // first channel stays unbound and the check below throws.
        while (port < 65535) {
            try {
                // The previous channel is closed and replaced, so each bind try starts on a new
                // non-blocking channel.
                this.serverChannel.close();
                this.serverChannel = ServerSocketChannel.open();
                Logger2.debug("b", "Open successful");
                this.serverChannel.configureBlocking(false);
                InetSocketAddress inetSocketAddress = new InetSocketAddress(InetAddress.getLocalHost(), port);
                Logger2.debug("b", "Created isa currentPort: " + port);
                this.serverChannel.socket().bind(inetSocketAddress);
                Logger2.debug("b", "Bind successful");
                break;
            } catch (IOException e) {
                Logger2.error("b", "IOException in findAvailablePortAndBindSocket:", e);
                port++;
            }
        }
        // Reached either after a successful bind or after the range is used up; only an unbound
        // channel counts as failure.
        if (!this.serverChannel.socket().isBound()) {
            throw new IOException("couldn't find an open port in designed range");
        }
        this.startPort = port;
        this.serverChannel.register(this.selector, 16);
    }

    /**
     * Handles one readable event: it reads at most one buffer of bytes from the player socket,
     * decodes them with the platform default charset and passes the text to the Reflector under
     * lock.
     */
    public void readFromPlayer(SelectionKey selectionKey) throws IOException {
        Logger2.verbose("b", "reading");
        SocketChannel socketChannel = (SocketChannel) selectionKey.channel();
        ((Buffer) this.readBuffer).clear();
        // -1 means the player closed its side; nothing is forwarded and the channel is
        // closed.
        if (socketChannel.read(this.readBuffer) == -1) {
            Logger2.verbose("b", "Error during read operation");
            socketChannel.close();
            return;
        }
        ((Buffer) this.readBuffer).flip();
        // After flip the limit equals the number of bytes just read, so the array holds exactly
        // this read.
        byte[] data = new byte[this.readBuffer.limit()];
        String host = Reflector.host;
        this.readBuffer.get(data, 0, data.length);
        String message = new String(data);
        synchronized (this.lock) {
            PlayerCallback playerCallback = this.callback;
            if (playerCallback != null) {
                ((Reflector) playerCallback).handlePlayerMessage(message);
            }
        }
    }

    /** Same as queueData: data for the local player, sent on the next loop pass. */
    public void enqueue(byte[] data) {
        queueData(data);
    }

    /**
     * ByteBuffer.wrap shares the caller's array instead of copying it, so the array should stay
     * unchanged until it is sent; sending happens only when the loop sees a writable player
     * socket.
     */
    public void queueData(byte[] data) {
        synchronized (this.lock) {
            if (this.pendingBuffers == null) {
                this.pendingBuffers = new ArrayList<>();
            }
            Logger2.debug("b", "sendDataToMediaPlayer sendData: ".concat(new String(data)));
            this.pendingBuffers.add(ByteBuffer.wrap(data));
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        super.run();
        this.stopped = Boolean.FALSE;
        try {
            this.selector = Selector.open();
            Logger2.info("b", "Starting player connection");
            // Binding registers on the selector, so it has to come after Selector.open above.
            bindServerSocket();
            synchronized (this.lock) {
                PlayerCallback playerCallback = this.callback;
                if (playerCallback != null) {
                    int port = this.startPort;
                    int indexOfPanelCamera = VideoUtils.indexOfPanelCamera;
                    // The URL carries the port actually bound, for example 5001 after falling back
                    // from 5000; it is stored on the Reflector and handed to the presenter to
                    // begin playback.
                    String playerUrl = String.format(Locale.US, "rtsp://localhost:%d", Integer.valueOf(port));
                    Reflector reflector = (Reflector) playerCallback;
                    reflector.playerUrl = playerUrl;
                    ((CameraStreamPresenter) reflector.streamPresenter).startPlayback(playerUrl);
                }
            }
            // The loop ends when select returns with no ready keys or stopped is TRUE; an
            // exception leaves it for the handler below.
            while (this.selector.select() > 0 && !this.stopped.booleanValue()) {
                Iterator<SelectionKey> iterator = this.selector.selectedKeys().iterator();
                while (iterator.hasNext()) {
                    SelectionKey key = iterator.next();
                    // Selected keys have to be removed by hand, or the same key would be handled
                    // again after the next select.
                    iterator.remove();
                    String host = Reflector.host;
                    if (key.isAcceptable()) {
                        Logger2.debug("b", "PlayerConnection key.isAcceptable()");
                        Logger2.verbose("b", "Connection Accepted, registering for rw");
                        SocketChannel accepted = ((ServerSocketChannel) key.channel()).accept();
                        accepted.configureBlocking(false);
                        // 5 is OP_READ combined with OP_WRITE, so each accepted player socket is
                        // watched in both directions.
                        accepted.register(this.selector, 5);
                    }
                    if (key.isValid() && key.isWritable()) {
                        synchronized (this.lock) {
                            ArrayList<ByteBuffer> buffers = this.pendingBuffers;
                            if (buffers != null && !buffers.isEmpty()) {
                                StringBuilder builder = new StringBuilder().append("PlayerConnection is writable ? ")
                                        .append(key.isWritable()).append(" has data to send? ");
                                ArrayList<ByteBuffer> currentBuffers = this.pendingBuffers;
                                Logger2.debug("b", builder.append(currentBuffers != null && !currentBuffers.isEmpty()).toString());
                                // Only one queued buffer is written per writable event, so a long
                                // queue drains over several loop passes.
                                ByteBuffer buffer = this.pendingBuffers.remove(0);
                                SocketChannel socketChannel = (SocketChannel) key.channel();
                                ((Buffer) this.readBuffer).clear();
                                socketChannel.write(buffer);
                                // After a partial write the buffer goes back to the front, so the
                                // remaining bytes keep their order ahead of later data.
                                if (buffer.hasRemaining()) {
                                    this.pendingBuffers.add(0, buffer);
                                }
                            }
                        }
                    }
                    if (key.isValid() && key.isReadable()) {
                        Logger2.debug("b", "PlayerConnection key.isReadable()");
                        readFromPlayer(key);
                    }
                }
                Thread.yield();
            }
        } catch (Exception e) {
            Logger2.error("b", "Exception: ", e);
            String error = e.toString();
            // While stopped the exception is only logged; otherwise its text is reported to the
            // Reflector as an error.
            if (!this.stopped.booleanValue()) {
                ((Reflector) this.callback).reportError(error);
            }
        }
        Selector selector = this.selector;
        try {
            // Closes the server channel and each accepted player socket still registered, then the
            // selector; a failure here is only logged.
            for (SelectionKey key : selector.keys()) {
                key.channel().close();
            }
            selector.close();
            Logger2.info("b", "Selector and channels closed successfully");
        } catch (Exception e) {
            Logger2.info("b", "Error closing selector: " + e);
        }
    }
}
