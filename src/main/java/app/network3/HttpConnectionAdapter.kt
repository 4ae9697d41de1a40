/*
 * Wraps one delegate object behind many interfaces, with the integer kind chosen by the
 * constructor matching the delegate type that each method casts to. Kind 12 holds an HTTPS
 * connection behind the HttpConnection methods, kind 3 an fj.ApiClient driven by the connection
 * callbacks under its lock, kind 2 Resources for bitmap transcoding, and the default EAN13Writer
 * backs UPC-A encoding. Kind 11 holds a StringBuilder that the append methods write into and
 * toString() returns. A method called on an instance whose delegate is of another type fails with
 * ClassCastException. The companion's helpers are static and need no instance.
 */
package app.network3

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.load.Encoder
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.google.android.gms.common.ConnectionResult
import app.common.ZoneStatusUtils
import delegation.Delegate
import headers.HttpHeader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Method
import java.net.URL
import java.util.LinkedList
import javax.net.ssl.HttpsURLConnection
import org.json.JSONException
import org.json.JSONObject
import fj.ConnectionCallbacks
import fj.ApiClient
import js.ReflectionClass
import com.google.zxing.common.BitMatrix
import nt.KotlinType
import com.google.zxing.oned.EAN13Writer
import tj.DeferredLifecycleHelper
import tj.LifecycleDelegate
import tj.PendingAction
import uv.Description
import uv.SelfDescribing
import vr.ReflectionClassMapper
import wr.ClassDescriptor
import wr.ClassifierDescriptor
import wt.DFS
import wv.ArrayIterator
import wv.SelfDescribingValueIterator
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import `in`.BarcodeWriter

