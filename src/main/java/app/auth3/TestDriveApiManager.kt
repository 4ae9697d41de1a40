/*
 * Serves LoginApiHandler requests from bundled JSON instead of a server, running each request as a
 * BackgroundTask. requestUserAuthority builds an anonymous task inline. requestSessionDetails
 * hands this manager to LoginAndSessionTask, which reaches the same dataLoader through it. Results
 * go to callback.onSuccess, and parse failures go to callback.onFailure5 with the request's
 * apiKey.
 */
package app.auth3

import app.api.error.DataParseException
import logging.Logger2
import app.network.BackgroundTask
import app.video.callback.ResultCallback
import com.caldeto.tc2.core.data.model.BaseRequestModel
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.UserAuthorityResponse
import com.caldeto.tc2.core.data.model.request.user.UserAuthorityRequest
import com.caldeto.tc2.core.utils.ApplicationHolder
import com.caldeto.tc2.core.utils.DoorBellDataLoader
// Names the file of the response class used by its full name below (same simple name as above).

class TestDriveApiManager : LoginApiHandler {

    /**
     * One loader and its jsonParser serve both request paths, including LoginAndSessionTask
     * through mApiManager.
     */
    val dataLoader = DoorBellDataLoader()

    override fun requestUserAuthority(request: UserAuthorityRequest, callback: ResultCallback?) {
        Logger2.info("LoginTestDriveApiManager", "userAuthority")
        object : BackgroundTask() {
            override fun loadInBackground(): BaseResponseModel {
                val data = dataLoader.loadAssetJson(
                    ApplicationHolder.getInstance().context,
                    "UserAuthority.json"
                )
                ResponseMapper.mapUserAuthority(
                    dataLoader.jsonParser.fromJson(
                        data,
                        UserAuthorityResponse::class.java
                    )
                )
                // onResult receives this newly constructed response.user.UserAuthorityResponse,
                // which is a different class from the parsed UserAuthorityResponse imported above.
                return com.caldeto.tc2.core.data.model.response.user.UserAuthorityResponse()
            }

            override fun onResult(baseResponseModel: BaseResponseModel) {
                // Both callbacks use !!, so a null callback throws here instead of being skipped.
                callback!!.onSuccess(baseResponseModel)
            }

            override fun onError(exception: DataParseException) {
                callback!!.onFailure5(request.apiKey, exception)
            }
        }.execute()
    }

    override fun requestSessionDetails(callback: ResultCallback?, request: BaseRequestModel) {
        LoginAndSessionTask(this, callback, request).execute()
    }
}
