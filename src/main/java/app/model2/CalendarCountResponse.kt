package app.model2

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * The list type is non-nullable, but the list may still be empty.
 */
class CalendarCountResponse(
    val calendarCount: List<CalendarClipCount>
) : BaseResponseModel(1080) {
    /** The per-day clip counts (calendarCount), as the clip screen reads them. */
    val calendarCounts: List<CalendarClipCount>
        get() = calendarCount
}
