package app.ble;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Test stand-in: a partner camera's Bluetooth side. It pairs as the panel does (PanelStandIn: the
 * key exchange of ble.pairing.BlePairingController, then its PIN on 0xB841); it also tells its
 * firmware (0xB801, text), its verdict on the QR code it read (0xB813: byte 0 none yet, 1 valid,
 * 2 not, encrypted) and the phone's PIN it read from the code (0xB842, encrypted).
 */
public class PartnerCameraStandIn extends PanelStandIn {

    private byte verdict;
    /** The phone's PIN the camera read from the QR code, and whether the app read it back. */
    public volatile String phonePin;
    public volatile boolean pinReadBack;

    public PartnerCameraStandIn(String deviceId, byte model) {
        super(deviceId);
        maker = new byte[] {model, 0x00, 0x11, 0x22};
    }

    /** The camera reads the QR code: its own PIN, then the phone's. */
    public void scan(Bitmap code) throws Exception {
        int w = code.getWidth(), h = code.getHeight();
        int[] pixels = new int[w * h];
        code.getPixels(pixels, 0, w, 0, 0, w, h);
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        verdict = (byte) (text.startsWith(pin) ? 1 : 2);
        phonePin = text.substring(pin.length());
    }

    @Override
    protected BluetoothGattService service() {
        BluetoothGattService service = super.service();
        for (BluetoothGattCharacteristic c : service(new int[][] {{0xB813, 2}, {0xB842, 2}}).getCharacteristics()) {
            service.addCharacteristic(c);
        }
        return service;
    }

    @Override
    protected byte[] readValue(UUID id) throws Exception {
        if (id.equals(uuid(0xB801))) {
            return "1.2.4\n".getBytes(StandardCharsets.UTF_8);
        }
        if (id.equals(uuid(0xB813))) {
            return seal(new byte[] {verdict});
        }
        if (id.equals(uuid(0xB842))) {
            pinReadBack = true;
            return seal(phonePin.getBytes(StandardCharsets.US_ASCII));
        }
        return super.readValue(id);
    }
}