// One class serving several roles; kind tells which one and what delegate holds.
class HttpConnectionAdapter(
    @JvmField val kind: Int,
    @JvmField val delegate: Any?
) : HttpConnection, Encoder<Any?>, ResourceTranscoder<Bitmap, BitmapDrawable>, fj.ConnectionCallbacks, `in`.BarcodeWriter, wt.DFS.Neighbors, uv.Description, fw.AttachableViewHolder {

    /**
     * Static state shared by every instance whatever its kind; each reflection slot has a Boolean
     * flag next to it.
     */
    companion object {
        @JvmField
        var reflectedClass: Class<*>? = null
        @JvmField
        var reflectedClassLoaded: Boolean = false
        @JvmField
        var firstMethod: Method? = null
        @JvmField
        var firstMethodLoaded: Boolean = false
        @JvmField
        var secondMethod: Method? = null
        @JvmField
        var secondMethodLoaded: Boolean = false
        @JvmField
        var instance: HttpConnectionAdapter? = null

        @JvmStatic
        fun safeToString(value: Any?): String {
            return try {
                value.toString()
            } catch (e: Exception) {
                value!!.javaClass.name + "@" + Integer.toHexString(value.hashCode())
            }
        }

        @JvmStatic
        fun getJsonObjectOrNull(key: String, data: JSONObject): JSONObject? {
            return try {
                data.getJSONObject(key)
            } catch (e: JSONException) {
                ZoneStatusUtils.logError(
                    "genricDataMngr",
                    "Error in reading the json value for key $key",
                    e
                )
                null
            }
        }
    }

    /** The delegate of kind 8: the map of cached Flutter engines by id. */
    @JvmField
    val map: Any? = delegate

    /**
     * Kind 8 gets a map, kind 11 a StringBuilder that toString() returns, and every other kind
     * here gets an EAN13Writer. Kinds 2, 3, 5, 9 and 12 come from the other constructors.
     */
    constructor(kind: Int) : this(
        kind,
        when (kind) {
            8 -> HashMap<Any?, Any?>()
            11 -> StringBuilder()
            else -> EAN13Writer()
        }
    )

    constructor(resources: Resources) : this(2, resources)

    constructor(client: fj.ApiClient) : this(3, client)

    /**
     * A null target fails here with NullPointerException("delegate") rather than later at a cast.
     */
    constructor(target: Delegate?) : this(5, target ?: throw NullPointerException("delegate"))

    /**
     * Opens, but does not yet connect, an HTTPS connection to host:port/path. The connect timeout
     * comes from the caller, while the read timeout is fixed at 20000 ms. doOutput allows a
     * request body, and useCaches false bypasses any response cache.
     */
    constructor(host: String, port: Int, path: String, connectTimeoutMs: Int) : this(12, kotlin.run {
        val connection = URL("https", host, port, path).openConnection() as HttpsURLConnection
        connection.connectTimeout = connectTimeoutMs
        connection.readTimeout = 20000
        connection.useCaches = false
        connection.doOutput = true
        connection.doInput = true
        connection
    })

    constructor(builder: StringBuilder) : this(11, builder)

    constructor(messenger: qp.ChannelMessenger) : this(9, bq.BasicMessageChannel<Any>(messenger, "flutter/system", al.JSONMessageCodec.INSTANCE))

    /**
     * Writes c with the five escapes a quoted string needs: tab, newline, carriage return, double
     * quote and backslash each become a two-character sequence such as \n.
     */
    fun appendEscaped(c: Char) {
        val text: String = when (c) {
            '\t' -> "\\t"
            '\n' -> "\\n"
            '\r' -> "\\r"
            '"' -> "\\\""
            '\\' -> "\\\\"
            else -> {
                // Any other character is written as is, and the early return skips appendText.
                appendChar(c)
                return
            }
        }
        appendText(text)
    }

    /**
     * HttpsURLConnection gives null here when the server sent no error body.
     */
    override fun getErrorStream(): InputStream? {
        return (delegate as HttpsURLConnection).errorStream
    }

    /**
     * Gives a graph walk the supertypes of a class descriptor, each turned into a ReflectionClass
     * by the owner. The argument o must be a wr.ClassDescriptor, or the cast throws.
     */
    override fun getNeighbors(o: Any?): Iterable<js.ReflectionClass> {
        val owner = delegate as vr.ReflectionClassMapper
        val descriptor: wr.ClassifierDescriptor = o as wr.ClassDescriptor
        val supertypes: Collection<nt.KotlinType> = descriptor.getTypeConstructor().getSupertypes()
        val list = ArrayList<js.ReflectionClass>()
        for (type in supertypes) {
            // Supertypes whose classifier is not a class declaration, or that the owner maps to
            // null, are left out.
            val classifier: wr.ClassifierDescriptor? = type.getConstructor().getDeclarationDescriptor()
            var result: js.ReflectionClass? = null
            val declaration: wr.ClassifierDescriptor? = classifier?.getOriginal()
            val classDescriptor: wr.ClassDescriptor? = declaration as? wr.ClassDescriptor
            if (classDescriptor != null) {
                result = owner.classFor(classDescriptor)
            }
            if (result != null) {
                list.add(result)
            }
        }
        return list
    }

    override fun disconnect() {
        (delegate as HttpsURLConnection).disconnect()
    }

    /**
     * Flattens the header map so that a name with several values yields one HttpHeader per value,
     * in the map's key order; for example, two Set-Cookie values give two entries with the same
     * name.
     */
    override fun getHeaders(): LinkedList<HttpHeader> {
        val headerFields = (delegate as HttpsURLConnection).headerFields
        val names = headerFields.keys
        val list = LinkedList<HttpHeader>()
        for (name in names) {
            val values = headerFields[name]!!
            for (index in 0 until values.size) {
                list.add(HttpHeader(name, values[index]))
            }
        }
        return list
    }

    /**
     * Only UPC-A is accepted, with 11 digits (the check digit is computed) or 12 (used as given).
     */
    override fun encode(s: String, format: BarcodeFormat?): BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        val subWriter = delegate as EAN13Writer
        var contents = s
        val length = contents.length
        if (length == 11) {
            var sum = 0
            // Digits at even indexes weigh 3 and odd ones 1; for 03600029145 the weighted sum is
            // 0+3+18+0+0+0+6+9+3+4+15 = 58.
            for (index in 0 until 11) {
                sum += (contents[index] - '0') * (if (index % 2 == 0) 3 else 1)
            }
            // (1000 - sum) % 10 is the digit that brings the sum to a multiple of 10, so 58 gives
            // 942 % 10 = 2 and the contents become 036000291452. The sum of 11 digits is at most
            // 207, so the difference stays positive.
            contents = StringBuilder(contents).append((1000 - sum) % 10).toString()
        } else if (length != 12) {
            throw IllegalArgumentException(
                "Requested contents should be 11 or 12 digits long, but got " + contents.length
            )
        }
        // A UPC-A code is the EAN-13 code with a leading zero, so the 12 digits are written as 13
        // by the EAN-13 writer, with a quiet zone of 9 modules on each side (margin 18).
        return subWriter.encode(
            "0$contents", BarcodeFormat.EAN_13, 0, 0, mapOf(EncodeHintType.MARGIN to 18)
        )
    }

    /**
     * Must be set before the output stream is opened; the body then has to be exactly length
     * bytes.
     */
    override fun setFixedLengthStreamingMode(length: Int) {
        (delegate as HttpsURLConnection).setFixedLengthStreamingMode(length)
    }

    override fun getInputStream(): InputStream {
        return (delegate as HttpsURLConnection).inputStream
    }

    override fun setPostMethod() {
        (delegate as HttpsURLConnection).requestMethod = "POST"
    }

    override fun onAttached(view: View?, group: ViewGroup?) {}

    override fun setRequestProperty(name: String?, value: String?) {
        (delegate as HttpsURLConnection).setRequestProperty(name, value)
    }

    override fun onConnected(bundle: Bundle?) {
        val client = delegate as fj.ApiClient
        // The fields of the client are changed only while holding its lock, which is released in
        // finally even if reportResult() throws.
        client.lock.lock()
        try {
            // This takes the same path as onConnectionFailed(), but with a fixed result instead of one from the
            // caller.
            client.connectionResult = ConnectionResult.m
            fj.ApiClient.reportResult(client)
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * A chunk length of 0 lets HttpURLConnection pick its default chunk size.
     */
    override fun setChunkedStreamingMode() {
        (delegate as HttpsURLConnection).setChunkedStreamingMode(0)
    }

    override fun onConnectionSuspended(i: Int, z: Boolean) {
        val client = delegate as fj.ApiClient
        client.lock.lock()
        try {
            // Calls alternate. A first call sets suspended and passes i to callbacks; the next call
            // clears it and goes through fj.ApiClient.reportSuspension.
            if (client.suspended) {
                client.suspended = false
                fj.ApiClient.reportSuspension(client, i, z)
            } else {
                client.suspended = true
                // On this path the client's own callbacks receive only i, and z is not used.
                client.callbacks.onConnectionSuspended(i)
            }
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * Stores the caller's result, null included, and reports it while still holding the same lock
     * as onConnected().
     */
    override fun onConnectionFailed(result: ConnectionResult?) {
        val client = delegate as fj.ApiClient
        client.lock.lock()
        try {
            client.connectionResult = result
            fj.ApiClient.reportResult(client)
        } finally {
            client.lock.unlock()
        }
    }

    /**
     * An IOException from the Appendable is rethrown unchecked; the StringBuilder of kind 11 does
     * not throw it.
     */
    fun appendChar(c: Char) {
        try {
            (delegate as Appendable).append(c)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    /**
     * Appendable writes a null text as the four characters null.
     */
    fun appendText(text: String?) {
        try {
            (delegate as Appendable).append(text)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    /**
     * Lets value write itself through this adapter's append methods, and returns this so calls can
     * be chained.
     */
    fun appendSelfDescribing(value: uv.SelfDescribing): HttpConnectionAdapter {
        value.describeTo(this)
        return this
    }

    /**
     * Connects first if needed; HttpURLConnection gives -1 when the response is not valid HTTP.
     */
    override fun getResponseCode(): Int {
        return (delegate as HttpsURLConnection).responseCode
    }

    override fun getOutputStream(): OutputStream {
        return (delegate as HttpsURLConnection).outputStream
    }

    /**
     * Only for a delegate that is a View.
     */
    override fun setVisibility(visibility: Int) {
        (delegate as View).visibility = visibility
    }

    /**
     * Writes start, then the elements joined by separator, then end, with no separator before the
     * first element or after the last. Three elements give start a, b, c end, and an empty
     * iterator gives just start and end.
     */
    fun appendSeparated(start: String?, separator: String?, end: String?, iterator: Iterator<*>) {
        appendText(start)
        var separate = false
        while (iterator.hasNext()) {
            if (separate) {
                appendText(separator)
            }
            // Every element must be a uv.SelfDescribing, or the cast throws.
            appendSelfDescribing(iterator.next() as uv.SelfDescribing)
            separate = true
        }
        appendText(end)
    }

    override fun toString(): String {
        return when (kind) {
            // For kind 11 this is the text accumulated so far by the append methods.
            11 -> (delegate as Appendable).toString()
            else -> super.toString()
        }
    }

    /**
     * Copies the whole stream into file through a buffer borrowed from the pool. Returns false on
     * IOException, which is logged only when debug logging is enabled for StreamEncoder.
     */
    override fun encode(o: Any, file: File, options: Options): Boolean {
        val stream = o as InputStream
        val arrayPool = delegate as ArrayPool
        val buffer = arrayPool.get(ArrayPool.STANDARD_BUFFER_SIZE_BYTES, ByteArray::class.java)
        var success = false
        var output: OutputStream? = null
        try {
            output = FileOutputStream(file)
            while (true) {
                val read = stream.read(buffer)
                if (read == -1) {
                    break
                }
                output.write(buffer, 0, read)
            }
            // Closing inside the try makes a failure on close count as a failure; the second close
            // in finally then does nothing.
            output.close()
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (output != null) {
                try {
                    output.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, failure included.
            arrayPool.put(buffer)
        }
        return success
    }

    /**
     * The drawable is made lazily from the bitmap with the kind-2 Resources; Glide returns null
     * when resource is null.
     */
    override fun transcode(resource: Resource<Bitmap>, options: Options): Resource<BitmapDrawable>? {
        val resources = delegate as Resources
        return LazyBitmapDrawableResource.obtain(resources, resource)
    }

    /**
     * Formats a value: null as null, strings and chars quoted and escaped, arrays as [a, b], and
     * other values in angle brackets. Short, Long and Float get the suffixes s, L and F, so 5L
     * gives <5L>, 5 gives <5> and 'a' gives "a".
     */
    fun appendValue(value: Any?): HttpConnectionAdapter {
        val text: String
        if (value == null) {
            text = "null"
        } else if (value is String) {
            appendChar('"')
            for (index in 0 until value.length) {
                appendEscaped(value[index])
            }
            appendChar('"')
            return this
        } else if (value is Char) {
            appendChar('"')
            appendEscaped(value)
            appendChar('"')
            return this
        } else if (value is Short) {
            appendChar('<')
            appendText(safeToString(value))
            text = "s>"
        } else if (value is Long) {
            appendChar('<')
            appendText(safeToString(value))
            text = "L>"
        } else if (value !is Float) {
            if (value.javaClass.isArray) {
                // The array's elements are listed between [ and ], separated by a comma and a
                // space.
                val array = wv.ArrayIterator(value)
                appendSeparated("[", ", ", "]", wv.SelfDescribingValueIterator<Any>(array))
                return this
            }
            appendChar('<')
            appendText(safeToString(value))
            appendChar('>')
            return this
        } else {
            appendChar('<')
            appendText(safeToString(value))
            text = "F>"
        }
        appendText(text)
        return this
    }

    /**
     * Stores the delegate before running the actions queued while none was available, runs them in
     * list order, then empties the queue so none runs twice.
     */
    fun onDelegateReady(lifecycleDelegate: tj.LifecycleDelegate?) {
        val helper = delegate as tj.DeferredLifecycleHelper
        helper.lifecycleDelegate = lifecycleDelegate
        // Run the actions queued while no delegate was available.
        for (pending in helper.pendingActions) {
            pending.run()
        }
        helper.pendingActions.clear()
    }
}
