/*
 * Reports the result of a feedback submission to SubscriptionManager. Success publishes the
 * response model; either failure publishes the exception under the FeedbackRequest's own API key
 * rather than the tag or id the caller passes in.
 */
package app.home.callbacks;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionManager;
import app.request2.FeedbackRequest;
import app.video.callback.ResultCallback;

import logging.Logger2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class FeedbackCallback implements ResultCallback {
  public final FeedbackRequest feedbackRequest;

  public FeedbackCallback(FeedbackRequest feedbackRequest) {
    this.feedbackRequest = feedbackRequest;
  }

  @Override
  public void onApiError(int apiTag, ApiFailedException ex) {
    Logger2.info("HomeDataManager", "Submit Feedback: onApiFailure ");
    SubscriptionManager.INSTANCE.publish(feedbackRequest.getApiKey(), ex);
  }

  @Override
  public void onFailure5(int requestId, Exception ex) {
    Logger2.info("HomeDataManager", "Submit Feedback: onExceptionReceived ");
    SubscriptionManager.INSTANCE.publish(feedbackRequest.getApiKey(), ex);
  }

  @Override
  public void onSuccess(BaseResponseModel result) {
    Logger2.info("HomeDataManager", "Submit Feedback: onDataReceived ");

    // Published as received, without a cast, so subscribers get whatever model type the call
    // returned.
    SubscriptionManager.INSTANCE.publish(result);
  }

}
