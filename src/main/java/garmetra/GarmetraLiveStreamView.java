/*
 * Declares the operations a live-stream view offers: starting, stopping, closing and seeking the
 * stream, showing loading, errors and snapshots, enabling controls, ready and error callbacks, and
 * access to its context, texture view, fragment and callback.
 */
package garmetra;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.TextureView;

import app.api2.SubscriptionCallback;
import app.view3.MvpView;

import com.caldeto.tc2.video.garmetra.watchlive.view.GarmetraVideoLiveStreamFragment;

public interface GarmetraLiveStreamView extends MvpView {
  SubscriptionCallback getPresenter7();

  Context getContext6();

  void closeStream();

  void startStream();

  void enableControls();

  void disableControls();

  void stopStream();

  void seekTo(long position);

  void showLoading();

  void hideLoading();

  void showSnapshot(Bitmap responseModel);

  void showError();

  void onStreamReady();

  void onStreamError();

  GarmetraVideoLiveStreamFragment getLiveStreamFragment();

  TextureView getTextureView();
}
