package shared.core.app.alarm.view.contract;

import android.view.View;

import com.caldeto.tc2.home.data.model.response.ZoneInfo;

import java.util.ArrayList;

/**
 * The sensor alarm card (SensorAlarmFragment) as its presenter drives it: which alarm layout to
 * show, the tripped sensors, and the card's refresh and close events.
 */
public interface AlarmView {
    void showSensorsInfo(ArrayList<ZoneInfo> list, View view);

    void onZonesRefreshed();

    void onRefreshDone();

    void setAlarmType(int codeType);

    int getAlarmType();

    void onFragmentVisible();

    void onCloseRequested();

    void showSecurityCard();

    void onClearAlarmTimeout();

    boolean canSelectPartition();

    void showAlarmLayout(View primaryView, View secondaryView, View thirdView, View fourthView);

    View getFireAlarmLayout();

    View getCoAlarmLayout();

    View getSensorAlarmLayout();

    View getPanicAlarmLayout();
}
