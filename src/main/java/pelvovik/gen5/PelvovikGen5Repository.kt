/*
 * Runs the Gen5 doorbell onboarding flows against CamerasManager: starting a firmware migration
 * and polling the device list until it holds only Gen5 devices, and registering a newly created
 * Gen5 device found by polling. Each flow sends its own requests and maps the result to a
 * MigrationStatus or a registration result. State lives in this singleton object and is shared
 * across calls. registerNewDevice reads onboardingType and migrationStartDate, so callers set
 * them, possibly through the migrationRequestType and startTimestamp aliases, before polling for a
 * new device.
 */
package pelvovik.gen5

import api.request.DeviceCreateRequest
import app.api.error.ApiFailedException
import app.camera2.CamerasManager
import com.caldeto.tc2.core.data.model.Result
import com.caldeto.tc2.ellefen.data.model.response.PelvovikGen5DeviceItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import logging.Logger2
import app.analytics.AppHelper.newTrackingEvent
import session.SessionManager
import lannovex.Gen5MigrationRequestBody
import lannovex.MigrationRequestType
import lannovex.MigrationStatus
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal object PelvovikGen5Repository {
    private val TAG = PelvovikGen5Repository::class.simpleName

    internal var lastStatusMessage: String? = null

    /**
     * Lower bound for new devices: only items whose parsed createdAt is strictly after this date
     * pass the filter in registerNewDevice.
     */
    internal var migrationStartDate: Date? = null

    internal var pollStartTime: Long? = null

    /**
     * When null, registerNewDevice falls back to PELVOVIK_GEN5_ACCOUNT_LINKING, both for the list
     * query and for the onboardingType sent at registration.
     */
    internal var onboardingType: MigrationRequestType? = null

    /** The onboarding type under the name the linking screens set it by. */
    internal var migrationRequestType: MigrationRequestType?
        get() = onboardingType
        set(value) {
            onboardingType = value
        }

    /** When the doorbell was sent its Wi-Fi; only devices created after it count as new. */
    internal var startTimestamp: Date?
        get() = migrationStartDate
        set(value) {
            migrationStartDate = value
        }

    /** The provisioning (invite) token fetched at the start of a Gen5 registration. */
    internal var inviteToken: String? = null

    /** Id of the Gen5 doorbell camera being set up, once known. */
    internal var cameraId: Long? = null


    /**
     * Maps the HTTP code from the migration start call: 200 or 204 gives success; 400, 428 or 500
     * give INVALID_CREDS; anything else, e.g. 401 or 503, gives FAILED.
     */
    private fun statusFromCode(code: Int): MigrationStatus {
        return when (code) {
            200, 204 -> MigrationStatus.SUCESS
            400, 428, 500 -> MigrationStatus.INVALID_CREDS
            else -> MigrationStatus.FAILED
        }
    }

    /**
     * Returns false only when the list fetch fails with an ApiFailedException whose resultCode is
     * 428. A success, or any other error such as a 500 or a non-API exception, is reported as
     * already linked.
     */
    suspend fun checkAccountAlreadyLinked() : Boolean {
        //checking 428 as a failure case.
        val response = CamerasManager.fetchPelvovikGen5DeviceList(MigrationRequestType.PELVOVIK_GEN5_ACCOUNT_LINKING.value)
        return if (response is Result.Error) {
            val exception = response.exception
            return if (exception is ApiFailedException && exception.resultCode == 428) {
                false
            } else { true }
        } else { true }
    }

    /**
     * Sends a single AL start request and returns the mapped status, with none of the waiting or
     * polling done in migrateGen5Device.
     */
    suspend fun forceAlMigration(username: String, password: String): MigrationStatus {
        Logger2.debug(TAG, "[Pelvovik Migration] Starting Gen1 Force AL Migration")
        val reqEvent = newTrackingEvent(MigrationRequestType.MIGRATION_AL, username, password)
        val response = CamerasManager.gen5Migration(Gen5MigrationRequestBody(reqEvent))
        Logger2.debug(TAG, "[Pelvovik Migration] response status code: $response")
        val status = statusFromCode(response)
        Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration start status $status")
        return status
    }

    suspend fun migrateGen5Device(migrationType: MigrationRequestType, username: String, password: String): MigrationStatus {
        Logger2.debug(TAG, "[Pelvovik Migration] Starting Gen5 Migration for $migrationType")
        //create new FW migration request(start migration api)
        val reqEvent = newTrackingEvent(migrationType, username, password)
        val startResponse = CamerasManager.gen5Migration(Gen5MigrationRequestBody(reqEvent))
        Logger2.debug(TAG, "[Pelvovik Migration] response status code: $startResponse")
        val status = statusFromCode(startResponse)
        Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration start status $status")

        // Only a successful start leads to the wait and polling; INVALID_CREDS and FAILED return
        // at once without calling the end API.
        if (status != MigrationStatus.SUCESS) {
            return status //possible failure status - INVALID_CREDS, FAILED
        }

        Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration, initiating 2 min delay for firmware migration")
        delay(120000L)
        Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration, initiating 4 min polling")
        val maxRetry = 12L // '12' will marke it as FAILED in case of Gen5 is not found in the list.
        // Timing: after the 2 minute wait, the first list is fetched at once, and each of the 12
        // passes then waits 20 s, so polling spans about 12 × 20 = 240 s.
        var response = CamerasManager.fetchPelvovikGen5DeviceListResponse(migrationType.value) // initiating 1st call right away
        for (i in 1L..maxRetry) {
            val deviceList = response?.body()
            Logger2.debug(TAG, "[Pelvovik Migration] poll-counter: $i, device list recieved: $deviceList , res: $response")
            // A pass succeeds only on HTTP 200 with a non-null body that is empty or whose every
            // deviceTypeId equals the Gen5 type, ignoring case. For example, a list holding one
            // Gen5 and one other device fails this pass.
            val migrationSuccess = if (response != null && response.code() == 200) {
                response.body()?.let { list ->
                    val isEmpty = list.isEmpty()
                    val areAllGen5 = if (list.isNotEmpty()) {
                        list.all { "home.dt.skybellgen5".equals(it.deviceTypeId, ignoreCase = true) } // check if all devices in list are gen5 only or not
                    } else { true }
                    Logger2.debug(TAG, "[Pelvovik Migration] isMigrationSuccessful: deviceCount: ${list.size}, (isEmpty||areAllGen5)= ${(isEmpty || areAllGen5)} => isEmpty: $isEmpty, areAllGen5: $areAllGen5")
                    (isEmpty || areAllGen5)
                } ?: false // listing null case
            } else {
                Logger2.debug(TAG, "[Pelvovik Migration] isMigrationSuccessful: false => code = ${response?.code()}")
                false // any response code other than 200
            }
            // SUCCESS case in the middle of polling
            if (migrationSuccess) {
                Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration successfully completed")
                return MigrationStatus.SUCESS
            }

            // wait 20 seconds before the next poll
            delay(20000L)
            // The last pass breaks after its delay without fetching again, so the response logged
            // below is the one from the 12th poll.
            if (i == maxRetry) {
                break
            } else {
                response = CamerasManager.fetchPelvovikGen5DeviceListResponse(migrationType.value)
            }
        }
        Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration failed status $response, body:  ${response?.body()}")

        //end migration api
        val reqStopMigrationType =
            if (migrationType == MigrationRequestType.MIGRATION_AP) MigrationRequestType.MIGRATION_REQUESTEND_AP
            else MigrationRequestType.MIGRATION_REQUESTEND_AL
        // The end request type comes from the branch above: MIGRATION_AP ends with
        // MIGRATION_REQUESTEND_AP, and every other type ends with MIGRATION_REQUESTEND_AL. The end
        // call's result is only logged, and FAILED is returned whatever it is.
        val reqStopEvent = newTrackingEvent(reqStopMigrationType, username, password)
        val resStopResponse = CamerasManager.gen5MigrationEnd(Gen5MigrationRequestBody(reqStopEvent))
        Logger2.debug(TAG, "[Pelvovik Migration] Gen5 Migration end status $resStopResponse")
        return MigrationStatus.FAILED
    }



    /**
     * Runs on Dispatchers.IO and returns registerDevice's result for the first poll that finds
     * exactly one new device. It returns null if the coroutine is inactive at the start or between
     * polls, or after 18 polls with no match.
     */
    suspend fun registerNewDevice(extraParams : Map<String, Any>) = withContext(Dispatchers.IO) {
        if (!isActive) {
            Logger2.debug(TAG, "Coroutine active status is $isActive. Hence, returning with null.")
            return@withContext null
        }
        val maxTimeout = 18L // up to 18 polls, 20 seconds apart
        var response = CamerasManager.fetchPelvovikGen5DeviceList((onboardingType ?: MigrationRequestType.PELVOVIK_GEN5_ACCOUNT_LINKING).value)
        for (i in 1L..maxTimeout) {
            Logger2.debug(TAG, "Request Counter: $i, coroutineStatus: $isActive, response: ${if (response is Result.Success) response.data else null}")
            val result = if (response is Result.Success) {
                // Parses createdAt with milliseconds and a literal Z, in UTC. A timestamp that
                // does not match this pattern throws ParseException, is logged and treated as
                // null, and its device is dropped from the candidates.
                val newGen5 = response.data.filter {
                    // createdAt is an ISO-8601 UTC timestamp
                    val createdDate = try {
                        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
                        format.timeZone = TimeZone.getTimeZone("UTC")
                        format.parse(it.createdAt)
                    } catch (e: ParseException) {
                        Logger2.error("g", "Exception while parsing date format " + e.message)
                        null
                    }
                    createdDate?.after(migrationStartDate) ?: false
                }
                // Exactly one new device is required. Zero matches, or two or more created after
                // the start date, both count as not found and lead to another poll.
                if (newGen5.size == 1) {
                    Result.Success(newGen5.single())
                }
                else {
                    Result.Error(Exception("new device not found: $response"))
                }
            } else {
                Result.Error(Exception("new device not found: $response"))
            }

            if (result is Result.Success<PelvovikGen5DeviceItem>) {
                Logger2.debug(TAG, "Polling result: $result")
                val newDeviceId = result.data
                val status = onboardingType ?: MigrationRequestType.PELVOVIK_GEN5_ACCOUNT_LINKING
                val name = newDeviceId.name
                val seriallNumber = newDeviceId.serialNumber
                val identifier = newDeviceId.identifier
                val linkedLocId = SessionManager.getCurrentLocationId()
                // Partner serial, partner device id and onboarding type go first. extraParams is
                // added last, so a caller's entry with the same key replaces these values.
                val extraInfo = HashMap<String, Any?>()
                extraInfo["partnerserialNumber"] = seriallNumber
                extraInfo["partnerDeviceId"] = newDeviceId.partnerDeviceId
                extraInfo["onboardingType"] = status.value
                extraInfo.putAll(extraParams)
                // The registration uses the device's name and identifier, the Gen5 type id and the
                // session's current location id.
                val deviceRegistrationResponse = CamerasManager.registerDevice(
                    DeviceCreateRequest(
                        name, identifier, "home.dt.skybellgen5", null, linkedLocId, extraInfo
                    )
                )
                Logger2.debug(TAG, "Gen5 device got registered with deviceId: $deviceRegistrationResponse")
                return@withContext deviceRegistrationResponse
            } else {
                // The delay runs before the last-pass check, so a final miss still waits 20 s
                // before returning null. That gives up to 18 fetches over roughly 18 × 20 = 360 s.
                delay(20000L) // polling after every 20 seconds
                if (i == maxTimeout) {
                    break
                }
                // Checked again before each refetch, so an inactive coroutine returns null instead
                // of fetching another list.
                if (!isActive) {
                    Logger2.debug(TAG, "Coroutine active status is $isActive. Hence, returning with null.")
                    return@withContext null
                }
                response = CamerasManager.fetchPelvovikGen5DeviceList((onboardingType ?: MigrationRequestType.PELVOVIK_GEN5_ACCOUNT_LINKING).value)
            }
        }
        return@withContext null // after 18 polls without a new device
    }
}
