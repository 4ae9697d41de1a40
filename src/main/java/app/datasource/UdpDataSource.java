/*
 * Reads UDP datagrams from a host and port taken from a uri, joining a multicast group when the
 * host resolves to a multicast address. open binds the socket, and read hands out each received
 * packet across as many calls as the caller's buffer size needs. close releases the group and the
 * socket. Transfer events from BaseDataSource fire in order: initializing and started in open,
 * bytes once per received packet, and ended in close.
 */
package app.datasource;

import android.net.Uri;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.SocketTimeoutException;

public final class UdpDataSource extends BaseDataSource {

    /**
     * Thrown when a {@link UdpDataSource} fails to open or to read.
     */
    public static final class UdpDataSourceException extends DataSourceException {

        /**
         * @param cause The error cause.
         * @param reason Reason of the error.
         */
        public UdpDataSourceException(final Exception cause, final int reason) {
            super(cause, reason);
        }
    }

    public final DatagramPacket packet;
    public final byte[] packetBuffer;
    /**
     * receive waits at most this many milliseconds; a timeout surfaces from read as a
     * UdpDataSourceException with reason 2002.
     */
    public final int socketTimeoutMillis;

    public Uri uri;
    public boolean opened;
    /**
     * Counts the bytes of the current packet not yet copied out; 0 means the next read must
     * receive a new packet.
     */
    public int packetRemaining;

    public DatagramSocket socket;
    public MulticastSocket multicastSocket;
    public InetAddress address;

    public UdpDataSource() {
        super(true);
        socketTimeoutMillis = 8000;
        // A datagram longer than these 2000 bytes is truncated by DatagramPacket to the buffer
        // size, and the excess is lost.
        packetBuffer = new byte[2000];
        packet = new DatagramPacket(packetBuffer, 0, 2000);
    }

    @Override
    public void close() {
        uri = null;
        // Failures to leave the group are ignored, so close still frees the socket and can report
        // the end of the transfer.
        if (multicastSocket != null) {
            try {
                address.getClass();
                multicastSocket.leaveGroup(address);
            } catch (IOException unused) {
                // Do nothing.
            }
            multicastSocket = null;
        }
        if (socket != null) {
            socket.close();
            socket = null;
        }
        address = null;
        packetRemaining = 0;
        // transferEnded fires only if open got past socket setup, so closing after a failed open
        // sends no end event.
        if (opened) {
            opened = false;
            transferEnded();
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public long open(final DataSpec dataSpec) throws UdpDataSourceException {
        uri = dataSpec.uri;

        String host = uri.getHost();
        // A uri without a host fails here with NullPointerException, before any transfer event is
        // sent.
        host.getClass();

        int port = uri.getPort();

        transferInitializing(dataSpec);
        try {
            address = InetAddress.getByName(host);
            InetSocketAddress socketAddress = new InetSocketAddress(address, port);
            if (address.isMulticastAddress()) {
                multicastSocket = new MulticastSocket(socketAddress);
                multicastSocket.joinGroup(address);
                // The multicast socket is also stored as socket, so read and close handle both
                // kinds alike.
                socket = multicastSocket;
            } else {
                socket = new DatagramSocket(socketAddress);
            }

            socket.setSoTimeout(this.socketTimeoutMillis);
        } catch (SecurityException e) {
            throw new UdpDataSourceException(e, 2006);
        } catch (IOException e) {
            throw new UdpDataSourceException(e, 2001);
        }

        opened = true;
        transferStarted(dataSpec);
        // No length is known up front, so -1 is returned instead of a byte count.
        return -1;
    }

    @Override
    public int read(final byte[] buffer, final int offset, final int length) throws UdpDataSourceException {
        // A zero-length request returns at once without blocking on receive.
        if (length == 0) {
            return 0;
        }
        if (packetRemaining == 0) {
            try {
                DatagramSocket datagramSocket = socket;
                datagramSocket.getClass();
                datagramSocket.receive(packet);
            } catch (SocketTimeoutException e) {
                throw new UdpDataSourceException(e, 2002);
            } catch (IOException e) {
                throw new UdpDataSourceException(e, 2001);
            }

            packetRemaining = packet.getLength();
            bytesTransferred(packetRemaining);
        }
        // Example: with a 1500-byte packet and 1000 bytes already copied, packetRemaining is 500
        // and copying resumes at offset 1000. A 600-byte request then returns 500.
        int packetOffset = packet.getLength() - packetRemaining;
        int bytesToRead = Math.min(packetRemaining, length);

        System.arraycopy(packetBuffer, packetOffset, buffer, offset, bytesToRead);
        packetRemaining -= bytesToRead;
        return bytesToRead;
    }

}
