package requests

/** The request for a location's picture (API key 28; the photo ID goes as the image serial). */
typealias LocationImageRequest = app.request2.DeviceRequest
