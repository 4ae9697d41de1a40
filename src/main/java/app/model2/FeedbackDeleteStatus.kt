package app.model2

/** The answer to deleting the camera's detection feedback: whether the server deleted it. */
data class FeedbackDeleteStatus(val isDeleted: Boolean)
