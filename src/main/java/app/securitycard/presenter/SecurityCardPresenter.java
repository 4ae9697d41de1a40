/*
 * Drives the security card: it turns button taps and voice commands into arm, disarm and
 * clear-bypass requests, and keeps the card's CardStatus, held in the shared ResultViewModel, in
 * step with panel events. attachView must run first, because it sets the view, the context and the
 * PostCommandTask that both status callbacks fill. After that, onStart registers with
 * PartitionSyncManager and LocationStatusManager, and onStop unregisters. Panel status replies are
 * merged into a CardStatus on the presenter's handler through PostCommandTask, while sync,
 * schedule and error callbacks edit the current status. executeCommand records the user code and
 * send time that later callbacks reuse.
 */
package app.securitycard.presenter;

import session.SessionManager;

import android.content.Context;
import android.os.Handler;
import android.util.LongSparseArray;

import androidx.activity.SoapRequests;

import app.common.PanelStatusResponse2;
import app.event.ModeKey;
import app.event.ScheduleState;
import app.listener.ItemListener;
import app.listener.SelectionFilter;
import app.locationstatus.LocationStatusManager;
import app.partition.PartitionSyncManager;
import app.request2.ClearBypassRequest;
import app.request2.HistoryRequest;
import app.request2.NotificationRequest;
import app.speech.VoiceCommandRouter;
import app.viewmodel.ResultViewModel;
import app.view3.MvpView;
import app.api2.SubscriptionManager;
import app.home.callbacks.HomeDataManager;

import logging.Logger2;

import app.status.CardStatus;

import com.caldeto.tc2.core.data.model.Location;
import com.caldeto.tc2.core.utils.AppUtils;
import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.home.securitycard.view.SecurityCardView;
import com.northstar.connect.R;

import java.util.ArrayList;

import presenter.BasePresenter2;

public final class SecurityCardPresenter extends BasePresenter2 implements ItemListener, SelectionFilter, app.partition.PartitionSyncListener {
   public final String tag = SecurityCardPresenter.class.getSimpleName();
   /**
    * A no-argument Handler binds to the Looper of the thread that builds the presenter, so status
    * merges run on that thread.
    */
   public final Handler handler = new Handler();
   public Context context;
   /**
    * Set to true by each executeCommand branch that sends an arm, disarm or clear request.
    */
   public boolean cancelPending;
   public SecurityCardView securityCardView;
   public final ResultViewModel stateHolder;
   /**
    * One reusable task shared by both status callbacks; each call overwrites its pending fields
    * before posting it.
    */
   public PostCommandTask postTask;
   /**
    * Wall-clock milliseconds of the last request handed on; set only when a location was selected.
    */
   public long lastCommandTime;
   /**
    * Last user code passed to executeCommand; -1 until then, and -1 again after a voice command
    * that runs without a code. onClearSensorsCompleted reuses it.
    */
   public int securityCode = -1;

   /**
    * Latches after the first automatic clear, so onClearSensorsCompleted sends it at most once;
    * nothing in this class resets it.
    */
   public boolean sensorsCleared = false;
    public SecurityCardPresenter(ResultViewModel stateHolder) {
        this.stateHolder = stateHolder;
    }

   /**
    * Resets the error on the current status in place (code 0, empty message), then tells
    * PartitionSyncManager, if it exists, that all errors were acknowledged.
    */
   public final void acknowledgeError() {
      Logger2.logDebug(this.tag, "onErrorAcknowledged");

      CardStatus cardstatus = stateHolder.result.getValue();
      cardstatus.errorCode = 0;
      cardstatus.errorMessage = "";

      if (PartitionSyncManager.getInstance() != null) {
         PartitionSyncManager.getInstance().onAllErrorsAcknowledged();
      } else {
         Logger2.logDebug(this.tag, "PartitionSyncManager instance is null");
      }

   }

