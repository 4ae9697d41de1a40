/*
 * Response holding a mutable list of SettingsItem entries, null until assigned; passes 91 to the
 * BaseResponseModel constructor.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;

import java.util.ArrayList;

public final class SettingsResponse extends BaseResponseModel {

    /**
     * Settings items.
     */
    public ArrayList<SettingsItem> settingsItems;

    public SettingsResponse() {
        super(91);
    }
}
