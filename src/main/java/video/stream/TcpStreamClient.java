/*
 * Opens a TLS socket to a stream server, sends one request line and passes the replies to a
 * Reflector listener. run makes up to three attempts. Each one releases the previous connection,
 * connects through the default SSLSocketFactory and writes the request. It then reads chunks of up
 * to 10240 bytes until the client is closed, the stream ends or a reply ends the exchange. A reply
 * containing 303 switches the host, including the shared Reflector.host, and starts another
 * attempt; any other way out of the read loop stops retrying. close, called directly or through
 * onError, marks the client closed and drops the listener, so no callbacks come after it.
 */
package video.stream;

import androidx.appcompat.widget.LogMessages;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.Arrays;

import javax.net.ssl.SSLSocketFactory;

import listener.StreamListener;
import logging.Logger2;
import streaming.Reflector;

public final class TcpStreamClient extends Thread {
    /**
     * Set only by close; it stops both loops in run and suppresses the final connection error.
     */
    public boolean closed = false;
    /**
     * True from the moment the request is written until the first reply containing 200 OK; while
     * it is true, any read pass that ends without a redirect reports "Unable to play video".
     */
    public boolean connected = false;
    /**
     * Starts as the constructor's host and is replaced by a 303 redirect target before the next
     * attempt.
     */
    public String host;
    public StreamListener listener;
    public BufferedInputStream mInput;
    public Socket mSocket;
    public PrintWriter mWriter;
    public final int port;
    public final String request;
    public final String logTag = TcpStreamClient.class.getSimpleName();
    /**
     * Set by a 303 reply and cleared at the start of each attempt; it alone decides whether run
     * tries again.
     */
    public boolean redirected = false;
    /**
     * Gates sendData; it is true at construction, and close sets it to true again.
     */
    public boolean sendEnabled = true;

    public TcpStreamClient(String host, String request, int port, StreamListener listener) {
        this.port = port;
        this.host = host;
        this.request = request;
        this.listener = listener;
    }

    /**
     * Closes the socket, then the input; an IOException from either skips the rest of that block,
     * but the writer is still closed and the listener still dropped.
     */
    public void close() {
        String tag = this.logTag;
        Logger2.debug(tag, "close called");
        this.closed = true;
        this.sendEnabled = true;
        try {
            Socket socket = this.mSocket;
            if (socket != null && socket.isConnected()) {
                this.mSocket.close();
            }
            BufferedInputStream bufferedInputStream = this.mInput;
            if (bufferedInputStream != null) {
                bufferedInputStream.close();
            }
        } catch (IOException e) {
            Logger2.debug(tag, "exception caught == " + e.getMessage());
        }
        PrintWriter printWriter = this.mWriter;
        if (printWriter != null) {
            printWriter.close();
        }
        if (this.listener != null) {
            this.listener = null;
        }
    }

    /**
     * Reports to the listener before calling close, because close clears the listener; a later
     * call finds it null and only closes again.
     */
    public void onError(String error) {
        StreamListener streamListener = this.listener;
        if (streamListener != null) {
            Reflector reflector = (Reflector) streamListener;
            Logger2.debug("b", "getConnectionDidFailWithError");
            reflector.reportError(error);
        }
        close();
    }

    /**
     * Writes one line and flushes at once; mWriter must already exist, and run creates it after
     * the socket connects.
     */
    public void sendData(String data) {
        if (this.sendEnabled) {
            String message = LogMessages.concat("sending data to server ", data);
            Logger2.debug(this.logTag, message);
            this.mWriter.println(data);
            this.mWriter.flush();
        }
    }

