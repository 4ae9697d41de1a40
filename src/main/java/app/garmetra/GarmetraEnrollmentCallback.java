package app.garmetra;

import com.caldeto.tc2.ble.BleDevice;
import com.caldeto.tc2.network.diy.model.wifi.Network;
import com.caldeto.tc2.video.garmetra.enrollment.view.BaseGarmetraEnrollmentFragment.EnrollmentEventListener;
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraCameraSetupFragment.BleCallback;
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraCameraVerificationFragment.VerificationListener;
import com.caldeto.tc2.video.garmetra.enrollment.view.GarmetraQRCodeFragment.QrCodeListener;

import app.ble.callback.BleEventListener;

/**
 * Host callbacks for Garmetra camera enrollment. Most steps pass in their own listener so the host
 * can report back to that step. cancel and onFinish take none.
 */
public interface GarmetraEnrollmentCallback {

    void onFinish();

    void onCameraSetup(BleCallback bleCallback);

    void connectBleDevice(BleDevice bleDevice, BleEventListener bleEventListener);

    void onQrCodeScanned(QrCodeListener listener);

    void onEnrollmentStarted(EnrollmentEventListener enrollmentEventListener);

    void onVerification(VerificationListener listener);

    void cancel();

    void onVerificationResult(VerificationListener listener);

    void onRetry(EnrollmentEventListener listener);

    void connectNetwork(Network network, EnrollmentEventListener listener);

    void onNext(EnrollmentEventListener listener);

    void onError(EnrollmentEventListener listener);
}
