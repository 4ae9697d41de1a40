/*
 * Routes each request model, by its API key, to a partition, alarm or user-authority call. Most
 * partition calls go through the shared PartitionApi client after ensureInitialized. Custom
 * arming, alarm verification and the authority lookup instead build Retrofit calls from
 * ApiServiceFactory and enqueue them. Every route except the full status list reports through one
 * shared DeviceStatusCallback, which publishes to SubscriptionManager. Session values such as
 * location and device id are read when the request is dispatched.
 */
package app.home.callbacks;

import app.cache.error.CacheClearedException;
import app.network.ApiServiceFactory;
import app.request2.ArmBody;
import app.request2.PagedList;
import app.auth3.UserAuthorityCallback;
import app.common.ApiResponse;
import com.caldeto.tc2.network.login.ILoginRestManager;
import app.request2.ErrorReportRequest;
import app.request2.ScheduleRequest;
import app.request2.ZoneBody;


import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest;
import com.caldeto.tc2.home.data.model.response.ZoneInfo;
import com.caldeto.tc2.network.partition.IPartitionsManager;

import location.RequestHandler;

import partition.CustomArmCallback;
import partition.PartitionApi;
import partition.PartitionApiClient;
import partition.VerifyAlarmCallback;

import retrofit2.Call;

import session.SessionManager;


import java.util.ArrayList;

/**
 * Dispatches partition, alarm and user authority requests by their API key.
 */
public final class DeviceCommandDispatcher extends RequestHandler {
  /**
   * Holds no fields, so every request that reports through it publishes independently of the
   * others.
   */
  public final DeviceStatusCallback statusCallback = new DeviceStatusCallback();
  public static DeviceCommandDispatcher instance;

  /**
   * Lazily creates the dispatcher on the first call; later calls return the same object.
   */
  public static DeviceCommandDispatcher getInstance() {
    if (instance == null) {
      instance = new DeviceCommandDispatcher();
    }
    return instance;
  }

  /**
   * Reuses ScheduleRequest's generic fields: page.start is the partition id, page.end the arm
   * flag, endIndex the user code, startIndex is passed through, and page.items is the zone list.
   * Each zone becomes a ZoneBody carrying its id and status.
   */
  private void armCustomSecuritySettings(ScheduleRequest scheduleRequest) {
    IPartitionsManager partitionsManager;
    try {
      partitionsManager = ApiServiceFactory.getService(IPartitionsManager.class);
    } catch (CacheClearedException e) {
      Logger2.error("q", "CacheClearedException");
      return;
    }
    long locationId = SessionManager.getLocationId();
    long deviceId = SessionManager.getDeviceId();
    PagedList settings = scheduleRequest.page;
    int armType = scheduleRequest.values.get(0);
    int partitionId = settings.start;
    int userCode = scheduleRequest.endIndex;
    int armFlag = settings.end;
    ArrayList<ZoneBody> zoneBodies = new ArrayList<>();
    // The cast assumes page.items holds ZoneInfo objects; any other element type throws
    // ClassCastException as the loop reads it.
    for (ZoneInfo zoneInfo : (ArrayList<ZoneInfo>) settings.items) {
      ZoneBody zoneBody = new ZoneBody();
      zoneBody.setZoneId(zoneInfo.getZoneId());
      zoneBody.initialize();
      zoneBody.setStatus(zoneInfo.getZoneStatus());
      zoneBodies.add(zoneBody);
    }
    Call<ApiResponse> call = partitionsManager.customArm(locationId, deviceId,
        new ArmBody(partitionId, armFlag, scheduleRequest.startIndex, userCode, zoneBodies));
    call.enqueue(new CustomArmCallback(scheduleRequest.getmNumberOfRetries(), new int[0],
        statusCallback, scheduleRequest));
    Logger2.info("q", "Exit armCustomSecuritySettings ");
  }

  private void armPartitions(BaseRequestModel baseRequestModel) {
    PartitionApiClient.ensureInitialized();
    ((PartitionApi) PartitionApiClient.instance).armPartitions(statusCallback, baseRequestModel);
  }

