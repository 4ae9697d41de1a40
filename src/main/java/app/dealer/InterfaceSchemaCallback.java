/*
 * Handles the interface schema request. On success it copies a CompanyInfo into a
 * DealerMessageDetailResponse and passes that response to the stored ResultCallback. Otherwise it
 * reports the failure through the same callback under the request's API key. Errors arrive either
 * as an ApiFailedException, which is passed on unchanged, or as a text message, which is wrapped
 * in a new Exception.
 */
package app.dealer;

import app.api.error.ApiFailedException;
import app.config2.ApiRequestDispatcher.PanelUserCallback;
import app.dealer.model.CompanyInfo;
import app.dealer.model.DealerMessageDetailResponse;
import logging.Logger2;
import app.network.RetryingCallback;
import app.request.InterfaceSchemaRequest;
import session.SessionManager;
import app.video.callback.ResultCallback;

public final class InterfaceSchemaCallback extends RetryingCallback {

    public final ResultCallback callback;

    public final InterfaceSchemaRequest request;

    public InterfaceSchemaCallback(int i, int[] iArr, PanelUserCallback panelUserCallback, InterfaceSchemaRequest interfaceSchemaRequest) {
        super(i, iArr);
        this.callback = panelUserCallback;
        this.request = interfaceSchemaRequest;
    }

    @Override
    public final void onSuccess(Object obj) {
        // obj must be a non-null CompanyInfo, because the cast and the getter calls have no null
        // check and null would throw a NullPointerException.
        CompanyInfo companyInfo = (CompanyInfo) obj;
        int initMarker = SessionManager.INIT_MARKER;
        DealerMessageDetailResponse dealerMessageDetailResponse = new DealerMessageDetailResponse();
        // The generic fields take company data in a fixed pairing, and description and token both
        // receive the company description.
        dealerMessageDetailResponse.label = companyInfo.getCompanyEmailAddress();
        dealerMessageDetailResponse.message = companyInfo.getLogoUrl();
        dealerMessageDetailResponse.url = companyInfo.getCompanyPhoneNumber();
        dealerMessageDetailResponse.description = companyInfo.getCompanyDescription();
        dealerMessageDetailResponse.code = companyInfo.getCompanyName();
        dealerMessageDetailResponse.status = companyInfo.getInterfaceSchemaId();
        dealerMessageDetailResponse.type = companyInfo.getCentralStationPhoneNumber();
        dealerMessageDetailResponse.enabled = companyInfo.isUseLogo();
        dealerMessageDetailResponse.token = companyInfo.getCompanyDescription();
        dealerMessageDetailResponse.reference = companyInfo.getWarrantyPortalUrl();
        // The dealer info page of Settings reads the contact details under their own names.
        dealerMessageDetailResponse.contactNumber = companyInfo.getCompanyPhoneNumber();
        dealerMessageDetailResponse.centralStationNumber = companyInfo.getCentralStationPhoneNumber();
        dealerMessageDetailResponse.email = companyInfo.getCompanyEmailAddress();
        // website is the only value copied solely into a named field. Each of the other named
        // fields repeats a value already copied into a generic field above.
        dealerMessageDetailResponse.website = companyInfo.getWebsiteUrl();
        dealerMessageDetailResponse.warrantyPortalUrl = companyInfo.getWarrantyPortalUrl();
        dealerMessageDetailResponse.name = companyInfo.getCompanyName();
        dealerMessageDetailResponse.logo = companyInfo.getLogoUrl();
        this.callback.onSuccess(dealerMessageDetailResponse);
    }

    @Override
    public final void onError(ApiFailedException apiFailedException) {
        int i = DealerConstants.DEFAULT_VALUE;
        Logger2.log("d", "interface schema api failure exception");
        this.callback.onApiError(this.request.getApiKey(), apiFailedException);
    }

    @Override
    public final void onFailure2(String str) {
        int i = DealerConstants.DEFAULT_VALUE;
        android.support.v4.media.SoapParameters.logError("interface schema api failure error ", str, "d");
        // The failure text is wrapped in a new Exception carrying that text.
        this.callback.onFailure5(this.request.getApiKey(), new Exception(str));
    }
}
