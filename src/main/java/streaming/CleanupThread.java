/*
 * Tears down a Reflector's streaming session on its own thread. It first notifies the player
 * callback with onStop. It then closes the TCP client and the UDP thread when they exist, detaches
 * the player server's callback under that server's lock and marks the server stopped. Finally it
 * cancels any pending timeout task.
 */
package streaming;

import android.os.Handler;

import video.stream.PlayerServerThread;
import video.stream.TcpStreamClient;
import video.stream.UdpConnectionThread;

public final class CleanupThread extends Thread {
    public final Reflector reflector;

    public CleanupThread(Reflector reflector) {
        this.reflector = reflector;
    }

    @Override
    public final void run() {
        this.reflector.playerCallback.onStop();
        TcpStreamClient tcpStreamClient = this.reflector.getConnection;
        if (tcpStreamClient != null) {
            tcpStreamClient.close();
        }
        PlayerServerThread playerServerThread = this.reflector.postConnection;
        if (playerServerThread != null) {
            // Both branches set stopped. Only a server that is not yet stopped has its callback
            // cleared first, and this is done under its lock.
            if (!playerServerThread.stopped) {
                synchronized (playerServerThread.lock) {
                    playerServerThread.callback = null;
                }
                playerServerThread.stopped = Boolean.TRUE;
            } else {
                playerServerThread.stopped = Boolean.TRUE;
            }
        }
        UdpConnectionThread udpConnectionThread = this.reflector.setupConnection;
        if (udpConnectionThread != null) {
            udpConnectionThread.close();
        }
        Reflector reflector = this.reflector;
        Handler handler = reflector.timeoutHandler;
        if (handler != null) {
            // Removing the task here keeps a pending timeout from firing after teardown and
            // starting yet another cleanup.
            handler.removeCallbacks(reflector.timeoutTask);
        }
    }
}
