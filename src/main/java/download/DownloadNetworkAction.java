/*
 * Checks the system DownloadManager for one download, turns its status into a DownloadResponse
 * state, and passes results or errors on to a ResultCallback. performRequest reads the download id
 * from the request, queries DownloadManager, and maps success to 100, failure to 101 or 102, and a
 * missing entry to 103. The other three methods of NetworkCoroutine.ResponseCallback forward the
 * outcome. Errors are wrapped in a DownloadCommand carrying the download id, and they are reported
 * with the request's API key.
 */
package download;

import app.api.error.ApiFailedException;
import app.network.NetworkCoroutine;
import app.video.callback.ResultCallback;

import logging.Logger2;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import androidx.appcompat.widget.LogMessages;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.request.download.DownloadRequest;
import com.caldeto.tc2.core.data.model.response.download.DownloadResponse;

import download.DownloadRequestHelper.DownloadCommand;

import java.util.Objects;

public final class DownloadNetworkAction implements NetworkCoroutine.ResponseCallback {
    public final BaseRequestModel requestModel;
    public final ResultCallback callback;
    public final DownloadRequest downloadRequest;

    public DownloadNetworkAction(BaseRequestModel requestModel, ResultCallback callback, DownloadRequest downloadRequest) {
        this.requestModel = requestModel;
        this.callback = callback;
        this.downloadRequest = downloadRequest;
    }

    @Override
    public BaseResponseModel performRequest() {
        Logger2.log("b", "Enter doNetworkAction downloadRequest");
        // requestModel is cast here, while the error methods use the downloadRequest field;
        // DownloadRequestHelper.execute passes the same object for both.
        DownloadRequest downloadRequest = (DownloadRequest) requestModel;
        long downloadRequestId = downloadRequest.getDownloadRequestId();
        int defaultState = 0;
        DownloadResponse downloadResponse = null;
        // With no context the query is skipped entirely and null is returned.
        if (downloadRequest.getContext() != null) {
            Logger2.log("b", "downloadRequest.getContext() completeDownloadId: " + downloadRequestId);
            final DownloadManager downloadManager = (DownloadManager) downloadRequest.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadRequestId);
            // Throws NullPointerException if the download service is unavailable, before any
            // cursor is opened.
            Objects.requireNonNull(downloadManager);
            Cursor cursor = downloadManager.query(query);
            final int columnIndex = cursor.getColumnIndex("status");
            // Only the first row is read, since the filter names a single id. A row whose status
            // is neither successful nor failed, such as pending or running, leaves the response
            // null.
            if (cursor.moveToFirst()) {
                if (cursor.getInt(columnIndex) == DownloadManager.STATUS_SUCCESSFUL) {
                    downloadResponse = new DownloadResponse(100, downloadRequestId);
                } else if (cursor.getInt(columnIndex) == DownloadManager.STATUS_FAILED) {
                    int reason = cursor.getInt(cursor.getColumnIndex("reason"));
                    // The failed entry is removed before the state is chosen, so a later query for
                    // the same id finds no row and yields 103.
                    downloadManager.remove(downloadRequestId);
                    // 1006: not enough storage space for the download
                    if (reason == 1006) {
                        downloadResponse = new DownloadResponse(101, downloadRequestId);
                    } else {
                        downloadResponse = new DownloadResponse(102, downloadRequestId);
                    }

                }
            } else {
                // no download with this id
                downloadResponse = new DownloadResponse(103, downloadRequestId);
            }
            cursor.close();
        }
        // Logs 0 in place of a state when no response was built.
        LogMessages.logNumber("downloadResponse: ", downloadResponse != null ? downloadResponse.getDownloadState() : defaultState, "b");
        return downloadResponse;
    }

    @Override
    public void onApiFailed(ApiFailedException e) {
        Logger2.logResult("b", "downloadRequest: " + e);
        // Keeps the API failure's result code and data, so the callback gets them alongside the
        // download id.
        DownloadCommand errorCode = new DownloadCommand(Integer.valueOf(e.resultCode), e.resultData);
        errorCode.downloadRequestId = downloadRequest.getDownloadRequestId();
        int apiKey = requestModel.getApiKey();
        callback.onApiError(apiKey, errorCode);
    }

    @Override
    public void onSuccess(BaseResponseModel responseModel) {
        Logger2.logResult("b", "downloadRequest: onPostSuccess ");
        callback.onSuccess(responseModel);
    }

    @Override
    public void onError(Exception exc) {
        Logger2.logError("b", "downloadRequest: onPostFault ", exc);
        // The no-argument DownloadCommand carries code -1 and an empty message, so the callback
        // learns only the download id and the API key.
        DownloadCommand errorCode = new DownloadCommand();
        errorCode.downloadRequestId = downloadRequest.getDownloadRequestId();
        callback.onFailure5(requestModel.getApiKey(), errorCode);
    }
}
