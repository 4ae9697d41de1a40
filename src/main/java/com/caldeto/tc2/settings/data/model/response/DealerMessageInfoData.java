/*
 * Parcelable holder for one dealer message: ten public fields that writeToParcel flattens into a
 * Parcel and that the Parcel constructor reads back in the same order, with CREATOR calling that
 * constructor when Android rebuilds an instance. The write and read sequences must stay in step
 * field by field, since a Parcel holds only values in order and no field names.
 */
package com.caldeto.tc2.settings.data.model.response;

import android.os.Parcel;
import android.os.Parcelable;

public class DealerMessageInfoData implements Parcelable {
    public int messageId = 0;
    public int status = 0;
    public String title;
    public String subject;
    public String body;
    public int priority = 0;
    public int count = 0;
    /** The screens' names for the message's read state (1 read), text and received time. */
    public int readState = 0;
    public String messageText;
    public String messageDate;

    /**
     * Android looks up this static CREATOR to rebuild instances from a Parcel; newArray must
     * return a typed DealerMessageInfoData array of the requested size.
     */
    public static final Parcelable.Creator<DealerMessageInfoData> CREATOR = new Parcelable.Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return new DealerMessageInfoData(in);
        }


        @Override
        public final Object[] newArray(int size) {
           return new DealerMessageInfoData[size];
        }
    };

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flag) {
        dest.writeInt(this.messageId);
        dest.writeInt(this.status);
        dest.writeString(this.title);
        dest.writeString(this.subject);
        dest.writeString(this.body);
        dest.writeInt(this.priority);
        dest.writeInt(this.count);
        dest.writeInt(this.readState);
        dest.writeString(this.messageText);
        dest.writeString(this.messageDate);

    }

    /**
     * Leaves the int fields at 0 and the strings null, for callers that fill the fields directly.
     */
    public DealerMessageInfoData() {

    }

    /**
     * Reads in exactly the order writeToParcel wrote: four ints and strings interleaved, ending
     * with messageText and messageDate.
     */
    public DealerMessageInfoData(Parcel in) {
        this.messageId = in.readInt();
        this.status = in.readInt();
        this.title = in.readString();
        this.subject = in.readString();
        this.body = in.readString();
        this.priority = in.readInt();
        this.count = in.readInt();
        this.readState = in.readInt();
        this.messageText = in.readString();
        this.messageDate = in.readString();
    }

    /** 0 while the message is unread (1 once its page has been opened). */
    public int getReadStatus() {
        return readState;
    }
}
