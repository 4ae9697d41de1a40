package app.home2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.LiveData;

import app.camera2.CamerasManager;
import app.home.response.WidgetHolder;
import app.widget.WidgetAdapterItem;

import com.caldeto.tc2.home.data.model.WidgetData;

import java.util.ArrayList;

import lambda.MergedLambda;
import util.Logger2;

public final class WidgetViewModel extends ViewModel {
  public final String tag = WidgetViewModel.class.getSimpleName();

  public final androidx.lifecycle.MediatorLiveData<ArrayList<WidgetAdapterItem<WidgetHolder>>> widgetResult = new androidx.lifecycle.MediatorLiveData<>();
  /**
   * Both flags are boxed and start null, so unboxing either before it is assigned throws
   * NullPointerException.
   */
  public Boolean firstLoad;
  public Boolean refreshing;
  /** Whether the events and weather widgets are chosen on the widget screen. */
  public boolean showEvents;
  public boolean showWeather;

  /** The widget rows, as the widget list observes them (fed from fetchWidgetData's source). */
  public final androidx.lifecycle.MediatorLiveData<ArrayList<WidgetAdapterItem<WidgetHolder>>> getWidgetsLiveData() {
    return widgetResult;
  }

  /**
   * Builds a result from the camera list and widgetData on each call; widgetResult is left
   * untouched.
   */
  public final LiveData fetchWidgetData(WidgetData widgetData) {
    LiveData reports =
        Logger2.transform(CamerasManager.INSTANCE.getCameraListLiveData(), new MergedLambda(5, this, widgetData));
    return reports;
  }
}
