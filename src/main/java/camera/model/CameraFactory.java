/*
 * Builds placeholder camera objects for five partner kinds, filled with empty strings, a zero
 * Wi-Fi signal, empty thumbnails and default audio and video stream settings. Each factory method
 * assembles a Device, a CameraConfiguration and an AVStreamConfiguration through new builders,
 * builds a Camera, and then wraps it in the kind-specific type. Four methods take their Device
 * from createDefaultDevice, while createGarmeTraCamera assembles its own. The methods differ
 * mainly in the wrapper, the partner type and a few extra fields, such as the TC camera's network
 * info and the doorbells' slot and timestamps.
 */
package camera.model;

import com.caldeto.tc2.video.model.camera.AVStreamConfiguration;
import com.caldeto.tc2.video.model.camera.Camera;
import com.caldeto.tc2.video.model.camera.CameraConfiguration;
import com.caldeto.tc2.video.model.camera.DoorBell;
import com.caldeto.tc2.video.model.camera.GarmeTraCamera;
import com.caldeto.tc2.video.model.camera.PelvovikGen5Doorbell;
import com.caldeto.tc2.video.model.camera.StreamAudio;
import com.caldeto.tc2.video.model.camera.StreamVideo;
import com.caldeto.tc2.video.model.camera.TCCamera;
import com.caldeto.tc2.video.model.camera.Thumbnail;
import com.caldeto.tc2.video.model.camera.UnicornCamera;
import com.caldeto.tc2.video.model.device.Device;
import com.caldeto.tc2.video.model.device.DeviceConfiguration;
import com.caldeto.tc2.video.model.device.Firmware;
import com.caldeto.tc2.video.model.device.NetworkInfo;
import com.caldeto.tc2.video.model.device.Partner;
import com.caldeto.tc2.video.model.device.WiFi;
import com.caldeto.tc2.ellefen.data.model.Avatar;

/**
 * The type Camera factory.
 */
public final class CameraFactory
{
    /**
     * Create default device device.
     *
     * @return the device
     */
    public static Device createDefaultDevice()
    {
        // Each call starts from new builders and returns a new Device, so two placeholders are
        // never the same object.
        Device.DeviceBuilder deviceBuilder = new Device.DeviceBuilder();
        deviceBuilder.mac = "";
        deviceBuilder.serialID = "";
        // tcId -1 marks this placeholder; createGarmeTraCamera builds its own device with tcId 0
        // instead.
        deviceBuilder.tcid = -1;
        deviceBuilder.deviceVariant = "";
        // The device's Partner gets only an empty id; the camera-level partner, a CameraType, is
        // set separately by each factory method.
        Partner.PartnerBuilder partnerBuilder = new Partner.PartnerBuilder();
        partnerBuilder.id = "";
        deviceBuilder.partner = partnerBuilder.build();
        deviceBuilder.name = "";
        DeviceConfiguration.DeviceConfigurationBuilder configurationBuilder = new DeviceConfiguration.DeviceConfigurationBuilder();
        // Version and last-updated time are set to empty strings rather than left at the builder's
        // defaults.
        Firmware.FirmwareBuilder firmwareBuilder = new Firmware.FirmwareBuilder();
        firmwareBuilder.version = "";
        firmwareBuilder.lastUpdated = "";
        configurationBuilder.firmware = firmwareBuilder.build();
        // Placeholder devices always start Offline, and the GarmeTra device below does too.
        configurationBuilder.status = CameraConnectionStatus.Offline;
        deviceBuilder.configuration = configurationBuilder.build();
        return deviceBuilder.build();
    }

    /**
     * Create tc camera tc camera.
     *
     * @return the tc camera
     */
    public static TCCamera createTcCamera()
    {
        // The order of steps here is device, thumbnail, Wi-Fi and camera configuration, audio and
        // video streams, partner, then build; the other four factories follow the same order.
        Camera.Builder cameraBuilder = new Camera.Builder();
        cameraBuilder.device = createDefaultDevice();
        // An empty ThumbnailBuilder is built, so the thumbnail carries only that builder's
        // defaults.
        cameraBuilder.cameraThumbnail = new Thumbnail.ThumbnailBuilder().build();
        CameraConfiguration.Builder configurationBuilder = new CameraConfiguration.Builder();
        WiFi.WiFiBuilder wiFiBuilder = new WiFi.WiFiBuilder();
        wiFiBuilder.signalStrength = 0;
        // Only this factory gives the Wi-Fi a NetworkInfo, made of five empty strings, false and
        // two nulls; the other factories leave network unset on the builder.
        wiFiBuilder.network = new NetworkInfo(
                "",
                "",
                "",
                "",
                "",
                false,
                null, null);
        configurationBuilder.wifi = wiFiBuilder.build();
        cameraBuilder.configuration = configurationBuilder.build();
        AVStreamConfiguration.AVStreamConfigurationBuilder streamBuilder = new AVStreamConfiguration.AVStreamConfigurationBuilder();
        // Incoming and outgoing audio each get their own StreamAudio from a separate builder, not
        // one shared object.
        streamBuilder.incomingAudio = new StreamAudio.Builder().build();
        streamBuilder.outgoingAudio = new StreamAudio.Builder().build();
        streamBuilder.video = StreamVideo.Defaults.createDefault();
        cameraBuilder.avStreamConfiguration = streamBuilder.build();
        // Each factory sets a different CameraType as partner: tc, xavi, pelvoVik, garmeTra or
        // pelvovik_gen5.
        cameraBuilder.partner = CameraType.tc;
        Camera camera = cameraBuilder.build();

        // TCCamera is made straight from the Camera, with no kind-specific builder.
        return new TCCamera(camera);
    }

