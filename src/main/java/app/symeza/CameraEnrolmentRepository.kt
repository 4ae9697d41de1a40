/*
 * Drives a camera's enrolment. A create request starts registration, and its outcome comes from
 * SignalR events filtered to the stored device id or from status polling on a main-thread Handler,
 * followed by a wait for the data sync. Polling begins 30 s after the create response, repeats
 * every 10 s and stops once its response count reaches 3. A registered poll result or
 * REGISTRATIONSUCCESS stops polling and arms a 140 s timeout that asks the server for the
 * data-sync state directly. Every outcome passes through the completion block set by
 * registerDevice, while Bluetooth callbacks from BleNetworkLogic are relayed into resultFlow.
 */
package app.symeza

import android.os.Handler
import android.os.Looper
import logging.Logger2
import api.request.DeviceCreateRequest
import api.request.DeviceIdRequest
import api.request.DeviceConfigurationRequest
import api.request.DeviceStateRequest
import app.api.request.QosDetailsRequest
import app.api.callbacks.UnicornCameraController
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.ble2.BleUuids
import app.common.ZoneStatusUtils
import app.dispatch4.TaskRunner
import app.logging.KibanaLogManager
import app.model2.CameraDevice
import app.model2.DeviceDeletedEvent
import app.model2.DeviceStatus
import app.model2.TransactionResponse
import app.model2.UnicornGetQosDetails
import app.video.callback.ResultCallback
import app.wifisetup.BleCallbacks
import session.SessionManager
import ble.pairing.BleConnectionState
import ble.pairing.BleErrorCode
import ble.pairing.BleOperationMode
import callback2.ResponseCallback
import com.caldeto.tc2.ble.BleDevice
import com.caldeto.tc2.wifisetup.model.RawWiFiNetwork
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.core.utils.DispatcherType
import com.caldeto.tc2.core.utils.EventsBroadcaster
import com.caldeto.tc2.core.utils.FileLogger
import com.caldeto.tc2.network.signalr.models.SignalREventResponse
import enrolment.EthernetSecurityInfo
import enrolment.EthernetConnectionInfo
import enrolment.SetupStatus
import enrolment.WifiConnectionInfo
import flow.EventFlow
import java.net.SocketTimeoutException
import java.util.UUID
import settings.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 *  Registers a camera device and tracks its registration and data sync via API calls and SignalR events
 */
class CameraEnrolmentRepository : SubscriptionCallback, ResponseCallback, BleCallbacks {

	/**
	 * Assigned only in registerDevice, so registerDevice must run before any path that reports a
	 * status, such as a delete response (1057); reaching the block earlier throws because the
	 * lateinit is still uninitialised.
	 */
	private lateinit var enrolmentCompletionBlock: (SetupStatus) -> Unit
	/**
	 * Counts status responses and failed status calls, not requests sent; registerDevice does not
	 * reset it, so only the public setters bring it back to zero.
	 */
	@Volatile
	var pollCount = 0
	@Volatile
	private var partialStatus = DEFAULT_CODE
	/**
	 * Turns true when the count reaches 2 or a poll reports registered, and is sent as
	 * isSetupComplete in every later status request.
	 */
	@Volatile
	private var deviceRegistered = false
	val handler: Handler
	/**
	 * Stays -1 until the create response supplies the real id; status and data-sync requests are
	 * built from it.
	 */
	private var deviceId: Int
	/**
	 * Cleared by a registered poll result, REGISTRATIONSUCCESS or unregister; once false,
	 * pollRunnable stops rescheduling and later registered poll results no longer arm the
	 * data-sync timeout.
	 */
	@Volatile
	private var polling: Boolean
	@Volatile
	private var dataSyncPending: Boolean
	/**
	 * Each emit into this flow runs in a fresh IO coroutine launched from a BLE callback, so the
	 * order between separate emissions is not fixed.
	 */
	val resultFlow: EventFlow<Result<BleNotifyResult>>

