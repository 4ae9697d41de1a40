package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * As a data class, its equals and hashCode come from the wrapped rest response.
 */
data class UnicornFiltersResponse(
    val unicornFiltersRestResponse: UnicornFiltersRestResponse
) : BaseResponseModel(1063) {
    /** The filter lists (unicornFiltersRestResponse), as the clip screen reads them. */
    val data: UnicornFiltersRestResponse
        get() = unicornFiltersRestResponse
}
