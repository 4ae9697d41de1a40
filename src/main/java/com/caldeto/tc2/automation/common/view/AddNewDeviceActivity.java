/*
 * Runs a two-screen flow over the sparse array of automation devices passed in the launching
 * intent: a device list fragment and an icon picker fragment, swapped in one container. The intent
 * extras decide the mode, either new-device setup or reassign mode. fragmentState records which
 * screen is showing, and devicePosition holds the chosen device's position, which is turned into a
 * key with keyAt. Picking a device opens the icon picker. Picking an icon writes the choice into
 * that device, then either re-shows the list (new mode) or pops back and queues the device for the
 * Done button (reassign mode). Backing out from the top level asks for confirmation and then
 * returns RESULT_OK with the caller's requestCode.
 */
package com.caldeto.tc2.automation.common.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.devices.DeviceIconItem;
import logging.Logger2;
import session.SessionManager;

import com.caldeto.tc2.automation.common.data.model.AutomationDevice;
import com.caldeto.tc2.core.data.model.response.automation.AutomationSwitch;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.northstar.connect.R;

import java.util.ArrayList;

public class AddNewDeviceActivity extends BaseActivity implements AddNewDeviceFragment.AddNewDeviceListener,
                                                                  IconSelectFragment.IconSelectListener
{

	private static final String TAG = "AddNewDeviceActivity";
	public static final int DEFAULT_CODE = 0;

	/**
	 * Set to 1 while the device list is showing and 2 while the icon picker is showing; only state
	 * 2 is saved and restored across recreation.
	 */
	public int                                     fragmentState;
	public SparseArray<AutomationDevice>           devices;
	public AddNewDeviceFragment                    deviceListFragment;
	public IconSelectFragment                      selectIconFragment;
	/**
	 * Position in devices, not a key; every lookup goes through devices.keyAt first.
	 */
	public int                                     devicePosition;
	/**
	 * True whenever the extras lack "new_device_list"; it selects the toolbar titles, the back
	 * behaviour, the icon lists and whether Done submits anything.
	 */
	public boolean                                 reassignMode;
	public Toolbar                                 toolbar;
	/**
	 * The icon picker is handed these same list objects, not copies, so filling them later in
	 * onCreate still reaches a picker set up during restore.
	 */
	public final ArrayList<DeviceIconItem>         defaultIcons     = new ArrayList<>();
	public final ArrayList<DeviceIconItem>         reassignIcons    = new ArrayList<>();
	/**
	 * Devices that got an icon in reassign mode, submitted in this order when Done is pressed.
	 */
	public ArrayList<AutomationDevice>             selectedDevices;
	public TCTextView                              doneButton;

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_new_device);

		Bundle bundle = getIntent().getExtras();

		// Any launch whose extras lack the new-device key is treated as reassign mode and reads
		// the device_list_for_icon array instead.
		if (bundle != null && bundle.containsKey("new_device_list")) {
			devices = bundle.getSparseParcelableArray("new_device_list");
		}
		else {
			devices = bundle.getSparseParcelableArray("device_list_for_icon");
			reassignMode = true;
		}

		toolbar = findViewById(R.id.toolbar);

		if (toolbar != null) {
			setSupportActionBar(toolbar);

			if (reassignMode) {
				toolbar.setTitle(getString(R.string.device_icons));
			}
			else {
				toolbar.setTitle(getString(R.string.select_icon));
			}
			toolbar.setNavigationIcon(R.drawable.leftarrow);

		}
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}

		// On a fresh start the list is shown. After recreation only the icon screen is rebuilt by
		// hand; FRAGMENT_POSITION reads as 0 when it was never saved, so nothing is done then.
		if (savedInstanceState == null) {
			showDeviceList();
		}
		else {
			//restore the icon selection screen after recreation
			int fragPos = savedInstanceState.getInt("FRAGMENT_POSITION");

			if (fragPos == 2) {
				int i = savedInstanceState.getInt("DEVICE_POSITION");
				devicePosition = i;
				fragmentState  = fragPos;
				devices = savedInstanceState.getSparseParcelableArray("AUTOMATION_DEVICE_SPARSE_ARRAY");
				// Looked up here because showIconSelection hides the button before the assignment
				// further down runs.
				doneButton = findViewById(R.id.done);
				showIconSelection();
			}
		}
		// Eight general icons, handed to the picker in this order.
		defaultIcons.add(new DeviceIconItem(getString(R.string.switch_device), R.drawable.ic_switch_enabled));
		defaultIcons.add(new DeviceIconItem(getString(R.string.light), R.drawable.ic_bulb_enabled_blue_bg));
		defaultIcons.add(new DeviceIconItem(getString(R.string.garage_door), R.drawable.ic_garagedoor_thumb_enabled));
		defaultIcons.add(new DeviceIconItem(getString(R.string.sprinkler), R.drawable.ic_sprinkler_enabled));
		defaultIcons.add(new DeviceIconItem(getString(R.string.pool_filter), R.drawable.ic_pool_enabled));
		defaultIcons.add(new DeviceIconItem(getString(R.string.water_valve), R.drawable.ic_watervalve_thumb_enabled));
		defaultIcons.add(new DeviceIconItem(getString(R.string.fan), R.drawable.ic_fan_enabled));
		defaultIcons.add(new DeviceIconItem(getString(R.string.switch_2), R.drawable.other_enbled_thumb));

		//for reassign used
		DeviceIconItem l = new DeviceIconItem(getString(R.string.light), R.drawable.ic_bulb_enabled_blue_bg);
		// Only the two reassign entries carry an explicit deviceType.
		l.deviceType = 200;
		reassignIcons.add(l);
		DeviceIconItem w = new DeviceIconItem(getString(R.string.window_shade), R.drawable.ic_blinds_enabled);
		w.deviceType = 201;
		reassignIcons.add(w);

		// Recreated empty on every onCreate, so selections made before a recreation are not kept.
		selectedDevices = new ArrayList<>();
		doneButton      = findViewById(R.id.done);
		doneButton.setOnClickListener(doneClickListener);
	}

	/**
	 * Does something only in reassign mode with at least one selection. Each device is sent
	 * through the list fragment's presenter with the current location id, its id and its chosen
	 * switch id. This relies on deviceListFragment having been set by showDeviceList.
	 */
	public final View.OnClickListener doneClickListener = v -> {
		if (selectedDevices != null && !selectedDevices.isEmpty()) {
			if (reassignMode) {
				for (AutomationDevice device : selectedDevices) {
					long locationId = SessionManager.getLocationId();
					deviceListFragment.presenter.addDevice(locationId, device.mAutomationDeviceID, device.mSelectedSwitchId, true);
				}
			}
		}
	};

	@Override
	public final boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			// The toolbar Up button follows the same per-mode routing as the system back button;
			// the superclass result is returned either way.
			if (!reassignMode) {
				goBackToDeviceList();
			}
			else {
				goBackFromIcons();
			}
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The device list needs no saved state because onCreate rebuilds it from the intent, so
		// only the icon screen's position and the edited devices are stored.
		if (fragmentState == 2) {
			outState.putInt("FRAGMENT_POSITION", fragmentState);
			outState.putInt("DEVICE_POSITION", devicePosition);
			outState.putSparseParcelableArray("AUTOMATION_DEVICE_SPARSE_ARRAY", devices);
		}
	}

	@Override
	public final void onBackPressedAction() {
		if (!reassignMode) {
			goBackToDeviceList();
		}
		else {
			goBackFromIcons();
		}
	}

	//for reassigning mode
	public final void goBackFromIcons() {
		// While getSupportFragmentManager().G() exceeds 1, back restores the list title and calls getSupportFragmentManager().V(). Otherwise the
		// exit confirmation is shown.
		if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
			toolbar.setTitle(getString(R.string.device_icons));
			getSupportFragmentManager().popBackStack();
		}
		else {
			showExitDialog();
		}
	}

	public final void goBackToDeviceList() {
		// From the icon screen this returns to the list. From the list it asks whether to leave.
		// With state 2 but an empty back stack, nothing happens.
		if (fragmentState == 2) {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				fragmentState       = 1;
				FragmentManager ft          = getSupportFragmentManager();
				// The icon fragment is looked up by its tag so that selectIconFragment keeps
				// pointing at it while the list replaces it in the container.
				Fragment        icListFrag = ft.findFragmentByTag("com.caldeto.tc2.automation.common.view.q");
				if (icListFrag == null) {
					Logger2.debug(TAG, "Creating SelectIcon Fragment");
					icListFrag = new IconSelectFragment();
				}

				selectIconFragment = (IconSelectFragment) icListFrag;
				// Goes forward with a new replace transaction rather than popping, so each return
				// to the list adds a back-stack entry.
				showDeviceList();
			}
		}
		else {
			showExitDialog();
		}
	}

	public final void showExitDialog() {
		int msgId;
		// The warning text differs by mode; the title and buttons are shared.
		if (!reassignMode) {
			msgId = R.string.msg_you_are_about;
		}
		else {
			msgId = R.string.msg_you_are_about_for_reassign_icon_for_device;
		}
		String          msg                    = getString(msgId);
		ConfirmationDialogFragment exitDialogFragment = new ConfirmationDialogFragment();
		exitDialogFragment.setContent(getString(R.string.warning), msg, getString(R.string.cancel), getString(R.string.ok), new ConfirmationDialogFragment.OkCancelListener() {
			// The listener also implements describeContents and writeToParcel, but it writes no
			// data and only logs.
			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel parcel, int i) {
				Logger2.verbose(TAG, "writeToParcel");
			}

			@Override
			public void onCancelled(DialogInterface dialog) {
				dialog.dismiss();
			}

			@Override
			public void onConfirmed(DialogInterface dialog) {
				finishWithResult();
			}
		});
		// Not cancelable, so the dialog closes only through Cancel, which dismisses it, or OK,
		// which ends the activity.
		exitDialogFragment.setCancelable(false);
		exitDialogFragment.show(getSupportFragmentManager(), "exit_device_setup_dialog");
	}

	/**
	 * Echoes the caller's requestCode (-1 if absent) with RESULT_OK. The confirm path and the
	 * empty-list path both end here.
	 */
	public final void finishWithResult() {
		Intent requestCodeIntent = new Intent();
		// Passes back the requestCode the caller supplied, or -1 when the caller gave none.
		requestCodeIntent.putExtra("requestCode", getIntent().getIntExtra("requestCode", -1));
		setResult(RESULT_OK, requestCodeIntent);
		finish();
	}

	public final void showDeviceList() {

		// With zero devices the activity ends at once with RESULT_OK instead of showing an empty
		// list.
		if (devices.size() > 0) {
			fragmentState = 1;
			FragmentManager ft          = getSupportFragmentManager();
			// Reuses a fragment already registered under "automation", for example after
			// recreation, before creating a new one.
			Fragment        devListFrag = ft.findFragmentByTag("automation");
			if (devListFrag == null) {
				devListFrag = new AddNewDeviceFragment();
			}

			deviceListFragment = (AddNewDeviceFragment) devListFrag;

			// The fragment gets the same sparse array, so icon choices written into its devices in
			// onIconSelected show up in the list.
			deviceListFragment.newDevices   = devices;
			deviceListFragment.changeIconMode = reassignMode;
			androidx.fragment.app.FragmentTransaction fragmentTransaction = ft.beginTransaction();
			fragmentTransaction.replace(R.id.automation_container, deviceListFragment, "automation");
			fragmentTransaction.addToBackStack("automation");
			fragmentTransaction.commit();
		}
		else {
			finishWithResult();
		}
	}

	@Override
	public final void onNoDeviceToAdd() {
		// In new mode showDeviceList either re-shows the list or, if devices is empty, finishes;
		// in reassign mode the activity finishes directly.
		if (!reassignMode) {
			showDeviceList();
		}
		else {
			finishWithResult();
		}
	}

	@Override
	public final void onItemSelected(int pos) {
		Log.d(TAG, "position of device " + pos);
		// pos is a list position; it becomes a key later. For example, with keys {5, 9}, pos 1
		// gives key 9.
		devicePosition = pos;
		showIconSelection();
	}

	public final void showIconSelection() {
		int keyAt = devices.keyAt(devicePosition);
		AutomationDevice device = devices.get(keyAt);
		int                   deviceType = device.mAutomationDeviceType;

		fragmentState = 2;
		FragmentManager ft          = getSupportFragmentManager();
		Fragment        iconListFrag = ft.findFragmentByTag("com.caldeto.tc2.automation.common.view.q");
		if (iconListFrag == null) {
			Logger2.debug(TAG, "Creating SelectIcon Fragment");
			iconListFrag = new IconSelectFragment();
		}
		selectIconFragment = (IconSelectFragment) iconListFrag;

		// The picker is configured through its fields before the transaction, so it sees them when
		// it attaches.
		selectIconFragment.currentIconType = deviceType;
		selectIconFragment.deviceName   = device.mAutomationDeviceName;
		selectIconFragment.isSwitchDevice = reassignMode;
		selectIconFragment.device       = device;

		//switches of type 1 (reassign mode) and devices of type 255 (new devices) get the default icons
		if (reassignMode) {
			if (device instanceof AutomationSwitch && ((AutomationSwitch) device).mSwitchType == 1)
				selectIconFragment.iconList = defaultIcons;
			else
				selectIconFragment.iconList = reassignIcons;
		}
		else {
			if (deviceType == 255) {
				selectIconFragment.iconList = defaultIcons;
			}
			else {
				selectIconFragment.iconList = reassignIcons;
			}
		}
		toolbar.setTitle(getString(R.string.select_icon));
		androidx.fragment.app.FragmentTransaction fragmentTransaction = ft.beginTransaction();
		fragmentTransaction.replace(R.id.automation_container, selectIconFragment, "com.caldeto.tc2.automation.common.view.q");
		fragmentTransaction.addToBackStack("com.caldeto.tc2.automation.common.view.q");
		fragmentTransaction.commit();
		// Hidden while picking; only a reassign-mode icon choice shows it again.
		doneButton.setVisibility(View.GONE);
	}

	@Override
	public final void onIconSelected(int selectedSwitch, int resIcon, int automationDeviceType) {
		// Depends on devicePosition still matching the device that opened the picker.
		int keyAt = devices.keyAt(devicePosition);
		AutomationDevice device = devices.get(keyAt);
		device.mSelectedSwitchId = selectedSwitch;
		device.mSwitchResIconId  = resIcon;
		if (reassignMode) {
			//This will change type of devices
			device.mAutomationDeviceType = automationDeviceType;
		}

		// Switches also store the chosen switch id as their icon id.
		if (device instanceof AutomationSwitch)
			((AutomationSwitch) device).mSwitchIconID = selectedSwitch;

		if (reassignMode) {
			doneButton.setVisibility(View.VISIBLE);
			// Choosing an icon again for the same device adds that device again, because the list
			// does not skip entries it already holds.
			selectedDevices.add(device);
			if (selectIconFragment != null) {
				toolbar.setTitle(getString(R.string.device_icons));
				// Popping the picker returns to the list entry beneath it.
				getSupportFragmentManager().popBackStack();
			}
		}
		else {
			// New mode goes forward to a fresh list that shows the updated device.
			showDeviceList();
		}
	}


}