	companion object {
		const val DEFAULT_CODE = 0
	}

	/**
	 * Handshake runners for polling and timeouts
	 */
	private val pollRunnable: Runnable = object : Runnable {
		override fun run() {
			Logger2.info("d", "Made a device status API call, pollcount: $pollCount")
			// The chain ends on its own once polling is false or more than 3 responses have been
			// counted. Because the count grows only on responses, slow responses can let several
			// requests go out at the same count.
			if (polling && pollCount <= 3) {
				SubscriptionManager.makeRequest(DeviceStateRequest(deviceId, false).apply {
					// deviceRegistered becomes true at a count of 2, so the request after that
					// tells the server setup is complete.
					isSetupComplete = deviceRegistered
				}, CameraRequestHandler.getInstance(), this@CameraEnrolmentRepository)
				// Example timeline: the first run comes 30 s after the create response, then runs
				// follow at 40 s, 50 s and so on, until notifyCompletion, a registration result or
				// unregister removes the runnable.
				handler.postDelayed(this, 10000L)
			}
		}
	}
	/** The registration wait: 30 s after it is posted, device status polling starts. */
	val registrationTimeout: Runnable
		get() = pollRunnable
	/**
	 * Asking starts a connection test: the camera's Wi-Fi status is read over Bluetooth (it comes
	 * back on resultFlow); false when it could not be read (no camera connected).
	 */
	val isTestRunning: Boolean
		get() = isWifiStatusReadable()

	/** Set when the data sync is being retried (RetryRegistrationAction). */
	var isDataSyncRetry = false
	/** How many times the registration was retried. */
	var retryCount = 0
	/** The registration state under the names the set-up steps use (IndoorDeviceStep). */
	var isRetryingRegistration: Boolean
		get() = isDataSyncRetry
		set(value) {
			isDataSyncRetry = value
		}
	var registrationPollCount: Int
		get() = pollCount
		set(value) {
			pollCount = value
		}
	var registrationRetryCount: Int
		get() = retryCount
		set(value) {
			retryCount = value
		}
	val registrationTimeoutRunnable: Runnable
		get() = pollRunnable

	/**
	 * No data-sync SignalR event within 140 s after registration: the data sync state is asked
	 * from the server (API 1068), and its response ends the enrolment.
	 */
	private val dataSyncTimeoutRunnable = Runnable {
		// The 1068 answer, handled in onCompleted, onApiFailed or onError2, decides the final
		// status; this runnable only sends the request.
		SubscriptionManager.makeRequest(DeviceConfigurationRequest(deviceId.toLong()), CameraRequestHandler.getInstance(), this)
	}

	/**
	 * Subscribes to the four SignalR object types that onResponse2 handles and installs this
	 * object as the BLE listener; unregister reverses both.
	 */
	init {
		// Register for SignalR event callbacks
		val eventsBroadcaster = EventsBroadcaster
		val ioDispatcher = DispatcherType.IO
		eventsBroadcaster.startCallJob(
			"REGISTRATIONSUCCESS",
			ioDispatcher, this
		)
		eventsBroadcaster.startCallJob(
			"REGISTRATIONFAILURE",
			ioDispatcher, this
		)
		eventsBroadcaster.startCallJob(
			"CHANGEREQUESTSUCCESS",
			ioDispatcher, this
		)
		eventsBroadcaster.startCallJob(
			"CHANGEREQUESTFAILURE",
			ioDispatcher, this
		)

		BleNetworkLogic.holder.getInstance()?.setBleListener(this)
		// Timers run on the main looper, and the completion block posts each status here as well,
		// so callers receive results on the main thread whichever thread delivered the API or
		// SignalR result.
		handler = Handler(Looper.getMainLooper())
		deviceId = -1
		polling = true
		dataSyncPending = true
		resultFlow = SessionManager.createEventFlow()
	}

	private fun fail(repository: CameraEnrolmentRepository) {
		repository.notifyCompletion(SetupStatus.Failure)
	}