   /**
    * With no sensors, or with command 5, it either speaks a prompt for a code of the session's
    * code length and shows progress on the button, or runs executeCommand with code -1. With one
    * or more sensors and any other command, it opens the sensor list when the panel is connected;
    * otherwise it speaks a notice and opens the keypad if supported. Needs attachView first, for
    * the context and view.
    */
   public final void handleVoiceCommand(int buttonId, int command, boolean announce) {
      Logger2.logDebug(this.tag, "in speechVoiceCallBack recived");
      CardStatus current = stateHolder.result.getValue();
      // Without a status the sensor count is unknown, so nothing is spoken or sent.
      if (current == null) {
         Logger2.logDebug(this.tag, "card status is null");
         return;
      }
      int sensorCount = current.sensorCount;
      Logger2.logDebug(this.tag, "handleSecurityCommand sensorCount :" + sensorCount);
      Logger2.logDebug(this.tag, "handleSecurityCommand  :" + command);
      if (sensorCount < 1 || command == 5) {
         Logger2.logDebug(this.tag, "for voice sensorCount for voice = 0");
         if (SessionManager.isUserCodeRequired()) {
            VoiceCommandRouter router = VoiceCommandRouter.getInstance();
            String prompt = String.format(context.getString(R.string.msg_please_enter_your), SessionManager.getUserCodeLength());
            router.speak(prompt, announce);
            this.securityCardView.setProgress(buttonId);
         } else {
            VoiceCommandRouter router;
            String message;
            // Only commands 6 and 7 speak a stay or away message; any other command is still run
            // by executeCommand below, silently.
            if (command == 6) {
               router = VoiceCommandRouter.getInstance();
               message = this.context.getResources().getString(R.string.msg_system_is_arming_stay);
               router.speak(message, announce);
            } else if (command == 7) {
               router = VoiceCommandRouter.getInstance();
               message = this.context.getString(R.string.msg_system_is_arming_away);
               router.speak(message, announce);
            }

            Logger2.logDebug(this.tag, "executeCommand");
            this.executeCommand(buttonId, -1);
         }
      } else {
         Logger2.logDebug(this.tag, "for voice sensorCount >= 1 call sensor list");
         if (SessionManager.isPanelConnected()) {
            UIUtils.openSensorList(this.securityCardView.getFragmentActivity(), false, "-1", 0);
            VoiceCommandRouter.getInstance().speak(context.getString(R.string.msg_communicating_with_your), announce);
         } else {
            VoiceCommandRouter.getInstance().speak(this.context.getResources().getString(R.string.msg_you_can_check), announce);
            if (AppUtils.isKeypadSupported()) {
               UIUtils.openKeyPad(this.securityCardView.getFragmentActivity());
            }
         }
      }

   }

   @Override
   public final void onFirstCommandTimeout(int securityState) {
      if (context != null) {
         securityCardView.refreshView();
      }

   }

    /**
     * Merges the partition status into the current CardStatus, or into a new one when none exists
     * yet; the merge itself runs later on the handler via postTask.
     */
    @Override
    public final void onPartitionsStatusReceived(PanelStatusResponse2 panelstatusresponse2) {
      CardStatus current = this.stateHolder.result.getValue();
      CardStatus cardstatus = current != null ? current : new CardStatus();
      this.postTask.pendingState = cardstatus;
      this.postTask.pendingStatus = panelstatusresponse2;
      handler.post(this.postTask);
   }

    /**
     * Unlike onPartitionsStatusReceived, this always merges into a new CardStatus instead of the
     * current one.
     */
    @Override
    public final void onFullStatusReceived(PanelStatusResponse2 panelstatusresponse2) {
      int statusCode = LocationStatusManager.getInstance().getSelectedLocationStatus().modeId;
      CardStatus cardstatus = new CardStatus();
      this.postTask.pendingState = cardstatus;
      this.postTask.pendingStatus = panelstatusresponse2;
      handler.post(this.postTask);
   }

   /**
    * Throws ClassCastException if view is not a SecurityCardView. It must run before the status
    * callbacks, which use postTask, and before the command paths, which use context and the view.
    */
   @Override
   public final void attachView(Object view) {
      SecurityCardView securityCardView = (SecurityCardView) view;
      this.securityCardView = securityCardView;
      this.context = this.securityCardView.getViewContext();

      this.postTask = new SecurityCardPresenter.PostCommandTask();
      if (SessionManager.isPanelStatusSupported()) {
         // The same panel-status flag also gates registering in statusListeners in onStart.
         LocationStatusManager.getInstance().requestPanelConnectionStatus2(false);
      }

   }

   @Override
   public final void setItemsById(LongSparseArray<ModeKey> longSparseArray) {
   }

   /**
    * Mode id 1 marks the card as syncing and any other id clears it. The same status object is
    * written back with setValue so observers see the change. The call is ignored while no status
    * exists.
    */
   @Override
   public final void addItem(ModeKey modeKey) {
      String syncMessage = "Syncing state is:" + modeKey.modeId;
      Logger2.logInfo(this.tag, syncMessage);
      if (modeKey.modeId == 1) {
         CardStatus cardstatus = this.stateHolder.result.getValue();
         if (cardstatus != null) {
            cardstatus.syncing = true;

            this.stateHolder.result.setValue(cardstatus);
         }
      } else {
         CardStatus cardstatus = this.stateHolder.result.getValue();
         if (cardstatus != null) {
            cardstatus.syncing = false;

            this.stateHolder.result.setValue(cardstatus);
         }
      }

   }