    /**
     * Create camera xavi camera.
     *
     * @return the xavi camera
     */
    public static UnicornCamera createUnicornCamera()
    {
        // Same assembly as createTcCamera, except that the Wi-Fi has no NetworkInfo.
        Camera.Builder cameraBuilder = new Camera.Builder();
        cameraBuilder.device = createDefaultDevice();
        cameraBuilder.cameraThumbnail = new Thumbnail.ThumbnailBuilder().build();
        CameraConfiguration.Builder configurationBuilder = new CameraConfiguration.Builder();
        WiFi.WiFiBuilder wiFiBuilder = new WiFi.WiFiBuilder();
        wiFiBuilder.signalStrength = 0;
        configurationBuilder.wifi = wiFiBuilder.build();
        cameraBuilder.configuration = configurationBuilder.build();
        AVStreamConfiguration.AVStreamConfigurationBuilder streamBuilder = new AVStreamConfiguration.AVStreamConfigurationBuilder();
        streamBuilder.incomingAudio = new StreamAudio.Builder().build();
        streamBuilder.outgoingAudio = new StreamAudio.Builder().build();
        streamBuilder.video = StreamVideo.Defaults.createDefault();
        cameraBuilder.avStreamConfiguration = streamBuilder.build();
        cameraBuilder.partner = CameraType.xavi;
        Camera camera = cameraBuilder.build();

        // The builder is given the camera, but only its parentDeviceId is read, and this method
        // never sets it, so the result gets the builder's default for that field; the two middle
        // constructor arguments are null.
        UnicornCamera.UnicornCameraBuilder unicornBuilder = new UnicornCamera.UnicornCameraBuilder();
        unicornBuilder.camera = camera;
        return new UnicornCamera(camera, null, null, unicornBuilder.parentDeviceId);

    }

    /**
     * Create pelvovik camera pelvovik camera.
     *
     * @return the pelvovik camera
     */
    public static DoorBell createPelvovikCamera()
    {
        Camera.Builder cameraBuilder = new Camera.Builder();
        cameraBuilder.device = createDefaultDevice();
        cameraBuilder.cameraThumbnail = new Thumbnail.ThumbnailBuilder().build();
        CameraConfiguration.Builder configurationBuilder = new CameraConfiguration.Builder();
        WiFi.WiFiBuilder wiFiBuilder = new WiFi.WiFiBuilder();
        wiFiBuilder.signalStrength = 0;
        configurationBuilder.wifi = wiFiBuilder.build();
        cameraBuilder.configuration = configurationBuilder.build();
        AVStreamConfiguration.AVStreamConfigurationBuilder streamBuilder = new AVStreamConfiguration.AVStreamConfigurationBuilder();
        streamBuilder.incomingAudio = new StreamAudio.Builder().build();
        streamBuilder.outgoingAudio = new StreamAudio.Builder().build();
        streamBuilder.video = StreamVideo.Defaults.createDefault();
        cameraBuilder.avStreamConfiguration = streamBuilder.build();
        cameraBuilder.partner = CameraType.pelvoVik;
        Camera camera = cameraBuilder.build();

        // Slot and lastSeen use -1 as their unset value, while timestamp below uses 0L.
        DoorBell.DoorBellBuilder doorBellBuilder = new DoorBell.DoorBellBuilder();
        doorBellBuilder.avatar = new Avatar("", "");
        doorBellBuilder.slot = -1;
        doorBellBuilder.lastSeen = -1L;
        doorBellBuilder.partitionId = "";
        doorBellBuilder.camera = camera;
        // Migration state is set through a setter rather than a field, and gets an empty string.
        doorBellBuilder.setMigrationState("");
        doorBellBuilder.timestamp = 0L;
        return doorBellBuilder.build();

    }



    /**
     * Create edi max camera.
     *
     * @return the edi max camera
     */