	override fun onSubscribed(apiKey: Int) {

	}

	override fun onStatusChanged(errorCode: BleErrorCode?) {
		CoroutineScope(Dispatchers.IO).launch {
			Logger2.info("d", "errorCode: $errorCode")
			// Only these two codes are surfaced, each as a failed (false) write status for its
			// mode; onServiceDiscovered emits the matching true statuses, and all other codes are
			// only logged.
			when (errorCode) {
				BleErrorCode.ForgetWifi -> {
					resultFlow.emit(
						Result.Success(
							BLEWriteOperationStatus(
								BleOperationMode.BleForgetWiFiConnectionStatusMode,
								false
							)
						)
					)
				}
				BleErrorCode.EthernetSetup -> {
					resultFlow.emit(
						Result.Success(
							BLEWriteOperationStatus(
								BleOperationMode.BleEthernetSetupStatusMode,
								false
							)
						)
					)
				}
				else -> {

				}
			}
		}
	}

	override fun onError2(apiKey: Int, e: Exception?): Boolean {
		Logger2.error("d", "$e")
		// Keys not listed are ignored, and true is returned for every key.
		when (apiKey) {
			1068 -> {
				fail(this)
			}
			// Errors here are evaluated like failed status calls before the count advances, so the
			// flow ends once the poll limit is reached.
			1049 -> {
				checkRegistrationStatus(false)
				pollCount++
			}

			1046 -> {
				// A timeout, either thrown directly or given as the cause, yields TimeOut; any
				// other exception, including null, yields Failure. The block is called directly,
				// so queued handler runnables are not cleared.
				enrolmentCompletionBlock(
					if (e is SocketTimeoutException || e?.cause is SocketTimeoutException) {
						KibanaLogManager.logEventWithDefaults(
							"REGISTRATION",
							deviceId.toString(),
							"FAILED_TIMEOUT"
						)
						SetupStatus.TimeOut
					} else {
						KibanaLogManager.logEventWithDefaults(
							"REGISTRATION",
							deviceId.toString(),
							"FAILED_NETWORK_ERROR"
						)
						SetupStatus.Failure
					}
				)
				Logger2.info("d", "Device registration failed: $e")
			}
		}
		return true
	}

	override fun onApiFailed(apiKey: Int, ex: ApiFailedException?) {
		Logger2.error("d", "$ex")
		val status: SetupStatus
		// Keys 1049 and 1068 finish their own handling and return; only 1046 and 1057 reach
		// notifyCompletion with the chosen status, and unlisted keys are ignored.
		when (apiKey) {
			// Checks API call for polling device registration status
			1049 -> {
				checkRegistrationStatus(false)
				pollCount++
				return
			}
			1046 -> {
				Logger2.error("d", "Device registration failed: $ex")
				// Only a 400 result code maps to AlreadyRegisteredFailure; for example, 500 or a
				// null exception gives Failure.
				status = if (ex?.resultCode == 400) {
					SetupStatus.AlreadyRegisteredFailure
				} else SetupStatus.Failure
			}

			1057 -> {
				status = SetupStatus.Failure
			}
			1068 -> {
				Logger2.error("d", "Data Sync failed: $ex")
				// All pending runnables are cleared before DataSyncFailure is reported, so no
				// later timeout can report again.
				handler.removeCallbacksAndMessages(null)

				enrolmentCompletionBlock(SetupStatus.DataSyncFailure)
				return
			}
			else -> return
		}
		notifyCompletion(status)
	}

	override fun onLoadingStarted() {
		Logger2.info("d", "SignalR Disconnected")
	}

	override fun onLoadingFinished() {
		Logger2.info("d", "SignalR Initialized")
	}

	override fun onUpdateRequired() {
		Logger2.info("d", "SignalR Connected")
	}

