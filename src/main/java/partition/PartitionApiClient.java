package partition;

import app.analytics.AppHelper;
import app.common.PanelActionListener;
import app.common.PartitionRequestDispatcher;
import app.common.PartitionRequestHandler;
import app.video.callback.ResultCallback;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.utils.ApplicationHolder;

/**
 * Holds the {@link PartitionApi} in use: the REST client ({@link PartitionRequestHandler}), or in
 * the demo app mode (2002) the asset-backed {@link PartitionRequestDispatcher}.
 * {@link #ensureInitialized()} must run before {@link #instance} is read.
 */
public final class PartitionApiClient implements PartitionApi {

    public static Object instance;

    private final PanelActionListener actions;

    private PartitionApiClient(PanelActionListener actions) {
        this.actions = actions;
    }

    /** Creates the client, or replaces it when the app mode changed since it was created. */
    public static synchronized void ensureInitialized() {
        boolean demo = AppHelper.appModel == 2002;
        PartitionApiClient current = (PartitionApiClient) instance;
        if (current == null || (demo != (current.actions instanceof PartitionRequestDispatcher))) {
            instance = new PartitionApiClient(demo
                    ? new PartitionRequestDispatcher(ApplicationHolder.instance.getContext())
                    : new PartitionRequestHandler());
        }
    }

    @Override
    public void armPartitions(ResultCallback callback, BaseRequestModel request) {
        actions.onDisarm(callback, request);
    }

    @Override
    public void disarmPartitions(ResultCallback callback, BaseRequestModel request) {
        actions.onSecurityStatus(callback, request);
    }

    @Override
    public void getLastCommandState(ResultCallback callback, BaseRequestModel request) {
        actions.onNightStay(callback, request);
    }

    @Override
    public void sendPartitionRequest(ResultCallback callback, BaseRequestModel request) {
        actions.onArmAway(callback, request);
    }

    @Override
    public void getFullStatusList(ResultCallback callback, BaseRequestModel request) {
        actions.onTestDrive(callback, request);
    }

    @Override
    public void getStatus(ResultCallback callback, BaseRequestModel request) {
        actions.onError(callback, request);
    }
}
