/*
 * Picks the fragment for a Vx3 enrollment step named by host.name. A fragment already tagged with
 * that name is reused. Otherwise the name is matched against a fixed set of steps, and anything
 * unmatched, including a null name, goes to CameraFragmentFactory's getAction. The match switches
 * on the name's String hashCode and then confirms with equals. Several steps come from
 * UnicornUtils.CameraHelper.createScreenFragment; the rest are built directly.
 */
package app.symeza;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.video.unicorn.view.UnicornBaseEnrollmentFragment;
import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment;
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornOutdoorEthernetInfoFragment;
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornOutdoorWifiInfoFragment;
import com.caldeto.tc2.video.unicorn.view.uiflow.UnicornVX3EthernetConfigurationSetupFragment;
import com.northstar.connect.R;

import unicorn.util.UnicornUtils;

import app.unicorn.settings.EnrollmentResultFragment;
import app.unicorn.settings.LocationListFragment;
import app.unicorn.settings.UnicornOutdoorCameraFragment;
import app.unicorn.settings.Vx3EnrollmentCameraPreviewFragment;

import app.unicorn.setup.CameraLightFragment;
import app.unicorn.setup.CloudConnectionErrorFragment;
import app.unicorn.setup.ConnectivityStatusFragment;
import app.unicorn.setup.FactoryResetStep;
import app.unicorn.setup.FirstTimeInstallFragment;
import app.unicorn.setup.InitiatePairingStep;
import app.unicorn.setup.MicrophoneSetupFragment;
import app.unicorn.setup.OutdoorConnectionFailureFragment;
import app.unicorn.setup.OutdoorLightHelpFragment;
import app.unicorn.setup.LightStatusFragment;
import app.unicorn.setup.PowerSupplyScreen;
import app.unicorn.setup.PreviewHelpStep;
import app.unicorn.setup.RebootDeviceStep;
import app.unicorn.setup.RemoveFromWallStep;
import app.unicorn.setup.SetupSuccessFragment;
import app.unicorn.setup.SoundStreamingSetupFragment;
import app.unicorn.setup.TroubleShootFragment;
import app.unicorn.setup.UnicornWifiSetupFragment;

import base.BaseFragment2;

/**
 * Has the same lookup-then-map shape as the enrollment factory, but maps many of the same step
 * names to other classes, e.g. HOME to UnicornOutdoorCameraFragment instead of
 * UnicornIndoorHomeFragment.
 */
public final class UnicornVx3FragmentFactory extends CameraFragmentFactory {

  /**
   * Kept from the constructor for the tag lookup. When null, nothing is reused and a new fragment
   * is built on every call.
   */
  public final FragmentManager fragmentManager3;

  public UnicornVx3FragmentFactory(FlowNode _params,
                                   FragmentManager mSupportFragmentManager) {
    super(_params, mSupportFragmentManager);
    fragmentManager3 = mSupportFragmentManager;
  }

