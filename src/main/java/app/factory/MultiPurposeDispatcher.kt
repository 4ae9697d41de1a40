/*
 * Implements several callback interfaces in one class, and the type code passed to the constructor
 * picks which branch a shared method runs. The g method rebuilds media, caption and
 * track-selection objects from keyed Bundle entries. The apply method turns a database cursor into
 * a destination list or a row check, or raises a store error. The create method supplies an
 * executor or a transport object for a component container. The other methods forward to a handler
 * or listener, rank codecs, load an extractor by reflection or log a failure, and no state is
 * shared beyond the immutable type.
 */
package app.factory

import analytics.PlaybackListener
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.util.Base64
import androidx.media3.common.a_2
import androidx.media3.common.d_2
import androidx.media3.common.j_2
import androidx.media3.common.PlayerMediaItem
import androidx.media3.common.PlayerCallbacks
import androidx.media3.common.s_2
import androidx.media3.common.u_2
import androidx.media3.common.v_2
import codec.CodecInfo
import codec.CodecUtil
import collect.IntArrays
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.login.view.LoginFragment
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import components.Container
import components.InstanceFactory
import drm.DrmEvents
import drm.SessionManager
import events.EventOptions
import events.EventRegistry
import extractor.ExtractorRegistry
import extractor.MediaExtractor
import logging.Logger2
import persistence.EventStore
import priority.PriorityMapping
import storage.StoreUnavailableException
import tasks.FailureListener
import text.Caption
import toggles.ToggleNotifier
import trackselection.SelectorConfig
import transport.Destination
import app.dispatch4.Assertions
import util.Consumer
import util.EventSet
import java.lang.reflect.Constructor
import java.util.Collections
import java.util.concurrent.ScheduledExecutorService

/**
 * Shared callback implementation; [type] selects which behaviour a call runs.
 */
