package requests;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TextRequestModel extends BaseRequestModel {
    public final String text;
    /** The same text, under the name the push subscription calls read it. */
    public final String value;

    /**
     * Passes the fixed code 1011 to the base constructor; stores the text unchanged.
     */
    public TextRequestModel(String str) {
        super(1011);
        this.text = str;
        this.value = str;
    }
}
