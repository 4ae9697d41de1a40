package app.automation

import com.caldeto.tc2.core.data.model.response.automation.SwitchResponse

/** The switch's id as a long, as the command callbacks compare it with device ids. */
val SwitchResponse.id: Long
    get() = Id.toLong()
