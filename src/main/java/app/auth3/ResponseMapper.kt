package app.auth3

import app.model3.SessionDetailsResponse
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.core.data.model.UserAuthorityResponse

/**
 * Maps the test drive's bundled answers (TestDriveApiManager, LoginAndSessionTask) the way the
 * live callbacks map the server's: session details through ResponseParser, the user authority
 * through AuthHelper.
 */
object ResponseMapper {
    @JvmStatic
    fun mapSessionDetails(response: SessionDetailsResponse): BaseResponseModel =
        ResponseParser.parseSessionDetails(response)

    @JvmStatic
    fun mapUserAuthority(data: UserAuthorityResponse) {
        AuthHelper.handleUserAuthority(data)
    }
}
