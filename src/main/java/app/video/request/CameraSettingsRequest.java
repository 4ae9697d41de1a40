/*
 * A BaseRequestModel built with 1074 that carries a single gateway CommandRequest, fixed at
 * construction.
 */
package app.video.request;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

import gateway.model.CommandRequest;

public final class CameraSettingsRequest extends BaseRequestModel {
    public final CommandRequest settings;

    public CameraSettingsRequest(CommandRequest commandRequest) {
        super(1074);
        this.settings = commandRequest;
    }
}