class MultiPurposeDispatcher(val type: Int) : InstanceFactory, d_2.a_2, Consumer,
    SessionManager.SessionReference, CodecUtil.ScoreProvider,
    ExtractorRegistry.Loader.ConstructorSupplier, ToggleNotifier.Listener, FailureListener,
    EventStore.Operation, EventRegistry.Added.Listener, EventRegistry.Updated.Listener,
    EventRegistry.Removed.Listener, EventSet.Function2 {
    /**
     * Takes extra callback and event-time arguments but discards them and keeps only type, so
     * instances built either way behave the same.
     */
    constructor(
        type: Int,
        corePool: PlayerCallbacks.d_2?,
        convertToTableFilter: PlayerCallbacks.d_2?,
        label: PlaybackListener.EventTime?
    ) : this(
        type
    )

    override fun onEvent(parameter: Any?) {
        when (type) {
            18, 19, 20, 21 -> {
            }

            22 -> {
                val selectedId = EventOptions.Selection.selectedId
            }

            else -> {
                val optionId = EventOptions.Option.optionId
            }
        }
    }

    /**
     * Forwards to the handler; a parameter that is not a DrmEvents.Handler fails the cast with a
     * ClassCastException, and a null parameter also throws.
     */
    override fun accept(parameter: Any?) {
        (parameter as DrmEvents.Handler).handle()
    }

    override fun apply(parameter: Any?): Any? {
        return when (type) {
            14 -> {
                // Type 14 always throws, with the incoming throwable (possibly null) as the cause,
                // so this branch never returns a value.
                val error = parameter as Throwable?
                val encoding = EventStore.ENCODING
                throw StoreUnavailableException(
                    "Timed out while trying to open db.",
                    error
                )
            }

            15 -> {
                val cursor = parameter as Cursor
                val encoding = EventStore.ENCODING
                val list = ArrayList<Any?>()
                // Reads columns 1 to 3 of each remaining row as name, priority value and optional
                // Base64 extras, and never reads column 0; an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    val builder = Destination.builder()
                    builder.setName(cursor.getString(1))
                    builder.setPriority(PriorityMapping.fromValue(cursor.getInt(2)))
                    val extras = cursor.getString(3)
                    // A null extras column stays null rather than becoming an empty array; flag 0
                    // is default Base64 decoding, and malformed text throws
                    // IllegalArgumentException.
                    builder.extras = if (extras == null) null else Base64.decode(extras, 0)
                    list.add(builder.build())
                }
                list
            }

            else -> {
                val cursor = parameter as Cursor
                val encoding = EventStore.ENCODING
                // Returns only whether any rows exist and does not move the cursor: a cursor with
                // 3 rows gives true, one with 0 rows gives false.
                cursor.count > 0
            }
        }
    }

    /**
     * Loads the extractor by name at runtime. It throws ClassNotFoundException when that class is
     * absent, ClassCastException from asSubclass when the class does not extend MediaExtractor,
     * and NoSuchMethodException when there is no public no-argument constructor.
     */
    @Throws(ClassNotFoundException::class, NoSuchMethodException::class)
    override fun getMidiExtractorConstructor(): Constructor<out MediaExtractor> {
        val order = ExtractorRegistry.EXTRACTOR_ORDER
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor")
            .asSubclass(MediaExtractor::class.java).getConstructor()
    }

    override fun create(container: Container): Any? {
        return when (type) {
            // Type 0 ignores the container; every other type passes it on.
            0 -> ExecutorsRegistrar.a.get() as ScheduledExecutorService
            else -> TransportRegistrar.a(container)
        }
    }

    override fun getCodecPriority(parameter: Any?): Int {
        val codecInfo = parameter as CodecInfo
        val pattern = CodecUtil.CODEC_PATTERN
        // Ranks by a case-sensitive name prefix: a codec named OMX.google.aac.decoder scores 1,
        // and any other name scores 0.
        return if (codecInfo.name.startsWith("OMX.google")) 1 else 0
    }

    override fun onToggle(enabled: Boolean) {
        val requestCode = LoginFragment.REQUEST_CODE
    }

    /**
     * Each type reads a fixed set of keys from the bundle and builds one object; any type other
     * than 0, 1, 2, 4, 5 and 6, including 3, falls to the selector parameters branch.
     */
    override fun g(bundle: Bundle): d_2 {
        return when (type) {
            0 -> {
                val groupBundles = bundle.getParcelableArrayList<Bundle>(a_2.b(1))
                // An absent list becomes an empty array instead of failing; otherwise each nested
                // bundle is converted in list order.
                val adGroups = if (groupBundles == null) {
                    arrayOf<a_2.a_3>()
                } else {
                    Array(groupBundles.size) { index ->
                        a_2.a_3.p.g(groupBundles[index]) as a_2.a_3
                    }
                }
                a_2(
                    null,
                    adGroups,
                    bundle.getLong(a_2.b(2), 0L),
                    bundle.getLong(a_2.b(3), -9223372036854775807L),
                    bundle.getInt(a_2.b(4))
                )
            }

            1 -> {
                // The int under key 0 must equal 0, and an absent key reads as -1 and fails the
                // check; the flag under key 2 is read only when the flag under key 1 is true.
                Assertions.checkArgument(bundle.getInt(j_2.a(0), -1) == 0)
                if (bundle.getBoolean(j_2.a(1), false)) {
                    j_2(bundle.getBoolean(j_2.a(2), false))
                } else {
                    j_2()
                }
            }

            2 -> {
                // Each field is left null when its key is absent, and no value is validated.
                val builder = PlayerMediaItem.RequestMetadata.Builder()
                builder.mediaUri = bundle.getParcelable<Uri>(PlayerMediaItem.RequestMetadata.keyForField(0))
                builder.searchQuery = bundle.getString(PlayerMediaItem.RequestMetadata.keyForField(1))
                builder.extras = bundle.getBundle(PlayerMediaItem.RequestMetadata.keyForField(2))
                PlayerMediaItem.RequestMetadata(builder)
            }

            4 -> {
                // Same layout as type 1, but the int under key 0 must equal 3; an absent key reads
                // as -1 and fails.
                Assertions.checkArgument(bundle.getInt(s_2.a(0), -1) == 3)
                if (bundle.getBoolean(s_2.a(1), false)) {
                    s_2(bundle.getBoolean(s_2.a(2), false))
                } else {
                    s_2()
                }
            }

            5 -> {
                // Keys are the indices written in base 36, so 0 and 1 become "0" and "1"; a
                // missing group bundle or index array throws NullPointerException.
                val groupBundle = bundle.getBundle(0.toString(36))!!
                val group = u_2.n.g(groupBundle) as u_2
                val indices = bundle.getIntArray(1.toString(36))!!
                // An empty index array maps to the shared empty list; otherwise the list views the
                // whole array, from 0 to its size.
                v_2(
                    group,
                    if (indices.isEmpty()) Collections.emptyList<Int>()
                    else IntArrays.ArrayView(indices, 0, indices.size)
                )
            }

            6 -> {
                val empty = Caption.EMPTY
                val builder = Caption.Builder()
                val text = bundle.getCharSequence(Caption.fieldKey(0))
                // Each optional field replaces the builder default only when its key is present in
                // the bundle.
                if (text != null) {
                    builder.text = text
                }
                val textAlignment = bundle.getSerializable(Caption.fieldKey(1)) as Layout.Alignment?
                if (textAlignment != null) {
                    builder.textAlignment = textAlignment
                }
                val multiRowAlignment = bundle.getSerializable(Caption.fieldKey(2)) as Layout.Alignment?
                if (multiRowAlignment != null) {
                    builder.multiRowAlignment = multiRowAlignment
                }
                val bitmap = bundle.getParcelable<Bitmap>(Caption.fieldKey(3))
                if (bitmap != null) {
                    builder.bitmap = bitmap
                }
                // Line and line type are applied only as a pair: if either key is missing, both
                // keep the builder defaults.
                if (bundle.containsKey(Caption.fieldKey(4)) && bundle.containsKey(Caption.fieldKey(5))) {
                    val line = bundle.getFloat(Caption.fieldKey(4))
                    val lineType = bundle.getInt(Caption.fieldKey(5))
                    builder.line = line
                    builder.lineType = lineType
                }
                if (bundle.containsKey(Caption.fieldKey(6))) {
                    builder.lineAnchor = bundle.getInt(Caption.fieldKey(6))
                }
                if (bundle.containsKey(Caption.fieldKey(7))) {
                    builder.position = bundle.getFloat(Caption.fieldKey(7))
                }
                if (bundle.containsKey(Caption.fieldKey(8))) {
                    builder.positionAnchor = bundle.getInt(Caption.fieldKey(8))
                }
                // Text size and its type also apply only together; key 10 alone, without key 9,
                // changes nothing.
                if (bundle.containsKey(Caption.fieldKey(10)) && bundle.containsKey(Caption.fieldKey(9))) {
                    val textSize = bundle.getFloat(Caption.fieldKey(10))
                    val textSizeType = bundle.getInt(Caption.fieldKey(9))
                    builder.textSize = textSize
                    builder.textSizeType = textSizeType
                }
                if (bundle.containsKey(Caption.fieldKey(11))) {
                    builder.size = bundle.getFloat(Caption.fieldKey(11))
                }
                if (bundle.containsKey(Caption.fieldKey(12))) {
                    builder.bitmapHeight = bundle.getFloat(Caption.fieldKey(12))
                }
                if (bundle.containsKey(Caption.fieldKey(13))) {
                    builder.windowColor = bundle.getInt(Caption.fieldKey(13))
                    builder.windowColorSet = true
                }
                // Key 14 can clear the flag set just above. With a color under key 13 but no true
                // value under key 14, windowColorSet ends false, though windowColor keeps the
                // value read.
                if (!bundle.getBoolean(Caption.fieldKey(14), false)) {
                    builder.windowColorSet = false
                }
                if (bundle.containsKey(Caption.fieldKey(15))) {
                    builder.verticalType = bundle.getInt(Caption.fieldKey(15))
                }
                if (bundle.containsKey(Caption.fieldKey(16))) {
                    builder.shearDegrees = bundle.getFloat(Caption.fieldKey(16))
                }
                builder.build()
            }

            else -> {
                val defaults = SelectorConfig.Parameters.DEFAULT
                // This branch reads no keys itself; the whole bundle goes to the builder.
                val builder = SelectorConfig.Parameters.Builder(bundle)
                SelectorConfig.Parameters(builder)
            }
        }
    }

    override fun onFailure(failure: Exception) {
        // Logs to two sinks; a null localized message shows up as the text null in the first.
        Logger2.log(
            "TCGcmRegistrationWorker",
            "get instace failed == " + failure.localizedMessage
        )
        FileLogger.log("GCM - Key Fetch Failure")
    }

    /**
     * Passes this instance's type code as the discontinuity argument, so the type is also the
     * value delivered.
     */
    override fun invoke(parameter: Any?) {
        (parameter as PlaybackListener).onDiscontinuity(type)
    }

    /**
     * Holds no resources, so there is nothing to release.
     */
    override fun release() {}
}
