/*
 * Hosts camera settings: a list fragment (AIOCameraInfoFragment2) always sits in
 * aio_settings_container, and a detail is either the camera name editor (position 9999) or the
 * camera information fragment (position 10000). Two-pane mode is on when the layout has
 * aio_details_container; details then go there, otherwise they replace the list. selectedIndex
 * records which detail is open, -1 for none; it is saved and replayed in onCreate. Back navigation
 * compares the current settings with a backup copy by camera and device name, sends an
 * AioSettingsRequest when they differ, and otherwise returns a result and finishes.
 */
package com.caldeto.tc2.video.aio.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import aisettings.AiSettingsView;
import app.api2.SubscriptionManager;
import app.ui.binding.LiveViewBinder;
import app.ui.binding.PlaybackViewBinder;
import app.camera.callbacks.CameraRequestHandler;
import logging.Logger2;
import app.partner.AioSettingsRequest;
import app.analytics.AppHelper;

import com.caldeto.tc2.core.utils.UIUtils;
import com.caldeto.tc2.core.view.BaseActivity;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.video.camera.data.model.response.AIOSettingsData;
import com.northstar.connect.R;

public class AIOCameraSettingsActivity extends BaseActivity implements AiSettingsView, AIOCameraInfoFragment.InfoListener
{

	public final String TAG                = "AIOCameraSettingsActivity";

	/**
	 * -1 means no detail open; 9999 and 10000 mark the name editor and the information fragment.
	 * Saved under CURRENT_SELECTED_INDEX.
	 */
	public int selectedIndex = -1;

	/**
	 * Taken from the launching intent and handed back unchanged in onRetry's result.
	 */
	public int                              listPosition;
	/**
	 * The current settings, set through showSettings and sent back in onRetry's result.
	 */
	public AIOSettingsData      settings;
	public Toolbar                          toolbar;
	/**
	 * Baseline for saveSettingsIfChanged; filled by saveSettings with a copy() of the given
	 * settings.
	 */
	public AIOSettingsData      backupSettings;

	public boolean                          twoPane;

	/**
	 * Built with String.valueOf from an int extra, so a missing extra becomes "-1" rather than
	 * null.
	 */
	public String                           deviceId;
	public String                           deviceTcId;
	public String                           cameraName;
	public String                           cameraMac;

	/**
	 * Visible only while the information fragment is shown.
	 */
	public TCTextView refreshTextView;



	@Override
	public void showProgress()
	{
		// In two-pane mode this pushes the current settings into the name editor and refreshes its
		// name; in single-pane mode it does nothing. The cast expects the editor to be registered
		// under its tag.
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (twoPane)
		{
			EditAIOCameraNameFragment fragment = (EditAIOCameraNameFragment) fragmentManager.findFragmentByTag("edit_garmetra_cameraname_fragment");
			fragment.aioSettings = settings;
			fragment.dismissProgressDialog();
			fragment.updateCameraName();
		}
	}

	@Override
	public void onBackPressedAction()
	{
		if (getWindow() != null)
		{
			UIUtils.hideKeyboard(this, getWindow().getDecorView().getRootView());
		}
		if (twoPane)
		{

			// Two-pane: back with a detail open clears the selection and saves; with nothing open
			// it does nothing.
			switch (selectedIndex)
			{
				case -1:
				{
					//nothing
					break;
				}
				default:
				{
					selectedIndex = -1;
					saveSettingsIfChanged();
				}
			}
		}
		else
		{
			// Single-pane: with nothing open, back leaves the screen through save-or-return; with
			// a detail open, the list fragment is put back in the container.
			switch (selectedIndex)
			{
				case -1:
				{
					saveSettingsIfChanged();
					break;
				}
				default:
				{
					FragmentManager fragmentManager = getSupportFragmentManager();
					selectedIndex = -1;
					// An existing list fragment is reused, but its arguments are rebuilt from the
					// activity's fields each time.
					AIOCameraInfoFragment2 detailFragment = (AIOCameraInfoFragment2) fragmentManager.findFragmentByTag("aio_fragment_id");
					if (detailFragment == null)
					{
						detailFragment = new AIOCameraInfoFragment2();
					}
					Bundle arguments = new Bundle();
					arguments.putString("aio_device_id", this.deviceId);
					arguments.putString("aio_camera_name", this.cameraName);
					arguments.putString("aio_camera_mac", this.cameraMac);
					arguments.putString("aio_device_tc_id", this.deviceTcId);
					detailFragment.setArguments(arguments);
					FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.replace(R.id.aio_settings_container, detailFragment, "aio_fragment_id");
					fragmentTransaction.commit();
					toolbar.setTitle(getString(R.string.camera_settings));
					break;
				}
			}
			refreshTextView.setVisibility(View.GONE);
			// Runs after both cases, so the title always ends as the settings title and the
			// refresh button is hidden.
			toolbar.setTitle(getString(R.string.settings));
		}
	}

