/*
 * Callback for a request's loading start and end, a required update, and the response.
 */
package callback2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public interface ResponseCallback {
  void onLoadingStarted();

  void onLoadingFinished();

  void onUpdateRequired();

  void onResponse2(BaseResponseModel response);
}
