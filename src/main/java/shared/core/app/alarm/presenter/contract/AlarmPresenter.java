package shared.core.app.alarm.presenter.contract;

import shared.core.app.alarm.view.contract.AlarmView;

/**
 * The presenter of the sensor alarm card (SensorAlarmFragment): it is given its view, and listens
 * for the panel's replies between subscribe and unsubscribe.
 */
public interface AlarmPresenter {
    void attachView(AlarmView view);

    void subscribe();

    void unsubscribe();
}
