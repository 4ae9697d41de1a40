/*
 * Immutable holder for three strings: a registration ID, a provisioning server thumbprint and a
 * provisioning service URI, each set once and read back through a plain getter.
 */
package com.caldeto.tc2.core.data.model.response.camera;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public class EnrollPartnerCameraResponse extends BaseResponseModel {

    private final String registrationID;
    private final String provisioningServerThumbprint;
    private final String provisioningServiceUri;

    /**
     * There are no null checks, so whatever strings are passed, null included, come back unchanged
     * from the getters.
     */
    public EnrollPartnerCameraResponse(String registrationID, String provisioningServerThumbprint,
                                       String provisioningServiceUri) {
        // Passes the fixed code 74 to the base constructor; each response class in this document
        // passes a different number.
        super(74);
        this.registrationID = registrationID;
        this.provisioningServerThumbprint = provisioningServerThumbprint;
        this.provisioningServiceUri = provisioningServiceUri;
    }

    public String getProvisioningServerThumbprint() {
        return provisioningServerThumbprint;
    }

    public String getProvisioningServiceUri() {
        return provisioningServiceUri;
    }

    public String getRegistrationID() {
        return registrationID;
    }
}
