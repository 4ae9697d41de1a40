package association;

import android.content.Intent;
import android.net.Uri;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.ElleFenData;
import com.caldeto.tc2.video.model.camera.DoorBell;

import java.util.ArrayList;

import api.request2.AccessTokenRequest;
import api.request2.LockSetupRequest;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.camera2.CamerasManager;
import app.doorbell.DeviceRequestRouter;

/**
 * Doorbell association manager of the partner doorbell screens (sign-in, doorbell and lock
 * choice, partitions, live view): it builds the token and lock set-up parts of the doorbell
 * requests, asks for the automation locks, reads the vendor access token from the sign-in
 * redirect and finds the doorbell a screen was opened for.
 */
public final class FeatureFlags {

    /** Api key of the automation lock list request (answered by an AutomationLockResponse). */
    public static final int AUTOMATION_LOCKS_API_KEY = 60;

    /** Set-up state sent when a doorbell is linked. */
    public static final int SETUP_STATE_LINK = 4;

    private static FeatureFlags instance;

    private FeatureFlags() {
    }

    public static synchronized FeatureFlags getInstance() {
        if (instance == null) {
            instance = new FeatureFlags();
        }
        return instance;
    }

    /** With at most one partition to choose from, set-up goes on by fetching the locks. */
    public static void continueSetup(SubscriptionCallback callback) {
        getInstance().requestAutomationLocks(callback);
    }

    public AccessTokenRequest createAccessTokenRequest(String accessToken) {
        AccessTokenRequest request = new AccessTokenRequest();
        request.setAccessToken(accessToken);
        return request;
    }

    public AccessTokenRequest buildAccessTokenRequest(String accessToken) {
        return createAccessTokenRequest(accessToken);
    }

    public AccessTokenRequest createCasRequest(String accessToken) {
        return createAccessTokenRequest(accessToken);
    }

    /** Lock set-up part of the request that links the given vendor doorbell. */
    public LockSetupRequest buildLockSetupRequest(ElleFenData doorbell, boolean existingUser) {
        LockSetupRequest request = new LockSetupRequest();
        request.setPartnerDeviceId(doorbell.getPartnerDeviceID());
        request.setIsExistingDoorBellUser(existingUser ? 1 : 0);
        request.setSetupStateId(SETUP_STATE_LINK);
        return request;
    }

    public void requestAutomationLocks(SubscriptionCallback callback) {
        SubscriptionManager.INSTANCE.makeRequest(new BaseRequestModel(AUTOMATION_LOCKS_API_KEY), DeviceRequestRouter.getInstance(), callback);
    }

    public void requestLocks(SubscriptionCallback callback) {
        requestAutomationLocks(callback);
    }

    /**
     * The access token of the vendor sign-in redirect: the access_token parameter of the URL's
     * fragment or query, or null when there is none.
     */
    public String parseAccessToken(String url) {
        if (url == null) {
            return null;
        }
        Uri uri = Uri.parse(url);
        String[] parts = {uri.getFragment(), uri.getQuery()};
        for (String part : parts) {
            if (part == null) {
                continue;
            }
            for (String pair : part.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && "access_token".equals(pair.substring(0, eq))) {
                    return Uri.decode(pair.substring(eq + 1));
                }
            }
        }
        return null;
    }

    /**
     * The doorbell the intent was started for: the one whose device id is the "deviceid" extra,
     * else the first doorbell of the location, else null.
     */
    public DoorBell getDoorBell(Intent intent) {
        ArrayList<DoorBell> doorBells = CamerasManager.INSTANCE.getPelvovikDoorBells();
        if (doorBells == null || doorBells.isEmpty()) {
            return null;
        }
        int deviceId = intent != null ? intent.getIntExtra("deviceid", -1) : -1;
        for (DoorBell doorBell : doorBells) {
            if (doorBell.getDeviceType() == deviceId) {
                return doorBell;
            }
        }
        return doorBells.get(0);
    }
}
