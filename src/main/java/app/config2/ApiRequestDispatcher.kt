/*
 * Routes each request model to the server call its integer apiKey selects, as a RequestHandler,
 * and sends every result through one shared PanelUserCallback to SubscriptionManager.publish. Some
 * keys go to helper objects (EulaManager, PanelRequestHandler, NotificationRequests and others)
 * along with that callback. The rest fetch a manager interface from ApiManagerProvider, build a
 * call and enqueue it with a callback that holds the request and its retry count. The static
 * makeRequest is a separate path straight into SubscriptionManager and does not pass through
 * handle.
 */
package app.config2

import android.content.Context
import api.ApiManagerProvider
import app.auth3.enqueue
import app.cache.error.CacheClearedException
import callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.request.location.GetLocationRequest
import com.caldeto.tc2.core.data.model.request.location.LocationSyncStatusRequest
import com.caldeto.tc2.core.data.model.request.location.SyncLocationInfoRequest
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.network.dealer.IDealerApiManager
import com.caldeto.tc2.network.notifications.INotificationManager
import com.caldeto.tc2.network.service.IServiceManager
import com.caldeto.tc2.network.user.IUserManager
import app.data.request.GeofenceRequest
import app.dealer.DealerMessageCallback
import app.dealer.InterfaceSchemaCallback
import app.dealer.UpdateDealerMessageCallback
import app.api.error.ApiFailedException
import eula.EulaManager
import geofence2.GeofenceSaver
import app.home3.HomeApiHandler
import app.securitycard.request.ImageRequestHandler
import location.RequestHandler
import logging.Logger
import app.notifications.NotificationRequests
import notifications.PauseNotificationCallback
import app.panel.PanelRequestHandler
import requests.IdRequestModel
import app.request2.DeviceRequest
import app.request2.LogoutRequest2
import app.request.ChangePasswordRequest
import app.request.GetDealerMessagesRequest
import app.request.GetNotificationStatusRequest
import app.request.GetServiceVersionRequest
import app.request.InterfaceSchemaRequest
import app.request.NotificationStatusRequest
import app.request.ClipRequestModel
import app.schema.SchemaCallback
import session.SessionManager
import app.api2.SubscriptionManager
import request.model.FlaggedRequestModel
import request.model.TimestampRangeRequestModel
import app.analytics.AuthorityCallback

/**
 * Callers reach handle through the shared instance from getInstance, though the public constructor
 * also allows separate instances, each with its own callback.
 */
class ApiRequestDispatcher: RequestHandler() {


	companion object {
		private const val TAG = "a"

		/**
		 * Public and mutable, so Java code can read, replace or clear it; getInstance builds a new
		 * dispatcher whenever it finds null.
		 */
		@JvmField
		var instance: ApiRequestDispatcher? = null

		/**
		 * Hands a request to SubscriptionManager with the given handler, as the thermostat schedule
		 * and notification switches call it.
		 */
		@JvmStatic
		@JvmOverloads
		fun makeRequest(model: com.caldeto.tc2.core.data.model.BaseRequestModel, handler: location.RequestHandler,
				callback: app.api2.SubscriptionCallback, allowMultiple: Boolean = false) {
			// @JvmOverloads gives Java callers a three-argument form in which allowMultiple is
			// false; the flag is passed on unchanged.
			SubscriptionManager.INSTANCE.makeRequest(model, handler, callback, allowMultiple)
		}

		@JvmStatic
		fun getInstance(): ApiRequestDispatcher {
			// Created on the first call, and again after the field has been set back to null.
			if (instance == null) {
				instance = ApiRequestDispatcher()
			}

			return instance!!
		}
	}
	/**
	 * One stateless instance serves every request this dispatcher sends, so all results end up in
	 * the same publish calls.
	 */
	@JvmField
	val callback = PanelUserCallback()