	public void saveSettingsIfChanged()
	{
		// Compare the current settings with the backup copy
		boolean equals = false;
		// Names count as equal when both are null or equals() holds. Example: backup camera name
		// "Porch" and current "Porch", both device names null, gives equal, so onRetry runs; a
		// current name "Garage" gives unequal and sends a request.
		if (backupSettings == null)
		{
			equals = settings == null;
		}
		else
		{
			boolean isLight;
			String name = backupSettings.getCameraName();
			String anotherName = settings.getCameraName();
			if (name == null)
			{
				isLight = (anotherName == null);
			}
			else
			{
				isLight = name.equals(anotherName);
			}
			if (isLight)
			{
				String deviceName = backupSettings.getDeviceName();
				String anotherDeviceName = settings.getDeviceName();
				if (deviceName == null)
				{
					isLight = (anotherDeviceName == null);
				}
				else
				{
					isLight = deviceName.equals(anotherDeviceName);
				}
				if (isLight)
				{
					equals = true;
				}
			}
		}

		if (!equals)
		{
			// The request uses the list fragment's own deviceId and aioSettings, not this
			// activity's settings field. A null deviceId sends id -1; a non-numeric one makes
			// Long.parseLong throw NumberFormatException.
			AIOCameraInfoFragment2 detailFragment = (AIOCameraInfoFragment2) getSupportFragmentManager().findFragmentByTag("aio_fragment_id");
			long id = -1;
			if (detailFragment.deviceId != null)
			{
				id = Long.parseLong(detailFragment.deviceId);
			}
			PlaybackViewBinder playbackViewBinder = detailFragment.presenter;
			AIOSettingsData settings = detailFragment.aioSettings;
			// The callback comes from the presenter's view, so the reply is handled by that
			// fragment's callback.
			SubscriptionManager.INSTANCE.makeRequest(new AioSettingsRequest(id, settings), CameraRequestHandler.getInstance(), playbackViewBinder.view.getRequestCallback());
		}
		else
		{
			// Nothing changed, so the current result is returned and the activity finishes.
			onRetry();
		}
	}

