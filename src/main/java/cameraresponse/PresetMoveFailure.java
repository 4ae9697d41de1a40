package cameraresponse;

import app.api.error.ApiFailedException;

/**
 * Failure of a legacy IP camera's move to a preset position (api key 69), with the server's result
 * code and text.
 */
public class PresetMoveFailure extends ApiFailedException {

    public PresetMoveFailure(Integer resultCode, String resultData) {
        super(resultCode, resultData);
    }
}