    @Override
    public final MvpView getView() {
      return this.securityCardView;
   }

   /**
    * Registers for partition events and location changes, and for panel status only when
    * supported; onStop undoes each one.
    */
   @Override
   public final void onStart() {
      if (PartitionSyncManager.getInstance() != null) {
         PartitionSyncManager.getInstance().addListener(this);
      } else {
         Logger2.logDebug(this.tag, "PartitionSyncManager instance is null");
      }

      LocationStatusManager.getInstance().addLocationListener(this);
      if (SessionManager.isPanelStatusSupported()) {
         LocationStatusManager.getInstance().statusListeners.add(this);
      }

   }

   /**
    * When auto clear is enabled, runs the clear-all-sensors command once, reusing the code from
    * the last executeCommand call. The flag is set after executeCommand has stored that same code
    * again.
    */
   @Override
   public final void onClearSensorsCompleted() {
      Logger2.logDebug(this.tag, "onClearSensorCompleted");
      if (SessionManager.isAutoClearSensorsEnabled() && !sensorsCleared) {
         this.executeCommand(R.id.clear_all_sensors_link, this.securityCode);
          sensorsCleared = true;
      }
   }

   @Override
   public final void onStop() {
      if (PartitionSyncManager.getInstance() != null) {
         PartitionSyncManager.getInstance().removeListener(this);
      }

      LocationStatusManager.getInstance().removeLocationListener(this);
      // Removal runs even if onStart never added this presenter to statusListeners.
      LocationStatusManager.getInstance().statusListeners.remove(this);
   }

   /**
    * Maps a view id to a request. Away sends arm mode 0, stay mode 1 and night stay mode 4; disarm
    * sends a disarm without clearing sensors. Clear all sensors sends either a clear-bypass
    * request or a disarm that clears sensors. The sensor issue and sensors text ids only open a
    * dialog, and unknown ids do nothing. The code is stored in securityCode before the null check,
    * so it is kept even when nothing is sent.
    */
   public final void executeCommand(int viewId, int code) {
      String message = SoapRequests.concat("execute command securityCode :", code, " id :", viewId);
      Logger2.logDebug(this.tag, message);
      this.securityCode = code;
      CardStatus cardstatus = this.stateHolder.result.getValue();
      if (cardstatus == null) {
         Logger2.logDebug(this.tag, "card status is null");
         return;
      }
      int issueType = 0;
      if (R.id.arm_away_button == viewId) {
         Logger2.logDebug(this.tag, "CANCEL_COMMAND arm_away_button clicked");
         this.cancelPending = true;
         this.sendArmRequest(0, code, cardstatus.zoneCount);
      } else if (R.id.arm_stay_button == viewId) {
         Logger2.logDebug(this.tag, "CANCEL_COMMAND arm_stay_button clicked");
         this.cancelPending = true;
         this.sendArmRequest(1, code, cardstatus.zoneCount);
      } else if (R.id.arm_night_stay_button == viewId) {
         Logger2.logDebug(this.tag, "CANCEL_COMMAND arm_night_stay_button clicked");
         this.cancelPending = true;
         this.sendArmRequest(4, code, cardstatus.zoneCount);
      } else if (R.id.disarm_button == viewId) {
         Logger2.logDebug(this.tag, "CANCEL_COMMAND disarm_button clicked");
         this.cancelPending = true;
         this.sendDisarmRequest(code, cardstatus.zoneCount, false);
      } else {
         if (R.id.clear_all_sensors_link == viewId) {
            Logger2.logDebug(this.tag, "Clear all sensors clicked");
            this.cancelPending = true;
            int zoneCount = cardstatus.zoneCount;
            Location location = SessionManager.getSelectedLocation();
            // The clear-bypass path is taken only when the location's class-1 device has the
            // clear-bypass flag; otherwise the clear goes through a disarm with clearSensors true.
            if (location != null && location
                    .getDeviceFromDeviceClass(1).getDeviceFlags().isCompetitorClearBypass()) {
               Logger2.logDebug(this.tag, "makeClearRequest");
               if (location != null) {
                  // new ArrayList<>(zoneCount) only sets capacity, so the zone list passed is
                  // empty.
                  ClearBypassRequest clearBypassRequest = new ClearBypassRequest(location.getLocationID(), location.getSecurityDeviceID(), code, new ArrayList<>(zoneCount));
                   if (PartitionSyncManager.getInstance() != null) {
                       PartitionSyncManager syncManager = PartitionSyncManager.getInstance();
                       SubscriptionManager.INSTANCE.makeRequest(clearBypassRequest, HomeDataManager.getInstance(), syncManager);
                   } else {
                       Logger2.logDebug(tag, "PartitionSyncManager instance is null");
                   }
                  this.lastCommandTime = System.currentTimeMillis();
               }
            } else {
               this.sendDisarmRequest(code, zoneCount, true);
            }
         } else if (R.id.sensor_issue_button == viewId) {
            if (cardstatus != null) {
               issueType = SessionManager.getSensorIssueType(cardstatus.panelStatus, cardstatus.sensorIssueCode);
               this.showIssueDialog(issueType);
            }
         } else if (R.id.sensors_text == viewId) {
            if (cardstatus != null) {
               int panelStatus = cardstatus.panelStatus;
               // Example: armed and not in alarm gives issue type 4; otherwise trouble gives 99;
               // anything else keeps 0, and the dialog opens with that type.
               if (SessionManager.isArmedStatus(panelStatus) && !SessionManager.isAlarmStatus(panelStatus)) {
                  issueType = 4;
               } else if (SessionManager.isTroubleStatus(panelStatus)) {
                  issueType = 99;
               }

               this.showIssueDialog(issueType);
            }
         }
      }

   }

