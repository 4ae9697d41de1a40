/*
 * Turns a getEulaInfo reply into an EulaListResponse2 tagged with the request's API key and hands
 * it to the ResultCallback. RetryingCallback decides which of onSuccess, onError or onFailure2
 * runs. On success each non-null EULA and its languages are copied field by field into new objects
 * and collected in an EulaSparseArray keyed by EULA id.
 */
package app.auth3;

import com.caldeto.tc2.core.data.model.Eula;
import com.caldeto.tc2.core.data.model.Language;

import logging.Logger2;

import app.api.error.ApiFailedException;
import app.model3.EulaListResponse;
import app.model3.EulaListResponse2;
import app.network.RetryingCallback;
import app.video.callback.ResultCallback;

import collections.EulaSparseArray;

import request.model.FlaggedRequestModel;

import java.util.ArrayList;

/**
 * Handles the getEulaInfo response.
 */
public final class EulaInfoCallback extends RetryingCallback {

    public final ResultCallback callback;
    public final FlaggedRequestModel request;

    public EulaInfoCallback(int retryCount, int[] codes,
                            ResultCallback callback1, FlaggedRequestModel request1) {
        super(retryCount, codes);

        callback = callback1;

        request = request1;
    }

    @Override
    public void onSuccess(Object resultData) {
        // The base class must hand over an EulaListResponse here; any other type fails the cast.
        EulaListResponse response = (EulaListResponse) resultData;
        Logger2.debug("d", "getEulaInfo api onPostSuccess" + response.getResultData());

        int apiKey = request.getApiKey();
        EulaListResponse2 response1 = new EulaListResponse2(apiKey);

        EulaSparseArray<Eula> eulaList = new EulaSparseArray<Eula>();
        // When the reply has no EULA list, eulaList is left unset on the response, but the
        // callback is still called with it.
        if (response.getEulas() != null) {
            for (int index = 0; index < response.getEulas().size(); index++) {
                Eula oldEula = response.getEulas().get(index);
                // Null entries are skipped, so a list of three with one null yields two entries.
                if (oldEula != null) {
                    // Only id, country id and country name are copied, plus each language's id,
                    // description and priority; other fields of the new objects stay at their
                    // defaults.
                    Eula newEula = new Eula();
                    newEula.setEulaId(oldEula.getEulaId());
                    newEula.setCountryId(oldEula.getCountryId());
                    newEula.setCountryName(oldEula.getCountryName());
                    ArrayList<Language> languageList = new ArrayList<Language>();
                    ArrayList<Language> oldLangaugeList = oldEula.getLanguageList();
                    for (int index1 = 0; index1 < oldLangaugeList.size(); index1++) {
                        Language newlanguage = new Language();
                        newlanguage.setLanguageId(oldLangaugeList.get(index1).getLanguageId());
                        newlanguage.setLanguageDesc(oldLangaugeList.get(index1).getLanguageDesc());
                        newlanguage.setLanguagePriority(oldLangaugeList.get(index1).getLanguagePriority());
                        languageList.add(newlanguage);
                    }
                    newEula.setLanguageList(languageList);
                    // Each copy is stored under its own EULA id.
                    eulaList.putValue(newEula, newEula.getEulaId());
                }
            }
            response1.eulaList = eulaList;
        }
        callback.onSuccess(response1);
    }

    @Override
    public void onFailure2(String error) {
        android.support.v4.media.SoapParameters.logError("getEulaInfo api failure error ", error, "d");
        // The error text is wrapped in a plain Exception and tagged with the request's API key.
        callback.onFailure5(request.getApiKey(), new Exception(error));
    }

    @Override
    public void onError(ApiFailedException excep) {
        Logger2.debug("d", "getEulaInfo api failure exception");
        callback.onApiError(request.getApiKey(), excep);
    }
}
