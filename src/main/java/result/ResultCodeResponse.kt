package result

import com.caldeto.tc2.core.data.model.BaseResponseModel

/**
 * Outcome of an automation call that returns nothing but a result code: [resultCode] (0 =
 * success), reported under [apiKey] (0 when the caller routes it by its own request).
 */
class ResultCodeResponse(@JvmField val resultCode: Int, apiKey: Int) : BaseResponseModel(apiKey)
