/*
 * Starts asynchronous video REST calls for the session's current location id. Each call hands its
 * reply to a retrying callback built from the request's retry count, an empty error-code array and
 * the caller's ResultCallback. fetchCameraStatus asks for camera status. requestLiveStream asks
 * for a live stream of one partner camera, identified by its device type and serial id. Each
 * method first casts the generic model to its own request type, so a model of another type throws
 * ClassCastException.
 */
package app.callback2;

import app.analytics.AppHelper;
import app.cache.error.CacheClearedException;
import logging.Logger2;
import app.network.ApiServiceFactory;
import app.partner.GarmeTraCameraRequest;
import app.partner.InitRequest;
import session.SessionManager;
import app.video.callback.ResultCallback;
import com.caldeto.tc2.core.data.model.BaseRequestModel;
import com.caldeto.tc2.network.ipvideo.IVideoRestManager;

public final class VideoApiCalls extends AppHelper {

	/** Read by the request handler before a call; reading it makes sure this class is loaded. */
	public static int initialValue;

	/** The same class-load read, under the name the callbacks use. */
	public static int initState;

	/**
	 * @param model - request model
	 * 
	 */
	public static void fetchCameraStatus(final ResultCallback callback,
	        final BaseRequestModel model) {
		Logger2.log("y", "Camera Status Entered");
		final InitRequest request = (InitRequest) model;
		try {
			ApiServiceFactory.getService(IVideoRestManager.class)
			        .getCameraStatus(SessionManager.getLocationId())
			        .enqueue(
			                new CameraStatusCallback(request
			                        .getmNumberOfRetries(), new int[0],
			                        callback, request));
		}
		catch (CacheClearedException e) {
			// When the service lookup or the call throws CacheClearedException, it is only logged,
			// and the caller's callback is not notified by this method.
			Logger2.logError("y", "caught cache clear exception");
		}
	}

	/**
	 * @param model -
	 *            request model for the API call
	 * 
	 */
	public static void requestLiveStream(final ResultCallback callback,
	        final BaseRequestModel model) {
		try {
			// The cast sits inside the try, but only CacheClearedException is caught, so a
			// ClassCastException still reaches the caller.
			final GarmeTraCameraRequest request = (GarmeTraCameraRequest) model;
			ApiServiceFactory.getService(IVideoRestManager.class)
			        .getPartnerCameraLiveStream(SessionManager.getLocationId(), 10,
			                (long) request.camera.getDeviceType(),
			                request.camera.getCamera().device.getSerialId())
			        .enqueue(
			                new CameraInfoCallback(request.getmNumberOfRetries(),
			                        new int[0], request,
			                        callback));
		}
		catch (CacheClearedException e) {
			Logger2.logError("y", "caught cache clear exception");
		}
	}
}