	/**
	 * Forces a fresh request even when a list is held; does nothing if no information fragment is
	 * registered.
	 */
	public final View.OnClickListener refreshClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View view)
		{
			AIOCameraInfoFragment fragment = (AIOCameraInfoFragment) getSupportFragmentManager().findFragmentByTag("aio_camera_info");
			if (fragment != null)
			{
				fragment.requestCameraInfo(true);
			}
		}
	};

	/**
	 * Positions other than 9999 and 10000 only record selectedIndex and open nothing.
	 */
	public void showFragmentForItem(int selectedPosition)
	{
		selectedIndex = selectedPosition;
		if (getWindow() != null)
		{
			UIUtils.hideKeyboard(this, getWindow().getDecorView().getRootView());
		}
		int container;
		if (twoPane)
		{
			container = R.id.aio_details_container;
		}
		else
		{
			container = R.id.aio_settings_container;
		}
		switch (selectedPosition)
		{
			case 9999:
			{
				showCameraNameEditor(container);
				break;
			}
			case 10000:
			{
				selectedIndex = 10000;
				FragmentManager fragmentManager = getSupportFragmentManager();
				AIOCameraInfoFragment detailFragment = (AIOCameraInfoFragment) fragmentManager.findFragmentByTag("aio_camera_info");
				// A new fragment gets only the MAC argument; an existing one is swapped for a
				// fresh instance that carries its saved state, including any saved list.
				if (detailFragment == null)
				{
					detailFragment = new AIOCameraInfoFragment();
					Bundle arguments = new Bundle();
					arguments.putString("aio_camera_mac", this.cameraMac);
					detailFragment.setArguments(arguments);
				}
				else
				{
					detailFragment = (AIOCameraInfoFragment) recreateFragment(detailFragment);
				}
				// The binder and the fragment are linked both ways before commit, because
				// requestCameraInfo runs on resume and needs the presenter and binder.view to be
				// set.
				LiveViewBinder liveViewBinder = new LiveViewBinder();
				detailFragment.presenter = liveViewBinder;
				liveViewBinder.view = detailFragment;
				// Lets the information fragment's no-info notice finish this activity.
				detailFragment.listener = this;
				FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.replace(container, detailFragment, "aio_camera_info");
				fragmentTransaction.commit();
				refreshTextView.setVisibility(View.VISIBLE);
				toolbar.setTitle(getString(R.string.information));
				break;
			}
			default:
				break;
		}
	}

	/**
	 * Saves f's state, makes a new instance of the same class through its no-argument constructor,
	 * seeds it with that state, and commits f's removal. The caller must add the returned
	 * fragment. Any reflection failure is rethrown as a RuntimeException naming the class.
	 */
	public Fragment recreateFragment(Fragment f)
	{
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		try
		{
			Fragment.SavedState savedState = fragmentManager.saveFragmentInstanceState(f);
			Fragment newFragment = f.getClass().newInstance();
			newFragment.setInitialSavedState(savedState);
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			fragmentTransaction.remove(f);
			fragmentTransaction.commit();
			return newFragment;
		}
		catch (Exception e)
		{
			throw new RuntimeException("Cannot re-instantiate fragment " + f.getClass().getName(), e);
		}
	}

	public void showCameraNameEditor(int container)
	{

		Logger2.debug(TAG, "Camera Name");
		selectedIndex = 9999;
		FragmentManager fragmentManager = getSupportFragmentManager();
		// Reusing the tag lets recreateFragment carry the editor's saved state over to the new
		// instance.
		EditAIOCameraNameFragment detailFragment = (EditAIOCameraNameFragment) fragmentManager.findFragmentByTag("edit_garmetra_cameraname_fragment");
		if (detailFragment == null)
		{
			detailFragment = new EditAIOCameraNameFragment();
		}
		else
		{
			detailFragment = (EditAIOCameraNameFragment) recreateFragment(detailFragment);
		}
		Bundle arguments = new Bundle();
		arguments.putString("aio_device_id", deviceId);
		arguments.putString("aio_camera_name", cameraName);
		detailFragment.setArguments(arguments);
		toolbar.setTitle(getString(R.string.name));
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(container, detailFragment, "edit_garmetra_cameraname_fragment");
		fragmentTransaction.commit();
	}

	@Override
	public void showError(int position)
	{
		Logger2.debug(TAG, "onItemSelected: " + position + " mTwoPane: " + twoPane);
		showFragmentForItem(position);
	}

	@Override
	public AIOSettingsData getSettings()
	{
		// Returns the backup copy, not the current settings.
		return backupSettings;
	}

	@Override
	public AIOSettingsData getSavedSettings()
	{
		return settings;
	}

	@Override
	public void hideProgress()
	{
		// Two-pane: the list fragment found by container id gets the current settings, its items
		// are rebuilt with AppHelper.buildAioSettings, and its adapter is notified. Single-pane:
		// it goes back instead.
		FragmentManager fragmentManager = getSupportFragmentManager();
		if (twoPane)
		{
			AIOCameraInfoFragment2 infoFragment2 = (AIOCameraInfoFragment2) fragmentManager.findFragmentById(R.id.aio_settings_container);
			infoFragment2.aioSettings = settings;
			infoFragment2.settingsItems = AppHelper.buildAioSettings(settings);
			infoFragment2.settingsAdapter.items = infoFragment2.settingsItems;
			infoFragment2.settingsAdapter.notifyDataSetChanged();
		}
		else
		{
			onBackPressed();
		}
	}

	@Override
	public void saveSettings(AIOSettingsData settings)
	{
		// A null argument leaves the previous backup in place.
		if (settings != null)
		{
			backupSettings = settings.copy();
		}
	}

	@Override
	public void showSettings(AIOSettingsData settingsData)
	{
		settings = settingsData;
	}

	@Override
	public void onRetry()
	{
		// The result always uses RESULT_OK; the camera name extra is added only when settings is
		// non-null.
		Intent intent = new Intent();
		intent.putExtra("aio_list_position", listPosition);
		intent.putExtra("aio_device_id", deviceId);
		intent.putExtra("aio_settings", settings);
		if (settings != null)
		{
			intent.putExtra("aio_camera_name", settings.getCameraName());
		}
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aio_camera_settings_layout);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (toolbar != null)
		{
			toolbar.setTitle(getString(R.string.settings));
			toolbar.setNavigationIcon(R.drawable.leftarrow);
		}
		setSupportActionBar(toolbar);

		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null)
		{
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		}
		refreshTextView = (TCTextView) findViewById(R.id.aio_camera_info_refresh_text_view);
		refreshTextView.setOnClickListener(refreshClickListener);

		if (savedInstanceState == null)
		{
			// On first launch the fields come from the intent. On recreation they come from the
			// bundle written by onSaveInstanceState, and the keys must match.
			listPosition = getIntent().getIntExtra("aio_list_position", -1);
			deviceId = String.valueOf(getIntent().getIntExtra("aio_device_id", -1));
			cameraName = getIntent().getStringExtra("aio_camera_name");
			cameraMac = getIntent().getStringExtra("aio_camera_mac");
			deviceTcId = String.valueOf(getIntent().getIntExtra("aio_device_tc_id", -1));
			saveSettings(settings);
		}
		else
		{
			selectedIndex = savedInstanceState.getInt("CURRENT_SELECTED_INDEX");
			deviceId = savedInstanceState.getString("aio_device_id");
			cameraName = savedInstanceState.getString("aio_camera_name");
			cameraMac = savedInstanceState.getString("aio_camera_mac");
			deviceTcId = savedInstanceState.getString("aio_device_tc_id");
			backupSettings = savedInstanceState.getParcelable("aio_backup_settings_tag");
			settings = savedInstanceState.getParcelable("aio_settings");
			listPosition = savedInstanceState.getInt("aio_list_position");
		}

		/**
		 * If the detail container view is present,
		 * then the activity is in two-pane mode.
		 */
		twoPane = findViewById(R.id.aio_details_container) != null;

		FragmentManager fragmentManager = getSupportFragmentManager();
		// The list fragment is reused if the FragmentManager restored it and created otherwise,
		// and it always gets fresh arguments before replacing the container.
		AIOCameraInfoFragment2 detailFragment = (AIOCameraInfoFragment2) fragmentManager.findFragmentByTag("aio_fragment_id");
		if (detailFragment == null)
		{
			detailFragment = new AIOCameraInfoFragment2();
		}

		Bundle arguments = new Bundle();
		arguments.putString("aio_camera_name", this.cameraName);
		arguments.putString("aio_device_id", this.deviceId);
		arguments.putString("aio_camera_mac", this.cameraMac);
		arguments.putString("aio_device_tc_id", this.deviceTcId);
		detailFragment.setArguments(arguments);
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.replace(R.id.aio_settings_container, detailFragment, "aio_fragment_id");
		fragmentTransaction.commit();
		refreshTextView.setVisibility(View.GONE);

		// A saved selection is replayed after recreation; in two-pane mode with no selection, the
		// name editor opens by default.
		if (selectedIndex != -1)
		{
			showFragmentForItem(selectedIndex);
		}
		else if (twoPane)
		{
			showCameraNameEditor(R.id.aio_details_container);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			// The toolbar's up arrow acts the same as back.
			case android.R.id.home:
				onBackPressed();
				break;

			default:
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Every key written here is read back in onCreate's saved-state branch.
		super.onSaveInstanceState(outState);
		outState.putInt("CURRENT_SELECTED_INDEX", selectedIndex);
		outState.putString("aio_device_id", deviceId);
		outState.putString("aio_camera_name", cameraName);
		outState.putString("aio_camera_mac", cameraMac);
		outState.putString("aio_device_tc_id", deviceTcId);
		outState.putParcelable("aio_settings", settings);
		outState.putParcelable("aio_backup_settings_tag", backupSettings);
		outState.putInt("aio_list_position", listPosition);
	}
}
