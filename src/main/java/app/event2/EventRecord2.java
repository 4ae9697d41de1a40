/*
 * Gson model of one event record. Fields are filled from the JSON keys named in @SerializedName,
 * and toString renders them for logs. Fields missing from the JSON stay null.
 */
package app.event2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import androidx.activity.SoapRequests;

public class EventRecord2 {
    @SerializedName("EventType")
    @Expose
    private Integer eventType;

    @SerializedName("EventText")
    @Expose
    private String eventText;

    @SerializedName("Originator")
    @Expose
    private String originator;

    @SerializedName("RecDateTimeGMT")
    @Expose
    private String recDateTimeGMT;

    @SerializedName("RecDateLocal")
    @Expose
    private String recDateLocal;

    @SerializedName("RecDateSuffix")
    @Expose
    private String recDateSuffix;

    public final String getEventText() {
        return this.eventText;
    }

    public final Integer getEventType() {
        return this.eventType;
    }

    public final String getOriginator() {
        return this.originator;
    }

    public final String getRecDateLocal() {
        return this.recDateLocal;
    }

    public final String getRecDateSuffix() {
        return this.recDateSuffix;
    }

    public final String getRecDateTimeGMT() {
        return this.recDateTimeGMT;
    }

    @Override
    public final String toString() {
        // Null fields print as the text null; for example, EventType 4 with no text starts as
        // Event{EventType=4, EventText='null'.
        StringBuilder sb = new StringBuilder("Event{EventType=");
        sb.append(this.eventType);
        sb.append(", EventText='");
        sb.append(this.eventText);
        sb.append("', Originator='");
        sb.append(this.originator);
        sb.append("', RecDateTimeGMT='");
        sb.append(this.recDateTimeGMT);
        sb.append("', RecDateLocal='");
        sb.append(this.recDateLocal);
        sb.append("', RecDateSuffix='");
        // The suffix and closing text go to SoapRequests.appendAndFinish, and its return value is
        // the result.
        return SoapRequests.appendAndFinish(sb, this.recDateSuffix, "'}");
    }
}
