package app.unicorn.settings

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Broadcast through EventsBroadcaster when the user signs out, so screens listening for it can
 * close. It carries the logout request key (1004).
 */
class SignoutEvent : BaseResponseModel(1004)
