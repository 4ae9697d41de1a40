/*
 * Counts replies for one batch of per-media-id URL requests and reports the combined response
 * once. Every aggregator in the batch shares the same status list and response. Each reply of any
 * kind adds one entry, and the reply that makes the list size equal total triggers onSuccess on
 * the outer callback. Errors and failures add no URL, so they only shorten the snapshot list: with
 * total 3 and one failure, the caller gets onSuccess with two URLs.
 */
package app.video.url;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.response.video.VideoUrlResponse;
import app.api.error.ApiFailedException;
import logging.Logger2;
import app.video.callback.ResultCallback;

import java.util.ArrayList;

public final class MediaUrlAggregator implements ResultCallback
{
    public final ArrayList<Integer>       status;
    public final VideoUrlResponse         response;
    public final int                      total;
    public final ResultCallback           callback;

    public MediaUrlAggregator(final ArrayList<Integer> status1,
            final VideoUrlResponse videoUrlresponse, final int totalMediaID,
            final ResultCallback resultCallback)
    {

        this.status = status1;
        this.response = videoUrlresponse;
        this.total = totalMediaID;
        this.callback = resultCallback;
    }

    @Override
    public void onApiError(final int apiCode, final ApiFailedException error)
    {
        // Failed replies still count toward total, so the batch completes even when some media ids
        // fail.
        this.status.add(1);
        if (this.status.size() == this.total)
        {
            this.callback.onSuccess(response);
        }
    }

    @Override
    public void onFailure5(final int apiCode, final Exception error)
    {
        this.status.add(1);
        if (this.status.size() == this.total)
        {
            this.callback.onSuccess(response);
        }
    }

    @Override
    public void onSuccess(final BaseResponseModel result)
    {

        this.status.add(1);
        final VideoUrlResponse videoUrlresponse = (VideoUrlResponse) result;
        // The URL is appended to the shared response before the count is checked, so the last
        // reply's URL is included when onSuccess fires.
        this.response.getSnapShotList().add(videoUrlresponse.getVideoUrl());

        if (this.status.size() == this.total)
        {
            // API calls for all the media id is completed.
            Logger2.log("h",
                    "Api calls for all the media id is completed.");
            this.callback.onSuccess(response);
        }
        else
        {
            Logger2.log("h", "Continue making API call....");
        }
    }
}