    /**
     * Closes the writer, input and socket left from the previous attempt; on the first attempt all
     * are null and nothing happens.
     */
    private void releaseConnection() {
        if (this.mWriter != null) {
            this.mWriter.close();
        }
        try {
            if (this.mInput != null) {
                this.mInput.close();
            }
            if (this.mSocket != null) {
                this.mSocket.close();
            }
        } catch (IOException e) {
            Logger2.debug(this.logTag, "error while closing streams " + e.getMessage());
        }
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public void run() {
        int port = this.port;
        super.run();
        int attempt = 0;
        // Only a 303 redirect brings the loop back, for at most three attempts.
        while (attempt < 3 && !this.closed) {
            String tag = this.logTag;
            Logger2.debug(tag, "counting value " + attempt);
            attempt++;
            releaseConnection();
            this.redirected = false;
            // Clearing the fields means a failed connect leaves mSocket null, and the check below
            // uses that to stop.
            this.mSocket = null;
            this.mInput = null;
            this.mWriter = null;
            try {
                Logger2.debug(tag, "M S S C serverAddress " + this.host + " serverPort == " + port);
                // Blocks until the TLS connection to the current host and the fixed port is made.
                this.mSocket = SSLSocketFactory.getDefault().createSocket(this.host, port);
                Logger2.debug(tag, "M S S C socket value after connecting to address and port == " + this.mSocket);
                if (this.mInput == null) {
                    this.mInput = new BufferedInputStream(this.mSocket.getInputStream());
                }
            } catch (UnknownHostException e) {
                Logger2.debug(tag, "value UnknownHostException" + e.getMessage());
                onError(e.getMessage());
            } catch (IOException e) {
                Logger2.debug(tag, "value IOException " + e.getMessage());
                onError(e.getMessage());
            }
            if (this.mSocket == null) {
                // Connecting failed; the error is reported and the client is closed.
                break;
            }
            try {
                // The request goes out as a single line, and connected then marks that a reply is
                // awaited.
                this.mWriter = new PrintWriter(this.mSocket.getOutputStream());
                this.mWriter.println(this.request);
                this.mWriter.flush();
                this.connected = true;
            } catch (IOException e) {
                Logger2.debug(tag, "value IOException while writing " + e.getMessage());
                onError(e.getMessage());
            }
            while (!this.closed) {
                try {
                    // A fresh buffer is used for each read; data is cut to the bytes actually
                    // read, and the text uses the platform default charset.
                    byte[] buffer = new byte[10240];
                    int read = this.mInput.read(buffer);
                    byte[] data;
                    String message;
                    // -1 means the server closed the stream; the inner loop ends, and the finally
                    // block below still runs.
                    if (read != -1) {
                        Logger2.debug(tag, "OTHER read value " + read);
                        data = Arrays.copyOfRange(buffer, 0, read);
                        message = new String(data);
                    } else {
                        data = null;
                        message = null;
                        break;
                    }
                    // While connected is still true, a chunk matching none of 200 OK, 303 or
                    // "HTTP/1.0 4" keeps the loop going, but the finally block then reports
                    // "Unable to play video" and closes the client.
                    if (message != null) {
                        Logger2.debug(tag, "message from server " + message);
                        // connected is false only after the 200 OK reply, so from then on each
                        // chunk is handed on as trimmed text together with its raw bytes.
                        if (!this.connected) {
                            StreamListener streamListener = this.listener;
                            if (streamListener != null) {
                                ((Reflector) streamListener).handleServerMessage(message.trim(), data);
                            }
                        } else if (message.contains("200 OK")) {
                            // The flag is cleared before the callback, so the finally block after
                            // this pass does not treat the stream as failed.
                            this.connected = false;
                            StreamListener streamListener = this.listener;
                            if (streamListener != null) {
                                ((Reflector) streamListener).onServerConnected();
                            }
                        } else if (message.contains("303")) {
                            // The server redirects to another host: take it from "https://<host>:<port>".
                            Logger2.debug(tag, "when there is redirect");
                            Logger2.debug(tag, "splitting string value");
                            String[] parts = message.split("https://");
                            if (parts.length < 2) {
                                break;
                            }
                            Logger2.debug(tag, "values 1 " + parts[0]);
                            Logger2.debug(tag, "value 2 " + parts[1]);
                            String redirectHost = parts[1].split(":")[0];
                            Logger2.debug(tag, "redirect URL is " + redirectHost);
                            this.redirected = true;
                            this.host = redirectHost;
                            // Reflector.host is static, so the new host is visible to every reader
                            // of that shared field.
                            Reflector.host = redirectHost;
                            break;
                        } else if (message.contains("HTTP/1.0 4")) {
                            // A 4xx status ends the pass unredirected, so the block below reports
                            // the failure and run does not retry.
                            this.redirected = false;
                            break;
                        }
                    }
                } catch (IOException e) {
                    Logger2.debug(tag, "value IOException while reading " + e.getMessage());
                    // onError closes the client, so the inner loop stops at its next check.
                    onError(e.getMessage());
                } finally {
                    // An active stream that was not redirected cannot continue: report and release everything.
                    if (this.connected && !this.redirected) {
                        // This runs after every pass of the read loop, so it stays silent only
                        // once 200 OK has cleared connected; onError has already closed the
                        // client, and the closes below act on the same streams again.
                        onError("Unable to play video");
                        PrintWriter printWriter = this.mWriter;
                        if (printWriter != null) {
                            printWriter.close();
                        }
                        try {
                            Logger2.debug(tag, "inside finally try block. Closing connections");
                            BufferedInputStream bufferedInputStream = this.mInput;
                            if (bufferedInputStream != null) {
                                bufferedInputStream.close();
                            }
                            Socket socket = this.mSocket;
                            if (socket != null && socket.isConnected()) {
                                this.mSocket.close();
                            }
                        } catch (IOException e) {
                            Logger2.debug(tag, "error while closing streams " + e.getMessage());
                        }
                    }
                }
            }
            // Any exit from reading other than a 303 redirect ends run.
            if (!this.redirected) {
                break;
            }
        }
        // Only the count and closed are checked. Any run whose third attempt ends without close
        // reports this error, for example two redirects followed by a stream that later ends
        // normally.
        if (attempt >= 3 && !this.closed) {
            onError("Unable to establish connection");
        }
    }
}
