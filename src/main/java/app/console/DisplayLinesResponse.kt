package app.console

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * POJO For display line1/line2
 */
class DisplayLinesResponse(
    val line1: String,
    val line2: String,
    val flags: Int,
) : BaseResponseModel(27)
