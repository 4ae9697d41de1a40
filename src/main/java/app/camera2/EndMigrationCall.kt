/*
 * Ends a migration by wrapping an AL or AP end tracking event in a request body and passing the
 * manager's boolean result to the callback.
 */
package app.camera2

import app.analytics.AppHelper
import lannovex.Gen5MigrationRequestBody
import lannovex.MigrationRequestType

suspend fun makeEndMigrationApiCall(isAL: Boolean, callback: (Boolean) -> Unit) {
    val request = when (isAL) {
        true -> MigrationRequestType.MIGRATION_REQUESTEND_AL
        else -> MigrationRequestType.MIGRATION_REQUESTEND_AP
    }
    val type = AppHelper.newTrackingEvent(request, null, null)

    val requestBody = Gen5MigrationRequestBody(type)
    val result = CamerasManager.gen5MigrationEnd(requestBody)
    return callback(result)
}
