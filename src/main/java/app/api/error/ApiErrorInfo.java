package app.api.error;

/** An ApiFailedException that also names the device the failed call was about. */
public class ApiErrorInfo extends ApiFailedException {

    public long deviceId;

    public ApiErrorInfo(Integer resultCode, String resultData) {
        super(resultCode, resultData);
    }
}
