/*
 * Picks the fragment for an enrollment step named by host.name. A fragment already tagged with
 * that name in the fragment manager is reused. Otherwise the name is mapped to a new setup screen.
 * An unmapped or null name goes to CameraFragmentFactory's getAction, so the superclass stays the
 * fallback.
 */
package app.symeza;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment;
import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment;
import com.northstar.connect.R;

import app.unicorn.setup.CameraLightInfoFragment;
import app.unicorn.setup.CameraNotDetectedFragment;
import app.unicorn.setup.CloudConnectionErrorFragment;
import app.unicorn.setup.CloudConnectionErrorScreen;
import app.unicorn.setup.IndoorDeviceStep;
import app.unicorn.setup.IndoorLightHelpFragment;
import app.unicorn.setup.IndoorPulseFragment;
import app.unicorn.setup.IndoorSetupSuccessFragment;
import app.unicorn.setup.MicrophoneSettingsFragment;
import app.unicorn.setup.ObjectMotionZoneFragment;
import app.unicorn.setup.OutdoorPreviewHelpFragment;
import app.unicorn.setup.PairBluetoothFragment;
import app.unicorn.setup.PostEnrollmentSetupFragment;
import app.unicorn.setup.PrivacyModeFragment;
import app.unicorn.setup.PrivacyModeFragment2;
import app.unicorn.setup.RoomSelectionFragment;
import app.unicorn.setup.IndoorNeedHelpFragment;
import app.unicorn.setup.SoundStreamingScreen;
import app.unicorn.setup.UnicornIndoorHomeFragment;
import app.unicorn.setup.Vx5DeviceSetupFragment;
import app.unicorn.setup.BluetoothPairingScreen;
import base.BaseFragment2;

/**
 * Overrides only getAction. Steps this class does not map are left to CameraFragmentFactory.
 */
public final class UnicornEnrollmentFragmentFactory extends CameraFragmentFactory {

  /**
   * The same manager is passed to the superclass and kept here for the tag lookup. When it is
   * null, the lookup is skipped and a new fragment is built on every call.
   */
  public final FragmentManager fragmentManager2;

  public UnicornEnrollmentFragmentFactory
      (FlowNode _params, FragmentManager mSupportFragmentManager) {
    super(_params, mSupportFragmentManager);
    fragmentManager2 = mSupportFragmentManager;
  }

  @Override
  public final BaseFragment2 getAction() {
    // host is inherited. Its name both selects the case below and is the tag searched for in the
    // manager.
    final String flow = host.name;
    BaseFragment2 baseFragment2 = null;
    if (fragmentManager2 != null) {
      androidx.appcompat.widget.LogMessages.logValue(
          "mSupportFragmentManager != null", flow, "CameraViewLogic");
      // findFragmentByTag returns null when no fragment has the tag, which leads to building one.
      // A tagged fragment that is not a BaseFragment2 makes the cast below throw
      // ClassCastException.
      Fragment foundFragment = fragmentManager2.findFragmentByTag
          (host.name);
      baseFragment2 = (BaseFragment2) foundFragment;
    }
    BaseFragment2 target;
    if (baseFragment2 == null) {
      UnicornBaseEnrollmentFragment uiFlow = null;
      // A null name skips the switch, because switching on a null String throws
      // NullPointerException, and falls through to the superclass.
      if (flow != null) {
        // Labels match by exact, case-sensitive String equality. Each match builds a new fragment.
        switch (flow) {
          case "SETUP_SUCCESS_CAMERA_PREVIEW": {
            uiFlow =
                new OutdoorPreviewHelpFragment();
            break;
          }
          case "SETUP_SUCCESS": {
            uiFlow =
                new IndoorSetupSuccessFragment();
            break;
          }
          case "REBOOT_DEVICE": {
            uiFlow =
                new CloudConnectionErrorScreen();
            break;
          }
          case "MOTION_ZONE": {
            uiFlow =
                new ObjectMotionZoneFragment();
            break;
          }
          case "PAIR_BLUETOOTH": {
            uiFlow =
                new IndoorPulseFragment();
            break;
          }
          case "CLOUD_CONNECTION_ERROR": {
            uiFlow =
                new CloudConnectionErrorFragment();
            break;
          }
          case "CAMERA_LIGHT": {
            uiFlow =
                new CameraLightInfoFragment();
            break;
          }
          case "SELECT_WIFI_NETWORK": {
            uiFlow =
                new IndoorDeviceStep();
            break;
          }
          case "CAMERA_NOT_FOUND": {
            uiFlow =
                new CameraNotDetectedFragment();
            break;
          }
          case " MICRO_PHONE_SETTINGS": {
            uiFlow =
                new MicrophoneSettingsFragment();
            break;
          }
          case " INDOOR_NEED_HELP": {
            uiFlow =
                new IndoorNeedHelpFragment();
            break;
          }
          case "HOME": {
            uiFlow =
                new UnicornIndoorHomeFragment();
            break;
          }
          case "FACTORY_RESET": {
            // Both post-enrollment steps use the same fragment class. They differ in image, title
            // and message resources and in the first number (13 here, 12 below); the remaining
            // arguments are the same.
            uiFlow =
                new PostEnrollmentSetupFragment(
                    R.drawable.ic_vx5_factory_press,
                    R.string.factory_reset,
                    R.string.msg_press_and_hold_15_sec,
                    R.string.close,
                    R.string.empty,
                    13, 0, 0, 192);
            break;
          }
          case "REMOVE_FROM_WALL_PLATE": {
            uiFlow =
                new PostEnrollmentSetupFragment(
                    R.drawable.ic_vx5_remove_wall_plate,
                    R.string.msg_remove_from_wall,
                    R.string.msg_insert_a_screwdriver,
                    R.string.close,
                    R.string.empty,
                    12, 0, 0, 192);
            break;
          }
          case "OUTDOOR_TROUBLE_SHOOT": {
            uiFlow =
                new IndoorLightHelpFragment();
            break;
          }
          case "PRIVACY_MODE_SETTINGS": {
            uiFlow =
                new PrivacyModeFragment2();
            break;
          }
          case "INITIATE_BLUETOOTH_PAIRING": {
            uiFlow =
                new PairBluetoothFragment();
            break;
          }
          case "PRE_INITIATE_BLUETOOTH_PAIRING": {
            uiFlow =
                new BluetoothPairingScreen();
            break;
          }
          case "PRIVACY_MODE": {
            uiFlow =
                new PrivacyModeFragment();
            break;
          }
          case "CAMERA_SETUP": {
            uiFlow =
                new Vx5DeviceSetupFragment();
            break;
          }
          case "SELECT_UNICORN_CAMERA_NAME_SCREEN": {
            uiFlow =
                new RoomSelectionFragment();
            break;
          }
          case "SOUND_STREAMING_RECORDING": {
            uiFlow =
                new SoundStreamingScreen();
            break;
          }
          case "QR_CODE_INSTRUCTION": {
            // The QR step gets this factory's own image and message resources. The other factories
            // pass different resources to the same class.
            uiFlow =
                new UnicornQRCodeGenerationFragment(
                    R.drawable.ic_indoor_camera_pair,
                    R.string.msg_the_camera_will_make);
            break;
          }
          // Unmapped names leave uiFlow null.
          default: {
            break;
          }
        }
      }
      // When nothing was mapped, the superclass chooses the fragment, and its result is returned
      // as is.
      target = uiFlow != null ? uiFlow : super.getAction();
    } else {
      // A found fragment is returned unchanged, so it keeps its existing state.
      target = baseFragment2;
    }
    return target;
  }
}
