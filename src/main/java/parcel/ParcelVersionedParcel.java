/*
 * Reads and writes values on an Android Parcel in a field-framed layout, where each field starts
 * with a two-int header holding its total size and its id. writeField opens a field and
 * backpatches the previous field's size through closeFieldHeader. The last field therefore stays
 * at size 0 until closeFieldHeader is called. readField hops from header to header between mStart
 * and mEnd, leaving the parcel just past the wanted header for the typed read methods.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.activity.SoapRequests;

import java.lang.reflect.Method;

import n.b_2;

public final class ParcelVersionedParcel extends AbstractVersionedParcel {
    public final int mEnd;
    public int mFieldId;
    public final String mPrefix;
    public final Parcel mParcel;
    public int mParcelPosition;
    /**
     * -1 means no field is open for writing. mFieldId likewise stays -1 until the first header is
     * read.
     */
    public int mPendingFieldId;
    /**
     * Maps each written field id to the parcel position of its header.
     */
    public final SparseIntArray mPositionLookup;
    public final int mStart;

    public ParcelVersionedParcel(Parcel parcel) {
        // Covers the parcel from its current data position to its data size, with an empty prefix
        // and fresh caches.
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new b_2<String, Method>(), new b_2<String, Method>(), new b_2<String, Class>());
    }

    public ParcelVersionedParcel(Parcel parcel, int start, int end, String prefix, b_2<String, Method> readCache, b_2<String, Method> writeCache, b_2<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);
        this.mPositionLookup = new SparseIntArray();
        this.mPendingFieldId = -1;
        this.mFieldId = -1;
        this.mParcel = parcel;
        this.mStart = start;
        this.mEnd = end;
        this.mParcelPosition = start;
        this.mPrefix = prefix;
    }

    @Override
    public final ParcelVersionedParcel copy() {
        Parcel parcel = this.mParcel;
        int position = parcel.dataPosition();
        int end = this.mParcelPosition;
        // The copy starts at the parcel's current position. It ends at the next header position,
        // or at this parcel's end when no header has been read yet, and it shares the three
        // caches.
        if (end == this.mStart) {
            end = this.mEnd;
        }
        return new ParcelVersionedParcel(parcel, position, end, SoapRequests.appendAndFinish(new StringBuilder(), this.mPrefix, "  "), this.mReadCache, this.mWriteCache, this.mParcelizerCache);
    }

    @Override
    public final boolean readBoolean() {
        return this.mParcel.readInt() != 0;
    }

    @Override
    public final byte[] readByteArray() {
        int length = this.mParcel.readInt();
        // A negative length means null, matching the -1 that writeByteArray writes for a null
        // array.
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.mParcel.readByteArray(bytes);
        return bytes;
    }

    @Override
    public final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.mParcel);
    }

    // Walks forward through the field headers until the requested field is reached.
    @Override
    public final boolean readField(int fieldId) {
        while (this.mParcelPosition < this.mEnd) {
            int currentFieldId = this.mFieldId;
            if (currentFieldId == fieldId) {
                return true;
            }
            // Ids are compared as decimal strings, not numbers. With current 12 and requested 3,
            // "12" sorts before "3", so the scan goes on. The initial -1 sorts before any
            // non-negative id.
            if (String.valueOf(currentFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                return false;
            }
            // Seeks to the next header, reads its size and id, and advances by the size. The size
            // includes the 8 header bytes, so the parcel stays just past the header for the
            // field's data.
            this.mParcel.setDataPosition(this.mParcelPosition);
            int fieldSize = this.mParcel.readInt();
            this.mFieldId = this.mParcel.readInt();
            this.mParcelPosition += fieldSize;
        }
        // At the end of the range, the result depends only on whether the last header read carries
        // the requested id.
        return this.mFieldId == fieldId;
    }

    @Override
    public final int readInt() {
        return this.mParcel.readInt();
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return (T) this.mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    @Override
    public final String readString() {
        return this.mParcel.readString();
    }

    @Override
    public final void writeBoolean(boolean value) {
        this.mParcel.writeInt(value ? 1 : 0);
    }

    @Override
    public final void writeByteArray(byte[] bytes) {
        if (bytes != null) {
            this.mParcel.writeInt(bytes.length);
            this.mParcel.writeByteArray(bytes);
        } else {
            this.mParcel.writeInt(-1);
        }
    }

    @Override
    public final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.mParcel, 0);
    }

    // Writes a field header with a placeholder size that closeFieldHeader fills in later.
    @Override
    public final void writeField(int fieldId) {
        closeFieldHeader();
        this.mPendingFieldId = fieldId;
        this.mPositionLookup.put(fieldId, this.mParcel.dataPosition());
        writeInt(0);
        writeInt(fieldId);
    }

    @Override
    public final void writeInt(int value) {
        this.mParcel.writeInt(value);
    }

    @Override
    public final void writeParcelable(Parcelable parcelable) {
        this.mParcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void writeString(String value) {
        this.mParcel.writeString(value);
    }

    // Stores the size of the pending field at the start of its header.
    public final void closeFieldHeader() {
        int fieldId = this.mPendingFieldId;
        if (fieldId >= 0) {
            int fieldStart = this.mPositionLookup.get(fieldId);
            int position = this.mParcel.dataPosition();
            // Example: a header written at 100 with data ending at 120 stores size 20 at 100, then
            // restores position 120 so writing continues there.
            this.mParcel.setDataPosition(fieldStart);
            this.mParcel.writeInt(position - fieldStart);
            this.mParcel.setDataPosition(position);
        }
    }
}
