package app.model2

/** The result of a delete request of the camera settings (the feedback deletion). */
typealias DeleteResponse = FeedbackDeleteStatus
