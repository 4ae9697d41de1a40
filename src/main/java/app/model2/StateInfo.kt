package app.model2

import an.SerializedName

/**
 * state is null when built without one, distinct from an empty state string.
 */
class StateInfo(
    @SerializedName("state") val state: String? = null
)
