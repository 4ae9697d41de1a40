/*
 * LiveData observer serving two screens, picked by kind. Kind 0 takes a Result for a
 * ThermostatDetailFragment: on success it stores the weather payload on the fragment and updates
 * the outdoor temperature display, or hides the weather views when the payload is null; other
 * results are ignored. Any other kind takes a camera list for a CameraTabFragment and feeds it to
 * the fragment. It then decides whether the notification settings icon shows, toggles the
 * migration layout and may call startPelvovikMigration; a null list is reported as an error.
 */
package com.caldeto.tc2.automation.thermostat.view;

import android.view.View;
import androidx.lifecycle.Observer;

import com.caldeto.tc2.automation.common.view.ClickDispatchListener;
import com.caldeto.tc2.core.data.model.Result;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.video.camera.view.CameraTabFragment;
import com.caldeto.tc2.video.camera.view.CameraConditionPredicate;
import com.caldeto.tc2.video.camera.view.MigrationStalePredicate;
import com.caldeto.tc2.video.model.camera.ICamera;
import camera.model.CameraType;
import app.camera2.CamerasManager;
import logging.Logger2;
import app.response.CameraListResponse;
import app.weather.WeatherResponse;
import app.weather.WeatherUrlResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class FragmentObserver implements Observer {
    public final int kind;
    public final BaseFragment fragment;

    public FragmentObserver(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    // kind 0 handles the weather result of the thermostat screen, any other kind the camera list of the camera tab
    @Override
    public final void onChanged(Object obj) {
        // Stays null when CamerasManager holds no camera list; it is passed to the icon's click
        // handler either way.
        ArrayList allIf = null;
        BaseFragment baseFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ThermostatDetailFragment thermostatDetailFragment = (ThermostatDetailFragment) baseFragment;
                Result result = (Result) obj;
                int defaultValue = ThermostatDetailFragment.DEFAULT_VALUE;
                if (result instanceof Result.Success) {
                    // The payload is saved on the fragment before the null check, so a success
                    // carrying null data also clears any earlier payload.
                    thermostatDetailFragment.statusSubscription = (WeatherUrlResponse) ((Result.Success) result).getData();
                    WeatherUrlResponse weatherUrlResponse = thermostatDetailFragment.statusSubscription;
                    if (weatherUrlResponse != null) {
                        Logger2.log("ThermostatDetailFragment", "current weather  response. : " + thermostatDetailFragment.statusSubscription.weather.getConditions().getTemperature() + " ...: " + thermostatDetailFragment.statusSubscription.weather.getConditions().getHumidity());
                        WeatherResponse weatherResponse = weatherUrlResponse.weather;
                        // Flips the flag on each update: 0 becomes 1, and any other value becomes
                        // 0.
                        if (weatherResponse.getFlag() == 0) {
                            weatherResponse.setFlag(1);
                        } else {
                            weatherResponse.setFlag(0);
                        }
                        // Copies the wrapper's URL onto the conditions before the display is
                        // updated.
                        weatherResponse.getConditions().setUrl(weatherUrlResponse.url);
                        thermostatDetailFragment.updateTemperatureDisplay(weatherResponse.getConditions().getTemperature(), weatherResponse.getConditions().getHumidity(), weatherResponse.getConditions().getIcon());
                        return;
                    }
                    // Null data stores -999.0f and a null humidity, and hides the weather layout
                    // and icon (8 is View.GONE).
                    thermostatDetailFragment.accuWeatherTemp = -999.0f;
                    thermostatDetailFragment.accuHumidity = null;
                    BaseFragment.setVisibilityAll(8, thermostatDetailFragment.accuWeatherLayout, thermostatDetailFragment.weatherIcon);
                    return;
                }
                return;
            default:
                CameraTabFragment cameraTabFragment = (CameraTabFragment) baseFragment;
                List list = (List) obj;
                int defaultIndex = CameraTabFragment.DEFAULT_INDEX;
                if (list != null) {
                    Logger2.log("CameraTabFragment", "observer camera's list: " + list.size());
                    CameraListResponse cameraListResponse = new CameraListResponse();
                    cameraListResponse.cameras = new ArrayList<>(list);
                    cameraTabFragment.onCompleted(cameraListResponse);
                    // The icon starts hidden on every update. It is shown only when the user is
                    // not a regular user or at least one camera has stream state xavi.
                    cameraTabFragment.notificationSettingsIcon.setVisibility(View.GONE);
                    // Reads the manager's own LiveData value rather than the observed list, so the
                    // check uses whatever CamerasManager holds at that moment.
                    List list2 = (List) CamerasManager.INSTANCE.getCameraListLiveData().getValue();
                    if (list2 != null) {
                        Iterable<ICamera> iterable = list2;
                        allIf = new ArrayList();
                        for (ICamera iCamera : iterable) {
                            if (iCamera.getStreamState() == CameraType.xavi) {
                                allIf.add(iCamera);
                            }
                        }
                    }
                    if (!AppUtils.isRegularUser() || (allIf != null && !allIf.isEmpty())) {
                        cameraTabFragment.notificationSettingsIcon.setVisibility(View.VISIBLE);
                    }
                    cameraTabFragment.notificationSettingsIcon.setOnClickListener(new ClickDispatchListener(2, cameraTabFragment, allIf));
                    CamerasManager camerasManager = CamerasManager.INSTANCE;
                    // 0 is View.VISIBLE and 8 is View.GONE, so the migration layout shows only
                    // while hasPelvovikNotInitiated returns true.
                    int visibility = camerasManager.hasPelvovikNotInitiated() ? 0 : 8;
                    cameraTabFragment.migrationGen5Layout.setVisibility(visibility);
                    Collection doorBells = camerasManager.getDoorBells();
                    // Migration starts only if some doorbell matches MigrationStalePredicate; the
                    // second argument tells whether every doorbell matches
                    // CameraConditionPredicate.
                    if (doorBells.stream().anyMatch(new MigrationStalePredicate(0))) {
                        boolean allMatch = doorBells.stream().allMatch(new CameraConditionPredicate(0));
                        Logger2.log("CameraTabFragment", "[Pelvovik Migration] going for migration end");
                        cameraTabFragment.startPelvovikMigration(false, allMatch);
                        return;
                    }
                    return;
                }
                Logger2.log("CameraTabFragment", "camera's list: null ");
                // A null list goes to the fragment's error path with code 61 and a fresh
                // exception, instead of being treated as empty.
                cameraTabFragment.onError2(61, new Exception());
                return;
        }
    }
}