    /**
     * Opens the sensor list filtered by issue type when the panel is connected; otherwise shows
     * the view's empty state.
     */
    public final void showIssueDialog(int issueType) {
      if (SessionManager.isPanelConnected()) {
         UIUtils.openSensorList(this.securityCardView.getFragmentActivity(), false, "-1", issueType);
      } else {
         this.securityCardView.showEmpty();
      }

   }

    /**
     * Copies the schedule state into the current status: ready is true only when nothing is
     * pending, and the retry count is copied over. Returns false, changing nothing, when no status
     * exists yet.
     */
    @Override
    public final boolean accept(ScheduleState scheduleState) {
      CardStatus cardstatus = this.stateHolder.result.getValue();
      if (cardstatus != null) {
         cardstatus.ready = !scheduleState.pending;
         cardstatus.scheduleRetry = scheduleState.retryCount;

          this.stateHolder.result.setValue(cardstatus);
          return true;
      } else {
          return false;
      }
   }

    /**
     * Builds a HistoryRequest for the selected location and hands it to PartitionSyncManager with
     * clearSensors false. With no selected location nothing is sent and lastCommandTime keeps its
     * old value.
     */
    public final void sendArmRequest(int armMode, int code, int zoneCount) {
        Location location = SessionManager.getSelectedLocation();
      if (location != null) {
         HistoryRequest historyRequest = new HistoryRequest(location.getLocationID(), armMode, code, zoneCount, location.getSecurityDeviceID());
         if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().notifyUserChange(historyRequest, false);
         } else {
            Logger2.logDebug(this.tag, "PartitionSyncManager instance is null");
         }

         this.lastCommandTime = System.currentTimeMillis();
      }

   }

    /**
     * Same flow as sendArmRequest but with a NotificationRequest. clearSensors is passed through
     * and is true only from the clear-all-sensors path.
     */
    public final void sendDisarmRequest(int code, int zoneCount, boolean clearSensors) {
      Logger2.logDebug(this.tag, "makeDisArmRequest");
      Location location = SessionManager.getSelectedLocation();
      if (location != null) {
         NotificationRequest notificationRequest = new NotificationRequest(code, location.getLocationID(), location.getSecurityDeviceID(), zoneCount);
         if (PartitionSyncManager.getInstance() != null) {
            PartitionSyncManager.getInstance().notifyUserChange(notificationRequest, clearSensors);

         } else {
            Logger2.logDebug(this.tag, "PartitionSyncManager instance is null");
         }

         this.lastCommandTime = System.currentTimeMillis();
      }

   }

    /**
     * The callbacks fill both pending fields and post the task. run copies them into locals when
     * it runs, so a later overwrite of the fields does not change a merge already queued. The
     * second runnable sets the result to state.update(status).
     */
    public final class PostCommandTask implements Runnable {
        public CardStatus pendingState;
        public PanelStatusResponse2 pendingStatus;

      public PostCommandTask() {
      }

       // Hands the pending state and status on to a second runnable on the same handler.
       @Override
       public final void run() {
           final CardStatus state = pendingState;
           final PanelStatusResponse2 status = pendingStatus;
           SecurityCardPresenter.this.handler.post(() -> stateHolder.result.setValue(state.update(status)));
       }
   }


   /** Same as handleVoiceCommand: a voice command from the drawer or the voice screen. */
   public final void sendVoiceCommand(int buttonId, int command, boolean announce) {
      handleVoiceCommand(buttonId, command, announce);
   }
}