    public static GarmeTraCamera createGarmeTraCamera()
    {
        // Builds the same fields as createDefaultDevice, except that deviceVariant stays at the
        // builder's default and tcid differs.
        Device.DeviceBuilder deviceBuilder = new Device.DeviceBuilder();
        deviceBuilder.mac = "";
        deviceBuilder.serialID = "";
        deviceBuilder.tcid = 0;
        Partner.PartnerBuilder partnerBuilder = new Partner.PartnerBuilder();
        partnerBuilder.id = "";
        deviceBuilder.partner = partnerBuilder.build();
        deviceBuilder.name = "";
        DeviceConfiguration.DeviceConfigurationBuilder deviceConfigurationBuilder = new DeviceConfiguration.DeviceConfigurationBuilder();
        Firmware.FirmwareBuilder firmwareBuilder = new Firmware.FirmwareBuilder();
        firmwareBuilder.version = "";
        firmwareBuilder.lastUpdated = "";
        deviceConfigurationBuilder.firmware = firmwareBuilder.build();
        deviceConfigurationBuilder.status = CameraConnectionStatus.Offline;
        deviceBuilder.configuration = deviceConfigurationBuilder.build();
        Device camera_device = deviceBuilder.build();


        Camera.Builder cameraBuilder = new Camera.Builder();
        cameraBuilder.device = camera_device;
        cameraBuilder.cameraThumbnail = new Thumbnail.ThumbnailBuilder().build();
        CameraConfiguration.Builder configurationBuilder = new CameraConfiguration.Builder();
        WiFi.WiFiBuilder wiFiBuilder = new WiFi.WiFiBuilder();
        wiFiBuilder.signalStrength = 0;
        configurationBuilder.wifi = wiFiBuilder.build();
        cameraBuilder.configuration = configurationBuilder.build();
        AVStreamConfiguration.AVStreamConfigurationBuilder streamBuilder = new AVStreamConfiguration.AVStreamConfigurationBuilder();
        streamBuilder.incomingAudio = new StreamAudio.Builder().build();
        streamBuilder.outgoingAudio = new StreamAudio.Builder().build();
        streamBuilder.video = StreamVideo.Defaults.createDefault();
        cameraBuilder.avStreamConfiguration = streamBuilder.build();
        cameraBuilder.partner = CameraType.garmeTra;
        Camera camera = cameraBuilder.build();

        // Unlike createUnicornCamera, this wrapper comes from its builder's build() and not from a
        // constructor.
        GarmeTraCamera.GarmeTraCameraBuilder garmeTraBuilder = new GarmeTraCamera.GarmeTraCameraBuilder();
        garmeTraBuilder.camera = camera;
        return garmeTraBuilder.build();


    }

    /**
     * Create pelvovik gen 5 doorbell pelvovik gen 5 doorbell.
     *
     * @return the pelvovik gen 5 doorbell
     */
    public static PelvovikGen5Doorbell createPelvovikGen5Doorbell()
    {
        Camera.Builder cameraBuilder = new Camera.Builder();
        cameraBuilder.device = createDefaultDevice();
        cameraBuilder.cameraThumbnail = new Thumbnail.ThumbnailBuilder().build();
        CameraConfiguration.Builder configurationBuilder = new CameraConfiguration.Builder();
        WiFi.WiFiBuilder wiFiBuilder = new WiFi.WiFiBuilder();
        wiFiBuilder.signalStrength = 0;
        configurationBuilder.wifi = wiFiBuilder.build();
        cameraBuilder.configuration = configurationBuilder.build();
        AVStreamConfiguration.AVStreamConfigurationBuilder streamBuilder = new AVStreamConfiguration.AVStreamConfigurationBuilder();
        streamBuilder.incomingAudio = new StreamAudio.Builder().build();
        streamBuilder.outgoingAudio = new StreamAudio.Builder().build();
        streamBuilder.video = StreamVideo.Defaults.createDefault();
        cameraBuilder.avStreamConfiguration = streamBuilder.build();
        cameraBuilder.partner = CameraType.pelvovik_gen5;
        Camera camera = cameraBuilder.build();

        // This builder finishes with create() rather than build(), and neither migration state nor
        // timestamp is set here, unlike in createPelvovikCamera.
        PelvovikGen5Doorbell.Builder doorbellBuilder = new PelvovikGen5Doorbell.Builder();
        // Uses the same placeholder values as createPelvovikCamera: empty avatar, slot -1, lastSeen
        // -1L and an empty partitionId.
        doorbellBuilder.avatar = new Avatar("", "");
        doorbellBuilder.slot = -1;
        doorbellBuilder.lastSeen = -1L;
        doorbellBuilder.partitionId = "";
        doorbellBuilder.camera = camera;
        return doorbellBuilder.create();

    }
}
