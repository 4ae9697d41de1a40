package panel

/** The answer to GET .../devices/security/connectionState. */
typealias PanelConnectionStateResponse = app.event.PanelStatusInfoResponse
