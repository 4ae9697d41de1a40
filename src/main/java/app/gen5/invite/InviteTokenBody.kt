package app.gen5.invite

/** The body posted to the gen5 doorbell's access point: the Wi-Fi network and the invite token. */
typealias InviteTokenBody = request.SkybellWifiRequest
