package requests;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class TextRequestModel extends BaseRequestModel {
    public final String text;

    /**
     * Passes the fixed code 1011 to the base constructor; stores the text unchanged.
     */
    public TextRequestModel(String str) {
        super(1011);
        this.text = str;
    }
}