	override fun onCharacteristicChanged(apiKey: Int, uuid: UUID?, bArr: ByteArray?) {
		Logger2.info("d", "uuid: $uuid | readValue: $bArr | diyMessageType: $apiKey")
		CoroutineScope(Dispatchers.IO).launch {
			// Both values are asserted with !!, so a null uuid or null bytes throw inside the
			// launched coroutine instead of being parsed.
			BleReadEventHandler(bArr!!, uuid!!, this@CameraEnrolmentRepository).handleReadEvent()
		}
	}

	override fun onDevicesListed(list: ArrayList<RawWiFiNetwork>?) {
		// A null list becomes an empty one, so an empty scan result is still emitted.
		CoroutineScope(Dispatchers.IO).launch { WifiScanResultEmitter(list.orEmpty(), this@CameraEnrolmentRepository).emitResult() }
	}

	override fun onConnectionStateChanged(mode: BleOperationMode?, status: BleConnectionState?) {
		CoroutineScope(Dispatchers.IO).launch {
			Logger2.info("d", "bleMode: $mode | bleStatus: $status")
			resultFlow.emit(Result.Success(BleConnectionStatus(mode, status)))
		}
	}

	override fun onPowerChanged(z: Boolean) {
		Logger2.info("d", "status: $z")
	}

	override fun onScanStarted() {
		Logger2.info("d", "onServiceDiscovered called")
	}

	override fun onBleDevicesFound(list: List<BleDevice>?) {
		Logger2.info("d", "bleDeviceList: $list")

	}

	/*
	Evaluates the poll count after a failed or negative device status check.
	 */
	private fun checkRegistrationStatus(isTimeOut: Boolean) {
		// The count is read as it stands: a successful status response has already incremented it,
		// while a failed call has not. Example with unregistered answers: counts 0 and 1 do
		// nothing, 2 sets deviceRegistered, and 3 ends the flow.
		if (pollCount == 2) {
			deviceRegistered = true
		} else if (pollCount >= 3) {
			// isTimeOut is true only when the server answered but reported the device
			// unregistered; that ends as a partial-registration status, whereas failed calls end
			// as Failure.
			if (isTimeOut) {
				notifyCompletion(
					if (partialStatus == 1)
						SetupStatus.PartialRegistrationFilureError
					else SetupStatus.PartialRegistrationError
				)
			} else fail(this)
		} else {
			Logger2.debug("d", "Do nothing")
		}
	}

	/**
	 * Make API call to delete the registered device
	 */
	fun deleteDevice() {
		Logger2.info("d", "makeDeleteDeviceApiCall")
		// Deletes the id AppSettings currently holds, which onCompleted stores from the create
		// response; success is handled under 1057.
		SubscriptionManager.makeRequest(
			DeviceIdRequest("${AppSettings.getInstance().currentDeviceId}"),
			CameraRequestHandler.getInstance(),
			this
		)
	}

