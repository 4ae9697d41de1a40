/*
 * Maps a flow name (host.name) to a fragment. A fragment already tagged with that name in the
 * manager is reused; otherwise a new one is built and its flowTag is set to the name. FlowLauncher
 * starts a flow by wrapping a new factory for the name and adding it to the shared flowListener,
 * keyed by that name. The static navigator, flowListener and activityFragmentManager must be
 * assigned before launch is used.
 */
package app.symeza;

import androidx.appcompat.widget.FlowNode;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.caldeto.tc2.core.utils.KeyedArrayList;
import com.caldeto.tc2.video.unicorn.view.UnicornCameraSetup;
import com.caldeto.tc2.video.unicorn.view.UnicornQRCodeGenerationFragment;
import com.northstar.connect.R;

import app.menu.MenuGroup;
import app.menu.MenuNode;
import app.menu.MenuLeaf;
import app.unicorn.settings.UnicornAddNetworkFragment;
import app.unicorn.settings.UnicornHomeFragment;
import app.unicorn.settings.UnicornQrCodeFragment;
import app.unicorn.settings.WifiPasswordFragment;
import app.unicorn.setup.UnicornWifiSetupFragment;
import base.BaseFragment2;

public final class UnicornFlowFragmentFactory extends MenuLeaf {

  public final FragmentManager fragmentManager;
  /**
   * These statics are shared by every launch. With flowListener null, launch adds nothing; a null
   * activityFragmentManager makes the new factory skip the tag lookup.
   */
  public static MenuGroup navigator;
  public static KeyedArrayList<MenuNode> flowListener;
  public static FragmentManager activityFragmentManager;

  public UnicornFlowFragmentFactory(final FlowNode _params, FragmentManager mSupportFragmentManager) {
    super(_params);
    fragmentManager = mSupportFragmentManager;
  }

  @Override
  public final BaseFragment2 getAction() {
    String flow = host.name;
    androidx.appcompat.widget.LogMessages.logValue("getUIFragment - flow - ", flow, "u");
    BaseFragment2 fragment = null;
    if (fragmentManager != null) {
      androidx.appcompat.widget.LogMessages.logValue(
          "mSupportFragmentManager != null", host.name, "CameraViewLogic");
      // Returns null when no fragment has the tag. A tagged fragment of another type makes the
      // cast throw ClassCastException.
      Fragment foundFragment = fragmentManager.findFragmentByTag(host.name);
      fragment = (BaseFragment2) foundFragment;
    }
    if (fragment == null) {
      if (flow != null) {
        switch (flow) {
          case "CAMERA_SETUP": {
            fragment = new UnicornCameraSetup();
            break;
          }
          case "WIFI_PASSWORD": {
            fragment = new WifiPasswordFragment();
            break;
          }
          case "SELECT_WIFI_NETWORK": {
            fragment = new UnicornWifiSetupFragment();
            break;
          }
          case "WIFI_ADD_NETWORK": {
            fragment = new UnicornAddNetworkFragment();
            break;
          }
          case "SETTINGS_CHANGE_NETWORK": {
            fragment = new UnicornHomeFragment();
            break;
          }
          case "QR_CODE_VERIFICATION": {
            fragment = new UnicornQrCodeFragment();
            break;
          }
          case "QR_CODE_INSTRUCTION": {
            fragment = new UnicornQRCodeGenerationFragment(
                R.drawable.ic_scan,
                R.string.msg_the_doorbell_will_make);
            break;
          }
          default: {
            break;
          }
        }
      }
      // Unknown or missing flows fall back to the home fragment
      if (fragment == null) {
        fragment = new UnicornHomeFragment();
      }
      // Only a newly built fragment gets flowTag; a reused fragment keeps the tag it already had.
      // A null name yields the home fragment with a null flowTag.
      fragment.flowTag = flow;
    }
    return fragment;
  }

  public static final class FlowLauncher {
    public static void launch(final String targetFlow) {
      // Each launch builds a fresh node and factory. No fragment is made here; that happens only
      // when getAction is called.
      final FlowNode paramsFresh = new FlowNode(4);
      paramsFresh.name = targetFlow;
      paramsFresh.owner = navigator;
      KeyedArrayList<MenuNode> listener = flowListener;
      if (listener != null) {
        UnicornFlowFragmentFactory factory =
            new UnicornFlowFragmentFactory(paramsFresh, activityFragmentManager);
        // Added under the flow name. For example, launch("WIFI_PASSWORD") adds a factory whose
        // getAction builds WifiPasswordFragment when no fragment has that tag.
        listener.addKeyed(factory, targetFlow);
      }
    }
  }
}
