package app.response

/** The partner camera status reply (key 72): the statuses of the cameras and of invited ones. */
typealias GetPartnerCameraStatusResponse = CameraStatusListResponse