  private void disarmPartitions(BaseRequestModel baseRequestModel) {
    PartitionApiClient.ensureInitialized();
    ((PartitionApi) PartitionApiClient.instance).disarmPartitions(statusCallback, baseRequestModel);
  }

  private void checkLastCommandState(BaseRequestModel baseRequestModel) {
    PartitionApiClient.ensureInitialized();
    ((PartitionApi) PartitionApiClient.instance).getLastCommandState(statusCallback, baseRequestModel);
  }

  private void sendPartitionRequest(BaseRequestModel baseRequestModel) {
    PartitionApiClient.ensureInitialized();
    ((PartitionApi) PartitionApiClient.instance).sendPartitionRequest(statusCallback, baseRequestModel);
  }

  /**
   * Asks the login service for the current session user's authority, sending the user id as a
   * string. On CacheClearedException nothing is enqueued and nothing is published.
   */
  private void getUserAuthority(UserAuthorityRequest userAuthorityRequest) {
    try {
      ApiServiceFactory.createService(ILoginRestManager.class)
          .getAuthority(String.valueOf(SessionManager.getUserId()))
          .enqueue(new UserAuthorityCallback(new int[0], statusCallback, userAuthorityRequest));
    } catch (CacheClearedException e) {
      Logger2.error("q", "CacheClearedException");
    }
  }

  /**
   * Sends the request's error to alarm verification for the session location and device. A missing
   * location falls back to id 0, so the call is still made with "0".
   */
  private void verifyAlarm(ErrorReportRequest errorReportRequest) {
    IPartitionsManager partitionsManager;
    try {
      partitionsManager = ApiServiceFactory.getService(IPartitionsManager.class);
    } catch (CacheClearedException e) {
      Logger2.error("q", "caught cache clear exception");
      return;
    }
    Location location = SessionManager.getLocation();
    Call<ApiResponse> call = partitionsManager.verifyAlarm(String.valueOf(location != null
        ? location.getLocationID() : 0L), String.valueOf(SessionManager.getDeviceId()), errorReportRequest.error);
    call.enqueue(new VerifyAlarmCallback(errorReportRequest.getmNumberOfRetries(), new int[0],
        statusCallback, errorReportRequest));
  }

  @Override
  public void handle(BaseRequestModel baseRequestModel) {
    switch (baseRequestModel.getApiKey()) {
      case 1024:
        Logger2.debug("o", "getFullStatusList");
        getFullStatusList(baseRequestModel);
        break;
      case 1025:
        Logger2.debug("o", "getStatus");
        getStatus(baseRequestModel);
        break;
      case 32:
        Logger2.debug("o", "checkLastCommandState");
        checkLastCommandState(baseRequestModel);
        break;
      case 111:
        Logger2.info("q", "Enter armCustomSecuritySettings");
        armCustomSecuritySettings((ScheduleRequest) baseRequestModel);
        break;
      case 128:
        sendPartitionRequest(baseRequestModel);
        break;
      case 13:
        Logger2.debug("o", "armPartitions");
        armPartitions(baseRequestModel);
        break;
      case 14:
        Logger2.debug("o", "disarmPartitions");
        disarmPartitions(baseRequestModel);
        break;
      case 63:
        Logger2.debug("o", "Enter getUserAuthority");
        getUserAuthority((UserAuthorityRequest) baseRequestModel);
        break;
      case 1027:
        Logger2.debug("q", "inside verifyAlarm");
        verifyAlarm((ErrorReportRequest) baseRequestModel);
        break;
      default:
        break;
    }
  }

  /**
   * Gets a new FullStatusListCallback instead of statusCallback; on success that callback may
   * start authority onboarding before the list is published.
   */
  private void getFullStatusList(BaseRequestModel model) {
    PartitionApiClient.ensureInitialized();
    FullStatusListCallback callback = new FullStatusListCallback();
    ((PartitionApi) PartitionApiClient.instance).getFullStatusList(callback, model);
  }

  private void getStatus(BaseRequestModel model) {
    PartitionApiClient.ensureInitialized();
    ((PartitionApi) PartitionApiClient.instance).getStatus(statusCallback, model);
  }
}