  @Override
  public final BaseFragment2 getAction() {
    // host comes from the superclass. A null name skips matching and falls to the superclass.
    final String flow = host.name;
    BaseFragment2 baseFragment2 = null;
    if (fragmentManager3 != null) {
      androidx.appcompat.widget.LogMessages.logValue(
          "mSupportFragmentManager != null", flow, "CameraViewLogic");
      // Returns null when nothing carries the tag. A tagged fragment that is not a BaseFragment2
      // fails the cast with ClassCastException.
      Fragment foundFragment = fragmentManager3.findFragmentByTag
          (host.name);
      baseFragment2 = (BaseFragment2) foundFragment;
    }
    BaseFragment2 target;
    if (baseFragment2 == null) {
      UnicornBaseEnrollmentFragment uiFlow = null;
      if (flow != null) {
        // Each case value is the hashCode of the name its equals test checks. For example, "HOME"
        // gives 72*31^3 + 79*31^2 + 77*31 + 69 = 2144952 + 75919 + 2387 + 69 = 2223327. The equals
        // check is still required because different strings can share a hash, and a collision must
        // not pick the wrong step.
        switch (flow.hashCode()) {
          case -2069032210: {
            if (flow.equals(
                "VX3_POST_ENROL_REMOVE_FROM_WALL")) {
              uiFlow =
                  new RemoveFromWallStep();
            }
            break;
          }
          case -1923551536: {
            if (flow.equals(
                "SELECT_UNICORN_CAMERA_NAME_SCREEN")) {
              uiFlow =
                  new LocationListFragment();
            }
            break;
          }
          case -1884095126: {
            if (flow.equals(
                "FIRST_TIME_INSTALLING")) {
              uiFlow =
                  new FirstTimeInstallFragment();
            }
            break;
          }
          case -1731894541: {
            if (flow.equals(
                "WIFI_INFO_SCREEN")) {
              uiFlow =
                  new UnicornOutdoorWifiInfoFragment();
            }
            break;
          }
          case -1659132068: {
            if (flow.equals(
                "CAMERA_LIGHT")) {
              uiFlow =
                  new CameraLightFragment();
            }
            break;
          }
          case -1061111504: {
            if (flow.equals(
                "CONNECT_POWER")) {
              // This step and a few others are built from their name by createScreenFragment
              // instead of a constructor. If that returns null, the superclass fallback below
              // applies as for an unmatched name.
              uiFlow =
                  UnicornUtils.CameraHelper
                      .createScreenFragment("CONNECT_POWER");
            }
            break;
          }
          case -902766743: {
            if (flow.equals(
                "PAIR_BLUETOOTH")) {
              uiFlow =
                  new LightStatusFragment();
            }
            break;
          }
          case -759292788: {
            if (flow.equals(
                "SETUP_SUCCESS_CAMERA_PREVIEW")) {
              // Each matched step gets a new instance, so returning to a step whose fragment is no
              // longer tagged in the manager starts it fresh.
              uiFlow =
                  new Vx3EnrollmentCameraPreviewFragment();
            }
            break;
          }
          case -678688441: {
            if (flow.equals(
                "SELECT_WIFI_NETWORK")) {
              uiFlow =
                  new UnicornWifiSetupFragment();
            }
            break;
          }
          case -662155832: {
            if (flow.equals(
                "POWER_SUPPLY_OPTIONS")) {
              uiFlow =
                  new PowerSupplyScreen();
            }
            break;
          }
          case -585773398: {
            if (flow.equals(
                "BEGIN_INDOORS")) {
              uiFlow =
                  UnicornUtils.CameraHelper
                      .createScreenFragment("BEGIN_INDOORS");
            }
            break;
          }
          case -362026225: {
            if (flow.equals(
                " MICRO_PHONE_SETTINGS")) {
              uiFlow =
                  new SoundStreamingSetupFragment();
            }
            break;
          }
          case -63109119: {
            if (flow.equals(
                "SETUP_SUCCESS")) {
              uiFlow =
                  new SetupSuccessFragment();
            }
            break;
          }
          case -21359518: {
            if (flow.equals(
                "CONNECTION_FAILURE_SCREEN")) {
              uiFlow =
                  new OutdoorConnectionFailureFragment();
            }
            break;
          }
          case 2223327: {
            if (flow.equals(
                "HOME")) {
              uiFlow =
                  new UnicornOutdoorCameraFragment();
            }
            break;
          }
          case 48073264: {
            if (flow.equals(
                "VX3_POST_ENROL_FACTORY_RESET")) {
              uiFlow =
                  new FactoryResetStep();
            }
            break;
          }
          case 238240315: {
            if (flow.equals(
                "REMOVE_FROM_WALL_PLATE")) {
              uiFlow =
                  UnicornUtils.CameraHelper
                      .createScreenFragment("REMOVE_FROM_WALL_PLATE");
            }
            break;
          }
          case 787001392: {
            if (flow.equals(
                "REBOOT_DEVICE")) {
              uiFlow =
                  new RebootDeviceStep();
            }
            break;
          }
          case 957371380: {
            if (flow.equals(
                "CONNECTIVITY_SCREEN")) {
              uiFlow =
                  new ConnectivityStatusFragment();
            }
            break;
          }
          case 983800184: {
            if (flow.equals(
                "PREVIEW_HELP")) {
              uiFlow =
                  new EnrollmentResultFragment();
            }
            break;
          }
          case 1095755957: {
            if (flow.equals(
                "ETHERNET_INFO_SCREEN")) {
              uiFlow =
                  new UnicornOutdoorEthernetInfoFragment();
            }
            break;
          }
          case 1304975044: {
            if (flow.equals(
                "SOUND_STREAMING_RECORDING")) {
              uiFlow =
                  new MicrophoneSetupFragment();
            }
            break;
          }
          case 1313561590: {
            if (flow.equals(
                "ETHERNET_SETUP_SCREEN")) {
              uiFlow =
                  new UnicornVX3EthernetConfigurationSetupFragment();
            }
            break;
          }
          case 1523815540: {
            if (flow.equals(
                "OUTDOOR_TROUBLE_SHOOT")) {
              uiFlow =
                  new OutdoorLightHelpFragment();
            }
            break;
          }
          case 1575775642: {
            if (flow.equals(
                "FACTORY_RESET")) {
              uiFlow =
                  UnicornUtils.CameraHelper
                      .createScreenFragment("FACTORY_RESET");
            }
            break;
          }
          case 1704525265: {
            if (flow.equals(
                "INITIATE_BLUETOOTH_PAIRING")) {
              uiFlow =
                  new TroubleShootFragment();
            }
            break;
          }
          case 1730660397: {
            if (flow.equals(
                "VX3_POST_ENROL_TROUBLE_SHOOT")) {
              uiFlow =
                  new PreviewHelpStep();
            }
            break;
          }
          case 1797476913: {
            if (flow.equals(
                "CLOUD_CONNECTION_ERROR")) {
              uiFlow =
                  new CloudConnectionErrorFragment();
            }
            break;
          }
          case 1912784762: {
            if (flow.equals(
                "QR_CODE_INSTRUCTION")) {
              // Uses the same QR fragment class as the other factories, with this factory's own
              // image and the message resource the enrollment factory also uses.
              uiFlow =
                  new UnicornQRCodeGenerationFragment(
                      R.drawable.ic_outdoor_scan,
                      R.string.msg_the_camera_will_make);
            }
            break;
          }
          case 1954854719: {
            if (flow.equals(
                "VX3_POST_ENROL_INITIATE_BLE")) {
              uiFlow =
                  new InitiatePairingStep();
            }
            break;
          }
          // A hash with no case leaves uiFlow null.
          default: {
            break;
          }
        }
      }
      // uiFlow is still null after no match, after a hash hit whose equals failed, or after a null
      // createScreenFragment result; any of these sends the choice to the superclass.
      BaseFragment2 fragmentResult = uiFlow;
      if ( fragmentResult == null) {
        fragmentResult = super.getAction();
      }
      target = fragmentResult;
    } else {
      // A reused fragment is returned as found, without being rebuilt.
      target = baseFragment2;
    }
    return target;
  }
}
