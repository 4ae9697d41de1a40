package app.camera.callbacks;

import camera.model.CameraFactory;

import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.CameraConfiguration;
import com.caldeto.tc2.video.model.camera.ICamera;
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell;

import java.util.ArrayList;
import java.util.function.Consumer;

import device.DeviceItem;
import device.Gen5DeviceCustomInfo;
import device.PelvovikDeviceItem;

/**
 * Turns each device of the location's device list (GetLocationAllDeviceListResponse) into a gen5
 * doorbell and adds it to the list: a factory doorbell carrying the device's name and id and, for
 * a gen5 device entry, the partition and lock it is linked to. Entries that are no devices are
 * skipped.
 */
public final class GenFiveDeviceConverter implements Consumer<Object> {

    public final ArrayList<ICamera> cameras;

    @SuppressWarnings("unchecked")
    public GenFiveDeviceConverter(ArrayList cameras) {
        this.cameras = cameras;
    }

    @Override
    public void accept(Object item) {
        if (!(item instanceof DeviceItem)) {
            return;
        }
        DeviceItem device = (DeviceItem) item;
        PelvovikGen5Doorbell doorbell = CameraFactory.createPelvovikGen5Doorbell();
        Camera camera = doorbell.getCamera();
        if (camera != null) {
            camera.device.name = device.getName();
            Long deviceId = device.getDeviceId();
            camera.device.setTcid(deviceId != null ? deviceId.intValue() : -1);
            CameraConfiguration configuration = camera.getConfiguration();
            if (configuration != null && device instanceof PelvovikDeviceItem) {
                Gen5DeviceCustomInfo info = ((PelvovikDeviceItem) device).getGen5DeviceCustomInfo();
                if (info != null) {
                    if (info.getPartitionId() != null) {
                        configuration.setPartitionId(info.getPartitionId());
                    }
                    if (info.getLockId() != null) {
                        configuration.setLockId(info.getLockId());
                    }
                }
            }
        }
        cameras.add(doorbell);
    }
}
