package androidx.activity;

import com.caldeto.tc2.geofence.view.GeofenceMapFragment;
import com.caldeto.tc2.home.view.HomeFragment;

import app.camera.settings.CameraInfoViewModel;
import app.camera.settings.FetchQosDetailsCoroutine;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Merged runnable of the project (R8 helper): the int given to the constructor selects the work
 * done on the captured object. Cases are those the callers create.
 */
public final class b_2 implements Runnable {
    private final int id;
    private final Object target;

    public b_2(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public void run() {
        switch (id) {
            case 7: {
                // Deferred map setup: moves the map to the held center, when there is one.
                GeofenceMapFragment fragment = (GeofenceMapFragment) target;
                if (fragment.map != null && fragment.latitude != null && fragment.longitude != null) {
                    android.location.Location center = new android.location.Location("Location");
                    center.setLatitude(fragment.latitude);
                    center.setLongitude(fragment.longitude);
                    fragment.animateToLocation(center);
                    fragment.mapSetupComplete = true;
                }
                break;
            }
            case 8:
                // After the widget list is (re)built: the dispatch events banner.
                ((HomeFragment) target).updateDispatchEventsBanner();
                break;
            case 12: {
                // The camera had time to apply the QoS request: its details are fetched.
                CameraInfoViewModel viewModel = (CameraInfoViewModel) target;
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                        EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2) new FetchQosDetailsCoroutine(viewModel, null));
                break;
            }
            default:
                break;
        }
    }
}
