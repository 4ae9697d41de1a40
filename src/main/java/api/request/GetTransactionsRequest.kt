package api.request

import com.caldeto.tc2.core.data.model.BaseRequestModel

/**
 * Request for the camera service's pending transactions (api key 1047); it carries no fields.
 */
class GetTransactionsRequest : BaseRequestModel(1047)
