package app.network3

import headers.HttpHeader
import java.io.InputStream
import java.io.OutputStream
import java.util.LinkedList

/**
 * A connection to a web service over HTTP(S), as the SOAP transport uses it (see
 * [HttpConnectionAdapter], which wraps an HttpsURLConnection).
 */
interface HttpConnection {
    fun getResponseCode(): Int
    fun setRequestProperty(name: String?, value: String?)
    fun setFixedLengthStreamingMode(length: Int)
    fun setChunkedStreamingMode()
    fun setPostMethod()
    fun getHeaders(): LinkedList<HttpHeader>
    fun getOutputStream(): OutputStream
    fun getInputStream(): InputStream
    fun getErrorStream(): InputStream?
    fun disconnect()
}