	override fun onResponse2(model: BaseResponseModel?) {
		val signalREvent = model as? SignalREventResponse
		Logger2.debug(
			"d", "SignalR recieved: " +
					"$model"
		)
		val entId = signalREvent?.entityInfo?.entityId
		// Events are dropped unless they carry the id stored from the create response, so signals
		// for other devices never change state.
		if (signalREvent == null || entId == null || entId != AppSettings.getInstance().currentDeviceId) {
			Logger2.debug(
				"d", "Not relevant SignalR recieved for: " +
						"$entId"
			)
			return
		}
		when (signalREvent.getObjectType()) {
			// Registration succeeded via SignalR
			"REGISTRATIONSUCCESS" -> {
				Logger2.debug("d", "Recieved REGISTRATIONSUCCESS Signal-R")
				// Only the poll runnable is removed here, and then the same 140 s data-sync
				// timeout that a registered poll result uses is armed.
				polling = false
				handler.removeCallbacks(pollRunnable)
				/**
				 * Waiting for datasync post registration
				 */
				Logger2.debug("d", "Waiting for CHANGEREQUESTSUCCESS Signal-R for home.do.datasync")
				handler.postDelayed(dataSyncTimeoutRunnable,
					140000L
				)
			}
			// Data sync succeeded via SignalR
			"CHANGEREQUESTSUCCESS" -> {
				// Only change requests whose action contains home.do.datasync, ignoring case,
				// finish enrolment; other change requests are ignored.
				if (signalREvent.action?.contains("home.do.datasync", true) == true) {
					Logger2.debug(
						"d",
						"Recieved home.do.datasync Signal-R: ${signalREvent.action ?: "CHANGEREQUESTSUCCESS"}"
					)
					handler.removeCallbacks(dataSyncTimeoutRunnable)
					// Only the data-sync timeout is removed before Success is reported; any other
					// queued runnables stay in place.
					enrolmentCompletionBlock(SetupStatus.Success)
					dataSyncPending = false
				}
			}

			// Registration failed via SignalR
			"REGISTRATIONFAILURE" -> {
				Logger2.debug("d", "Recieved REGISTRATIONFAILURE Signal-R")
				fail(this)
			}
			// Data sync failed via SignalR
			"CHANGEREQUESTFAILURE" -> {
				Logger2.debug("d", "Recieved home.do.datasync Signal-R: ${signalREvent.action ?: "CHANGEREQUESTFAILURE"}")
				// The event is logged before this filter, so non-datasync failures appear in the
				// log but change nothing.
				if (signalREvent.action?.contains("home.do.datasync", true) == true) {
					fail(this)
				}
			}
		}
	}

	private fun notifyCompletion(status: SetupStatus) {
		// Clearing every queued runnable first means no later poll or data-sync timeout can report
		// a second status after this one.
		handler.removeCallbacksAndMessages(null)
		enrolmentCompletionBlock(status)
	}

