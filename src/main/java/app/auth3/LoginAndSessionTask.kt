/*
 * Produces a session-details response from bundled JSON rather than the network. loadInBackground
 * reads "loginAndSession.json" through the manager's dataLoader, parses it into
 * SessionDetailsResponse, may override the time and date format IDs, and maps the result with
 * ResponseMapper.mapSessionDetails. onResult and onError then forward to the callback, which must
 * be non-null.
 */
package app.auth3

import app.api.error.DataParseException
import app.model3.SessionDetailsResponse
import app.network.BackgroundTask
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.LocaleUtils

internal class LoginAndSessionTask(
    val mApiManager: TestDriveApiManager,
    val callback: ResultCallback?,
    val request: BaseRequestModel
) : BackgroundTask() {

    /**
     * A null sessionDetailsResult or userInfo throws NullPointerException through the
     * formatSettings extension, but only when the country check passes.
     */
    override fun loadInBackground(): BaseResponseModel {
        val data = mApiManager.dataLoader.loadAssetJson(
            ApplicationHolder.getInstance().context,
            "loginAndSession.json"
        )
        val sessionResponse = mApiManager.dataLoader.jsonParser.fromJson(
            data,
            SessionDetailsResponse::class.java
        )

        //To display right time and date format of locale
        val localesNames = LocaleUtils.getLocales()
        val country = java.util.Locale.getDefault().displayCountry
        // displayCountry is the country name localized for the default display locale, so
        // getCountryNames must hold names in that same language; for example, an English US locale
        // gives "United States".
        if (LocaleUtils.getCountryNames().contains(country)) {
            sessionResponse.sessionDetailsResult.formatSettings.timeFormatID = 1
            sessionResponse.sessionDetailsResult.formatSettings.dateFormatID = 2
        }
        return ResponseMapper.mapSessionDetails(sessionResponse)
    }


    override fun onResult(baseResponseModel: BaseResponseModel) {
        callback!!.onSuccess(baseResponseModel)
    }

    override fun onError(exception: DataParseException) {
        callback!!.onFailure5(request.apiKey, exception)
    }
}

/** The user's time and date format settings of the session details (carried by its UserInfo). */
private val app.model3.SessionDetails?.formatSettings: com.caldeto.tc2.core.data.model.UserInfo
    get() = this!!.userInfo!!
