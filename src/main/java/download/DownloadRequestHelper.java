/*
 * Starts a download status check. execute wraps the request in a DownloadNetworkAction and runs it
 * on a NetworkCoroutine, using the request's retry count and serial flag; download is the same
 * entry point. DownloadCommand is the error type handed to the callback, and it carries the
 * download id.
 */
package download;

import app.api.error.ApiFailedException;
import app.network.NetworkCoroutine;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.core.data.model.request.download.DownloadRequest;

public final class DownloadRequestHelper {
    public static final int DEFAULT_VALUE = 0;



    public static void download(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        execute(resultCallback, baseRequestModel);
    }

    public static void execute(ResultCallback resultCallback, BaseRequestModel baseRequestModel) {
        Logger2.log("b", "Enter downloadRequest");
        // baseRequestModel must be a DownloadRequest, or this cast throws ClassCastException.
        DownloadRequest downloadRequest = (DownloadRequest) baseRequestModel;
        new NetworkCoroutine(downloadRequest.getmNumberOfRetries(), new DownloadNetworkAction(baseRequestModel, resultCallback, downloadRequest)).execute(baseRequestModel.isSerial());
        Logger2.logExit("b", "Exit downloadRequest");
    }

    public static final class DownloadCommand extends ApiFailedException {
        public long downloadRequestId;

        public DownloadCommand() {
            // Code -1 with an empty message marks an error that has no API result, as
            // DownloadNetworkAction.onError builds it.
            super(Integer.valueOf(-1), "");
        }

        public DownloadCommand(Integer num, String str) {
            super(num, str);
        }
    }
}