	override fun onServiceDiscovered(uuid: UUID?, mode: BleOperationMode?) {
		Logger2.info("d", "uuid: $uuid | mode: $mode")
		CoroutineScope(Dispatchers.IO).launch {
			// Notifications for any other UUID are ignored; each listed mode emits a successful
			// (true) write status, mirroring the false statuses from onStatusChanged.
			if (uuid == BleUuids.UUID_B871) {
				when (mode) {
					BleOperationMode.BLEOffCommand -> {
						resultFlow.emit(
							Result.Success(
								BLEWriteOperationStatus(
									BleOperationMode.BLEOffCommand,
									true
								)
							)
						)
					}
					BleOperationMode.BleForgetWiFiConnectionStatusMode -> {
						resultFlow.emit(
							Result.Success(
								BLEWriteOperationStatus(
									BleOperationMode.BleForgetWiFiConnectionStatusMode,
									true
								)
							)
						)
					}
					BleOperationMode.BleEthernetSetupStatusMode -> {
						resultFlow.emit(
							Result.Success(
								BLEWriteOperationStatus(
									BleOperationMode.BleEthernetSetupStatusMode,
									true
								)
							)
						)
					}
					else -> {
						Logger2.info("d", "unhandled mode: $mode")
					}
				}
			}
		}
	}
	/**
	 * Requests network info for the device.
	 *
	 * @param deviceId The ID of the device for which to request network info.
	 * @param deviceName The name of the device for which to request network info.
	 * @param callback The callback to be invoked upon receiving the result.
	 */
	fun requestDeviceStatus(
		deviceId: Int,
		deviceName: String?,
		callback: ((WifiConnectionInfo?, EthernetConnectionInfo?) -> Unit)?
	) {
		val request = QosDetailsRequest(deviceId)
		UnicornCameraController.fetchQosDetails(object : ResultCallback {
			override fun onApiError(apiKey: Int, ex: ApiFailedException) {
				Logger2.error("d", "onApiFailure... " + "apiKey :: " + apiKey + " " + "ResultCode" + ex.resultCode)
				callback?.invoke(null, null)
			}

			override fun onFailure5(apiKey: Int, ex: Exception) {
				Logger2.error("d", "onExceptionReceived... apiKey :: $apiKey Exception${ex.message}")
				callback?.invoke(null, null)
			}

			override fun onSuccess(responseModel: BaseResponseModel) {
				Logger2.info(
					"o0",
					"onDataReceived... " + "apiKey :: " + responseModel.apiKey
				)
				// Any other response type leaves both values null, so the callback receives (null,
				// null), just as on errors.
				val unicornGetQosDetails = responseModel as? UnicornGetQosDetails
				var wifiInfo: WifiConnectionInfo? = null
				var networkInfo: EthernetConnectionInfo? = null
				unicornGetQosDetails?.run {
					val ipAddress = ipAddress
					// Example: "connected" gives 1, "link" gives 2, and anything else, including
					// null, gives 0; the Ethernet block below uses the same mapping.
					val wifiConnectionStatus: Int = when (commState) {
						"connected" -> {
							1
						}
						"link" -> {
							2
						}
						else -> {
							0
						}
					}
					wifiInfo = WifiConnectionInfo(
						ipAddress,
						deviceName,
						ssid,
						rssi.toInt(),
						wifiConnectionStatus
					)
					// AppSettings is updated only when Ethernet details are present; without them
					// only wifiInfo is returned and the stored values stay unchanged.
					ethernet?.run {
						val netmask = netmask
						val ethernetConnectionStatus: Int = when (commState) {
							"connected" -> {
								1
							}
							"link" -> {
								2
							}
							else -> {
								0
							}
						}
						// The flag is a string compared exactly, so only "true" gives 1, while
						// "false", "TRUE" or null give 0.
						val dhcp = dhcp == "true"
						// A missing MAC falls back to the device name passed in.
						val ethernetInfo = EthernetConnectionInfo(
							gatewayIpAddress,
							ipV4Address,
							mac ?: deviceName,
							ethernetConnectionStatus,
							netmask,
							if (dhcp) 1 else 0
						)
						networkInfo = ethernetInfo
						val appSettings = AppSettings.getInstance()
						appSettings.ethernetSecurityInfo = EthernetSecurityInfo(dns1, dns2)
						AppSettings.getInstance().networkInfo = ethernetInfo
						AppSettings.getInstance().wifiInfo = wifiInfo
					}
				}
				callback?.invoke(wifiInfo, networkInfo)
			}
		}, request);

	}

	fun isConnected(): Boolean {
		// False when BleNetworkLogic has no instance.
		return BleNetworkLogic.holder.getInstance()?.isBleConnected() ?: false
	}

	/**
	 * @return true if we are readable.
	 */
	fun isEthernetStatusReadable(): Boolean {
		// False when there is no BleNetworkLogic instance; otherwise the result of
		// readCharacteristic is returned.
		return BleNetworkLogic.holder.getInstance()?.readCharacteristic(BleUuids.UUID_READ_ETHERNET_STATUS_1_DETAILS) ?: false
	}

	/**
	 * @return true if we are readable.
	 */
	fun isWifiStatusReadable(): Boolean {
		return BleNetworkLogic.holder.getInstance()?.readCharacteristic(BleUuids.UUID_READ_WIFI_STATUS) ?: false
	}

	/*
	Trigger registration process.
	 */
	fun registerDevice(
		deviceVariant: String,
		onComplete: ((SetupStatus) -> Unit)?
	) {
		/* invoke the provided block with handler */
		enrolmentCompletionBlock = {
			handler.post(TaskRunner(6, it, onComplete))
		}
		// API call for device registration
		val devName: String = AppSettings.getInstance()?.deviceName ?: ""
		// A missing name or fingerprint is sent as an empty string; the completion block assigned
		// above wraps onComplete so every status is posted through the handler.
		val mFingerprint: String = AppSettings.getInstance()?.fingerprint ?: ""
		val request = DeviceCreateRequest(
			devName, mFingerprint, "home.dt.unicorn",
			deviceVariant, SessionManager.currentSession(), emptyList(),
		)
		FileLogger.log("UnicornDoorbell - Provisoning Invoked")
		Logger2.info("d", "Made a device registration API call")
		// The create response is handled under 1046 in onCompleted on success and in onApiFailed
		// or onError2 on failure.
		SubscriptionManager.makeRequest(
			request,
			CameraRequestHandler.getInstance(), this
		)
	}

