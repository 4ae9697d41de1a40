package app.common;

/**
 * The plain REST reply of the panel calls (ResultCode and ResultData), the base of the panel
 * status responses.
 */
public class GetAllDevicesUsageResponse extends ApiResponse {
}
