/*
 * Plays bundled clips instead of a live stream: connect maps a known device id to a raw resource,
 * and playRawVideo plays it in the given VideoView. The other contract methods do nothing, and
 * isLiveStream reports true. attach must run first, because playRawVideo reads the package name
 * through the attached view's context.
 */
package app.stream.presenter;

import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import logging.Logger2;

import app.view3.MvpView;

import com.northstar.connect.R;

import garmetra.GarmetraLiveStreamView;

import live.LivePresenterContract;

import presenter.BasePresenter2;

public final class PlaybackPresenter extends BasePresenter2 implements LivePresenterContract {
    public final String tag = PlaybackPresenter.class.getSimpleName();
    public GarmetraLiveStreamView view;

    @Override
    public final MvpView getView() {
        return view;
    }

    @Override
    public final void attach(Object view) {
        this.view = (GarmetraLiveStreamView) view;
    }

    @Override
    public final void selectStream(final Integer streamType, boolean encrypted) {

    }

    @Override
    public final boolean isLiveStream() {
        return true;
    }

    @Override
    public final void disconnect(final String macAddress) {

    }

    /**
     * Plays the bundled clip that belongs to the given device id
     */
    @Override
    public final void connect(final String cameraIdUrl, final String macAddress, final String uid, final View view) {
        int resId = 0;
        // Switching on a null macAddress throws NullPointerException, and an id not listed is only
        // logged, so nothing plays. Example: 11709ZA30881 maps to R.raw.den.
        switch (macAddress) {
            case "1709ZA30880":
                resId = R.raw.salesfloor;
                break;
            case "1709ZA30881":
                resId = R.raw.cashregister;
                break;
            case "1709ZA30882":
                resId = R.raw.stockroom;
                break;
            case "1709ZA30889":
                resId = R.raw.loadingdock;
                break;
            case "11709ZA30880":
                resId = R.raw.frontdoor;
                break;
            case "11709ZA30881":
                resId = R.raw.den;
                break;
            case "11709ZA30882":
                resId = R.raw.backdoor;
                break;
            case "11709ZA30889":
                resId = R.raw.frontporch;
                break;
            default:
                Logger2.logDebug(tag, "default");
                return;
        }
        // The parameter view, not the field, is the player here.
        playRawVideo(resId, view);
    }

    @Override
    public final void takeSnapshot() {

    }

    @Override
    public final void requestDeviceInfo() {

    }

    @Override
    public final void onLiveJobCallback(final String strDUID, final int nJob, final int nCustomID, final int nReturn, final String deviceId) {

    }

    @Override
    public final void requestEvents(long millisecond) {

    }

    @Override
    public final void startTalk(final String deviceId) {

    }

    @Override
    public final void stopTalk(final String deviceId) {

    }

    /**
     * Throws ClassCastException unless video is a VideoView, and starts playback right after the
     * URI is set.
     */
    public static void playVideo(final View video, final Uri rawVideoUri) {
        ((VideoView) video).setVideoURI(rawVideoUri);
        ((VideoView) video).start();
    }

    public final void playRawVideo(final int resId, final View video) {
        // Uses the field view for the package name, so attach must have been called; the parameter
        // video serves only as the player.
        String x = view.getContext6().getPackageName();
        // Each known resource plays from an android.resource URI built from the package name and a
        // fixed numeric id rather than from resId itself; any other resId is only logged.
        if (resId == R.raw.salesfloor) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820569"));
        } else if (resId == R.raw.loadingdock) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820561"));
        } else if (resId == R.raw.cashregister) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820549"));
        } else if (resId == R.raw.stockroom) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820571"));
        } else if (resId == R.raw.frontdoor) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820555"));
        } else if (resId == R.raw.frontporch) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820556"));
        } else if (resId == R.raw.den) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820551"));
        } else if (resId == R.raw.backdoor) {
            playVideo(video, Uri.parse("android.resource://" + x + "/2131820545"));
        } else {
            Logger2.logDebug(tag, "onClick else case");
        }
    }
}
