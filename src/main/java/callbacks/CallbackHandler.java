package callbacks;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.automation.common.view.model.AutomationDeviceWidgetModel;
import com.caldeto.tc2.core.data.model.BaseWidgetModel;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.data.model.response.automation.AutomationDeviceResponse;

import java.util.ArrayList;

import android.util.LongSparseArray;
import kotlin.jvm.functions.Function1;

/**
 * A callback object shared by several call sites; kind selects what it does and target is the
 * object it works for. As a function (kind 9, the widget screen's devices): turns the automation
 * devices result into one device widget per device, in list order, named after the device; a
 * result that is not a success gives an empty list. Kind 5: the owner handle of a subtitle
 * decoder's output buffer, whose target is the decoder.
 */
public final class CallbackHandler implements Function1<Object, Object> {
    public final int kind;
    public final Object target;

    public CallbackHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke(Object input) {
        ArrayList<BaseWidgetModel> widgets = new ArrayList<>();
        if (input instanceof Result.Success) {
            Object data = ((Result.Success<?>) input).getData();
            if (data instanceof AutomationDeviceResponse) {
                LongSparseArray<AutomationDevice> devices = ((AutomationDeviceResponse) data).getDeviceList();
                if (devices != null) {
                    for (int i = 0; i < devices.size(); i++) {
                        AutomationDevice device = devices.valueAt(i);
                        AutomationDeviceWidgetModel widget = new AutomationDeviceWidgetModel(i, device);
                        widget.setName(device.mAutomationDeviceName);
                        widgets.add(widget);
                    }
                }
            }
        }
        return widgets;
    }
}