	override fun handle(model: BaseRequestModel) {
		// A key with no branch does nothing: no call is made and nothing is published.
		when (model.apiKey) {
			18 -> {
				Logger.info(TAG, "Enter getServiceVersion")
				val request = model as GetServiceVersionRequest
				Logger.info("b", "Enter getServiceVersion")
				// The run block lets return@run skip only the call when the manager is
				// unavailable, so the outer Exit log still runs.
				run {
					val manager = try {
						ApiManagerProvider.getManager(IServiceManager::class.java)
					} catch (e: CacheClearedException) {
						Logger.error("b", "CacheClearedException")
						return@run
					}
					// The empty IntArray and the request's retry count go into the callback
					// together with the request itself.
					manager.getServiceVersion()
						.enqueue(SchemaCallback(request.getmNumberOfRetries(), IntArray(0), callback, request))
					Logger.info("b", "Exit getServiceVersion")
				}
				Logger.info(TAG, "Exit getServiceVersion")
			}

			24 -> {
				Logger.debug(TAG, "Enter changePassword")
				val request = model as ChangePasswordRequest
				Logger.debug("e", "Enter changePassword")
				run {
					val manager = try {
						ApiManagerProvider.getManager(IUserManager::class.java)
					} catch (e: CacheClearedException) {
						Logger.error("e", "CacheClearedException")
						return@run
					}
					manager.updatePassword(request.oldPassword, request.newPassword, request.userId, request.userName)
						.enqueue(AuthorityCallback(request.getmNumberOfRetries(), IntArray(0), callback, request))
					Logger.debug("e", "Exit changePassword")
				}
				Logger.debug(TAG, "Exit changePassword")
			}

			12 -> {
				Logger.debug(TAG, "Enter getEula")
				val request = model as FlaggedRequestModel
				EulaManager.requestEulaInfo(callback, request)
			}

			4 -> {
				Logger.debug(TAG, "Enter getEulaText")
				val request = model as TimestampRangeRequestModel
				EulaManager.requestEulaText(callback, request)
			}

			11 -> {
				val request = model as GetLocationRequest
				HomeApiHandler.requestLocation(callback, request)
			}

			6 -> {
				// This is the only branch that locks the dispatcher, so two location-status
				// requests on one instance cannot start initiateLocationStatus at the same time.
				synchronized(this) {
					Logger.debug(TAG, "Enter getSyncData")
					val request = model as LocationSyncStatusRequest
					PanelRequestHandler.initiateLocationStatus(callback, request)
				}
			}

			7 -> {
				Logger.debug(TAG, "Enter syncLocation")
				val request = model as SyncLocationInfoRequest
				PanelRequestHandler.initiateLocationSync(callback, request)
			}

			15 -> {
				val logoutRequest = model as LogoutRequest2
				// Logout is the only branch that uses a ResponseRelay wrapping this dispatcher in
				// place of the shared callback.
				PanelRequestHandler.requestLogout(ResponseRelay(this), logoutRequest)
			}

			31 -> {
				val updateEmailSmsNotificationRequest = model as NotificationStatusRequest
				Logger.info("e", "Enter updateEmailSmsNotificationStatus")
				val manager = try {
					ApiManagerProvider.getManager(INotificationManager::class.java)
				} catch (e: CacheClearedException) {
					Logger.error("e", "caught cache clear exception")
					// A plain return leaves handle altogether; no callback is enqueued, so nothing
					// is published for this request.
					return
				}
				// The arguments 1 and 0 are fixed; the request adds only its retry count and
				// itself, both handed to the callback.
				manager.pauseNotification(1, 0)
					.enqueue(PauseNotificationCallback(updateEmailSmsNotificationRequest.getmNumberOfRetries(),
						IntArray(0), callback, updateEmailSmsNotificationRequest))
				Logger.info("e", "Exit updateEmailSmsNotificationStatus")
			}

			30 -> {
				Logger.debug(TAG, "Enter getNotificationStatus")
				val getNotificationStatusRequest = model as GetNotificationStatusRequest
				NotificationRequests.requestNotificationStatus(callback, getNotificationStatusRequest)
			}

			1012 -> {
				val updatePushNotificationRequest = model as IdRequestModel
				NotificationRequests.requestUpdatePushNotificationSubscription(callback, updatePushNotificationRequest)
			}

			28 -> {
				Logger.debug(TAG, "Enter getImage")
				val getImageRequest = model as DeviceRequest
				ImageRequestHandler.requestImage(callback, getImageRequest)
			}


			42 -> {
				Logger.info(TAG, "Enter saveGeofenceStatus")
				val saveGeofenceRequest = model as GeofenceRequest
				GeofenceSaver.saveGeofenceInfo(callback, saveGeofenceRequest)
				Logger.info(TAG, "Exit saveGeofenceStatus")
			}

			84 -> {
				val getInterfaceSchemaRequest = model as InterfaceSchemaRequest
				val manager = try {
					ApiManagerProvider.getManager(IDealerApiManager::class.java)
				} catch (e: CacheClearedException) {
					Logger.error("d", "CacheClearedException")
					return
				}
				val schemaCallback = InterfaceSchemaCallback(getInterfaceSchemaRequest.getmNumberOfRetries(),
					IntArray(0), callback, getInterfaceSchemaRequest)
				// The location comes from the session, not from the request.
				val locationId = SessionManager.getLocationId()
				val context: Context = ApplicationHolder.mSharedInstance.appContext
				// Density picks the schema code: 4.0 or more gives 36, 3.0 to under 4.0 gives 35,
				// 2.0 to under 3.0 gives 34, and anything lower gives 33, so 2.75 gives 34 and 1.5
				// gives 33.
				val density = context.resources.displayMetrics.density
				// Schema variant depends on the screen density bucket
				manager.getInterfaceSchema(locationId,
					if (density >= 4.0f) 36
					else if (density >= 3.0f) 35
					else if (density >= 2.0f) 34 else 33).enqueue(schemaCallback)
			}

			85 -> {
				val getDealerMessagesRequest = model as GetDealerMessagesRequest
				val manager = try {
					ApiManagerProvider.getManager(IDealerApiManager::class.java)
				} catch (e: CacheClearedException) {
					Logger.error("d", "CacheClearedException")
					return
				}
				// DealerMessageCallback takes the request before the callback, unlike the other
				// callbacks built in this method.
				val messagesCallback = DealerMessageCallback(getDealerMessagesRequest.getmNumberOfRetries(),
					IntArray(0), getDealerMessagesRequest, callback)
				manager.getDealerMessages(SessionManager.getLocationId())
					.enqueue(messagesCallback)
			}

			86 -> {
				val updateDealerMessageRequest = model as ClipRequestModel
				val manager = try {
					ApiManagerProvider.getManager(IDealerApiManager::class.java)
				} catch (e: CacheClearedException) {
					Logger.error("d", "CacheClearedException")
					return
				}
				val updateCallback = UpdateDealerMessageCallback(updateDealerMessageRequest.getmNumberOfRetries(),
					IntArray(0), callback, updateDealerMessageRequest)
				// Only clipId is read from the request; the location again comes from the session.
				manager.updateDealerMessages(SessionManager.getLocationId(), updateDealerMessageRequest.clipId)
					.enqueue(updateCallback)
			}
		}
	}


	/**
	 * Passes each of the three outcomes to the matching SubscriptionManager.publish overload and
	 * keeps no state of its own.
	 */
	class PanelUserCallback: ResultCallback {

		override fun onApiError(operationLevel: Int, exception: ApiFailedException) {
			Logger.info(TAG, "Entered syncPanelUser: onApiFailure ")
			// The operation level goes on with the exception, so subscribers can tell which
			// failure it was.
			SubscriptionManager.publish(operationLevel, exception)
		}

		override fun onExceptionReceived(errorValue: Int, error: Exception) {
			Logger.info(TAG, "Entered syncPanelUser: onExceptionReceived ")
			SubscriptionManager.publish(errorValue, error)
		}

		/**
		 * Success sends the response alone, with no level or key.
		 */
		override fun onSuccess(response: BaseResponseModel) {
			Logger.info(TAG, "Entered syncPanelUser: onDataReceived ")
			SubscriptionManager.publish(response)
		}
	}
}
