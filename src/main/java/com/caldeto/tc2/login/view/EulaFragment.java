/*
 * Loads the licence text in two chained requests through SubscriptionManager, and both replies
 * come back to onCompleted, which tells them apart by response type. The failure paths handled
 * here end in showEula(null): an empty list, any API failure, an error of type 3 or 4, or a reply
 * without a EULA. showEula hides the progress and shows either the HTML text or the web-service
 * error string.
 */
package com.caldeto.tc2.login.view;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.Eula;
import com.caldeto.tc2.core.data.model.Language;
import com.caldeto.tc2.core.view.BaseFragment;
import com.northstar.connect.R;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.model3.EulaListResponse2;
import app.model3.EulaResponse;
import auth.RequestDispatcher;
import logging.Logger2;
import request.model.FlaggedRequestModel;
import request.model.TimestampRangeRequestModel;

/**
 * Shows the end-user licence agreement: the EULA list (request key 3) gives the current EULA and
 * its language, whose text (key 4) is then shown. Opened from About it is the post-login form,
 * which only shows the text.
 */
public class EulaFragment extends BaseFragment {

    /** Set by the About screen: the EULA is shown for reading only. */
    public boolean isPostLoginEula;

    /**
     * Bound in onCreateView; showEula returns early while it is null.
     */
    public TextView eulaText;
    public View progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eula, container, false);
        eulaText = view.findViewById(R.id.eula_text);
        progress = view.findViewById(R.id.eula_progress);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress stays visible until showEula runs.
        BaseFragment.setViewVisibility(progress, View.VISIBLE);
        // Request key 3 carries isPostLoginEula as its flag.
        SubscriptionManager.INSTANCE.makeRequest(new FlaggedRequestModel(3, isPostLoginEula),
                RequestDispatcher.getInstance(), this);
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        if (response instanceof EulaListResponse2) {
            EulaListResponse2 list = (EulaListResponse2) response;
            // A null or empty list shows the error text and sends no text request.
            if (list.eulaList == null || list.eulaList.size() == 0) {
                showEula(null);
                return;
            }
            // Only the first stored EULA is used.
            Eula eula = list.eulaList.valueAt(0);
            TimestampRangeRequestModel textRequest = new TimestampRangeRequestModel();
            // The text call takes the EULA id and the language id.
            textRequest.endTime = eula.getEulaId();
            // With no language list, or an empty one, the language id falls back to 0L. For
            // example, EULA id 7 whose first language has id 2 gives endTime 7 and startTime 2.
            Language language = eula.getLanguageList() != null && !eula.getLanguageList().isEmpty()
                    ? eula.getLanguageList().get(0) : null;
            textRequest.startTime = language != null ? language.getLanguageId() : 0L;
            // The reply to this request arrives as an EulaResponse in this same method.
            SubscriptionManager.INSTANCE.makeRequest(textRequest, RequestDispatcher.getInstance(), this);
        } else if (response instanceof EulaResponse) {
            Eula eula = ((EulaResponse) response).eula;
            // A response without a EULA object shows the error text instead.
            showEula(eula != null ? eula.getEulaText() : null);
        } else {
            // Any other response type goes to BaseFragment's handling.
            super.onCompleted(response);
        }
    }

    @Override
    public void onApiFailed(int subscriptionKey, ApiFailedException errorResponse) {
        // A failure of any key ends the same way, with the error text shown.
        Logger2.debug(logTag, "EULA request " + subscriptionKey + " failed");
        showEula(null);
    }

    @Override
    public boolean onError(int type, Exception e) {
        // Only the two EULA request types are handled here and return true; other types go to the
        // base class.
        if (type == 3 || type == 4) {
            showEula(null);
            return true;
        }
        return super.onError(type, e);
    }

    private void showEula(String text) {
        BaseFragment.setViewVisibility(progress, View.GONE);
        // If the text view was never bound, nothing more is done.
        if (eulaText == null) {
            return;
        }
        if (text == null) {
            eulaText.setText(R.string.web_service_error);
        } else {
            // FROM_HTML_MODE_LEGACY separates block-level elements with two newlines.
            eulaText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
        }
    }
}