	/*
	Unregister broadcasts(for SignalR events)
	 */
	fun unregister() {
		BleNetworkLogic.holder.getInstance()?.listener = null
		// This undoes the listener and SignalR registrations made in init and drops queued handler
		// runnables.
		EventsBroadcaster.cancelCallJobs(this)
		polling = false
		handler.removeCallbacksAndMessages(null)
	}

	override fun onCompleted(model: BaseResponseModel?) {
		// A null model is ignored.
		val model = model ?: return
		when (model.apiKey) {
			// Registration request accepted
			1046 -> {
				val transactionResponse = model as? TransactionResponse
				transactionResponse?.let {
					// The id is kept both here, for status and data-sync requests, and in
					// AppSettings, which the SignalR filter and deleteDevice read.
					deviceId = it.deviceId
					AppSettings.getInstance().currentDeviceId = deviceId

					// Post registration response, waiting for signal R
					Logger2.debug("d", "Waiting for REGISTRATIONSUCCESS Signal-R")

					// After 30 sec delay, below runnable will fetch device status using API call
					// Callback: onCompleted(DeviceStatus)
					handler.postDelayed(pollRunnable,
						30000L
					)
				}
			}
			// Check if registration success after timeout/SignalR
			1049 -> {
				val deviceStatusResponse = model as? DeviceStatus
				deviceStatusResponse?.let {
					// The count grows before checkRegistrationStatus runs, unlike in the failure
					// paths.
					pollCount++
					Logger2.debug(
						"d", "Registration status via API call: " +
								"${deviceStatusResponse.registered}"
					)
					if (!deviceStatusResponse.registered) {
						checkRegistrationStatus(true)
					} else if (polling) {
						polling = false
						// Clears the repeating poll and anything else queued, then sends one more
						// status request and arms the data-sync timeout.
						handler.removeCallbacksAndMessages(null)
						// update registration state
						if (deviceRegistered == false) {
							deviceRegistered = true
						}
						// Request device status with the updated registration state
						SubscriptionManager.makeRequest(DeviceStateRequest(deviceId, false).apply {
							isSetupComplete = deviceRegistered
						}, CameraRequestHandler.getInstance(), this)

						/**
						 * Waiting for datasync post registration
						 */
						Logger2.debug(
							"d",
							"Waiting for CHANGEREQUESTSUCCESS Signal-R for home.do.datasync"
						)
						handler.postDelayed(
							dataSyncTimeoutRunnable,
							140000L
						)
					}
				}
			}

			// Delete device success
			1057 -> {
				val deviceDeleted = model as? DeviceDeletedEvent
				deviceDeleted?.let {
					// A delete success ends the flow with ReInstall and goes straight to the
					// completion block without clearing the handler.
					enrolmentCompletionBlock(SetupStatus.ReInstall)
				}
			}

			//Data Sync
			1068 -> {
				val camDevice = model as? CameraDevice ?: return
				Logger2.debug(
					"d", "Data sync status via API call: " +
							"${camDevice.dataSyncInfo?.state ?: "Not recieved"}"
				)
				// The state is matched by containment, ignoring case, so for example "completed"
				// counts; a missing dataSyncInfo or state is treated as failure.
				if (camDevice.dataSyncInfo?.state?.contains("Completed", true) == true) {
					dataSyncPending = false
					enrolmentCompletionBlock(SetupStatus.Success)
				} else {
					handler.removeCallbacksAndMessages(null)
					enrolmentCompletionBlock(SetupStatus.DataSyncFailure)
				}
			}
		}
	}
}
