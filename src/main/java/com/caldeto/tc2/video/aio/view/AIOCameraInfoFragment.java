/*
 * Shows one camera's information as a list of settings items in a recycler view. On resume it asks
 * for the info of cameraMac through the shared SubscriptionManager, unless a list is already held.
 * The reply comes back to onCompleted under request code 91, which stores the items and binds a
 * new SettingsAdapter. Failures under that code close the loading dialog and show a notice whose
 * cancel finishes the host activity. The list and MAC go into the instance state bundle and are
 * read back in onCreate, so a recreated fragment with a saved list skips the request.
 */
package com.caldeto.tc2.video.aio.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.biometric.SoapValues;

import app.settings.ui.SettingsAdapter;
import aisettings.AiSettingsPresenterProvider;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.view.BaseView;
import app.ui.binding.LiveViewBinder;
import app.camera.callbacks.CameraRequestHandler;
import camerainfo.CameraInfoPresenterContract;
import app.api.error.ApiFailedException;
import app.partner.CameraIdRequest;
import app.response.SettingsResponse;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.settings.SettingsItem;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.core.view.dialog.ConfirmationDialogFragment;
import com.caldeto.tc2.genericlist.TCRecyclerView;
import com.northstar.connect.R;

import java.util.ArrayList;

public class AIOCameraInfoFragment extends BaseFragment implements AiSettingsPresenterProvider, View.OnClickListener
{
	public interface InfoListener
	{
	}

	/**
	 * Assigned in onCreateView; onCompleted binds the reply's adapter to it.
	 */
	public TCRecyclerView                       recyclerView;
	public ArrayList<SettingsItem>    cameraInfo;
	/**
	 * Captured in onAttach and used for strings and adapters, so requests must come after attach.
	 */
	public Context                      context;
	public String                       cameraMac;
	/**
	 * Must be a LiveViewBinder whose view is this fragment, because requestCameraInfo casts it and
	 * takes the callback from binder.view; the activity wires both before committing.
	 */
	public CameraInfoPresenterContract presenter;

	/**
	 * onCancelled casts this to AIOCameraSettingsActivity, so only that activity works as the
	 * listener.
	 */
	public InfoListener listener;



	public AIOCameraInfoFragment()
	{
	}

	@Override
	public void onPause()
	{
		// Closes any loading dialog started by requestCameraInfo before the fragment leaves the
		// foreground.
		dismissProgressDialog();
		super.onPause();
	}

	@Override
	public boolean onError(int requestCode, Exception ex)
	{
		// Errors that reach a hidden fragment are dropped, yet true is still returned for every
		// code.
		if (this.getIsVisible())
		{
			switch (requestCode)
			{
				case 91:
				{
					dismissProgressDialog();
					// The base handler gets the first chance; the no-info notice appears only when
					// it returns false.
					if (!super.onError(requestCode, ex))
					{
						showNoInfoDialog();
					}
					break;
				}
				default:
					break;
			}

		}
		return true;
	}

	@Override
	public void onResume()
	{
		super.onResume();
		requestCameraInfo(false);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Only a non-empty list is saved, so an empty or null list comes back as null and the next
		// resume requests again.
		if (cameraInfo != null && cameraInfo.size() > 0)
		{
			outState.putParcelableArrayList("aio_camera_info", cameraInfo);
		}
		outState.putString("aio_camera_mac", cameraMac);
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onApiFailed(int requestCode, ApiFailedException ex)
	{
		if (this.getIsVisible())
		{
			switch (requestCode)
			{
				case 91:
				{
					dismissProgressDialog();
					showNoInfoDialog();
					break;
				}
				default:
					break;
			}

		}
	}

	public void showNoInfoDialog()
	{
		// The notice has no title and no second button, only the OK label.
		final ConfirmationDialogFragment fragment = new ConfirmationDialogFragment();
		fragment.setContent(null,
				getString(R.string.msg_camera_information_is_not),
				getString(R.string.okay_caps),
				null,
				new ConfirmationDialogFragment.OkCancelListener()
				{
					@Override
					public int describeContents()
					{
						return 0;
					}

					@Override
					public void onCancelled(DialogInterface dialog)
					{
						dialog.dismiss();
						if (listener != null)
						{
							((AIOCameraSettingsActivity) listener).finish();
						}
					}

					@Override
					public void onConfirmed(DialogInterface dialog)
					{
					}

					@Override
					public void writeToParcel(Parcel dest, int flags)
					{
					}
				});
		fragment.show(getParentFragmentManager(), "aio_camera_info_dialog_fragment");
	}

	public void requestCameraInfo(boolean isRefresh)
	{
		// A held non-empty list stops the request unless isRefresh is true, which the activity's
		// refresh button passes.
		if (null == cameraInfo || cameraInfo.size() == 0 || isRefresh)
		{
			CameraInfoPresenterContract _presenter = presenter;
			String _mac = this.cameraMac;
			LiveViewBinder binder = (LiveViewBinder) _presenter;
			// The callback comes from binder.view, which the activity sets to this fragment, so
			// the reply lands in this fragment's onCompleted, onError or onApiFailed.
			SubscriptionManager.INSTANCE.makeRequest(new CameraIdRequest(_mac), CameraRequestHandler.getInstance(), binder.view.getRequestCallback(), false);
			// The loading dialog is closed again in onCompleted, onError or onApiFailed for code
			// 91.
			showProgressWithoutTarget(context.getString(R.string.loading));
		}
	}

	@Override
	public SubscriptionCallback getRequestCallback()
	{
		return this;
	}

	@Override
	public BaseView getPresenter()
	{
		return (BaseView) presenter;
	}

	@Override
	public void onClick(View v)
	{

	}

	@Override
	public void onCompleted(BaseResponseModel response)
	{
		if (this.getIsVisible())
		{
			int requestCode = response.getApiKey();
			switch (requestCode)
			{
				case 91:
				{
					SettingsResponse settingsResponse = (SettingsResponse) response;
					// Keeping the reply's items means a later resume, or a restore, skips the
					// request if the list is non-empty.
					cameraInfo = settingsResponse.settingsItems;
					SettingsAdapter adapter = new SettingsAdapter(context, cameraInfo, this);
					recyclerView.setAdapter(adapter);
					dismissProgressDialog();
					break;
				}
				default:
					break;
			}

		}
	}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// On first creation the arguments bundle stands in for saved state; with no arguments
		// cameraMac stays null. Only the saved-state path restores the list.
		if (savedInstanceState == null)
		{
			if (getArguments() == null)
			{
				return;
			}
			savedInstanceState = getArguments();
		}
		else
		{
			cameraInfo = savedInstanceState.getParcelableArrayList("aio_camera_info");
		}
		// Arguments and saved state share this key, so both paths read the MAC the same way.
		cameraMac = savedInstanceState.getString("aio_camera_mac");
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
							 ViewGroup container,
							 Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.aio_camera_info_fragment_layout, container, false);
		recyclerView = (TCRecyclerView) view.findViewById(R.id.aio_camera_info_recycler_view);
		SoapValues.setLinearLayout(androidx.recyclerview.widget.RecyclerView.VERTICAL, recyclerView);
		// A restored list is shown at once, without waiting for a new reply.
		if (cameraInfo != null && cameraInfo.size() > 0)
		{
			SettingsAdapter adapter = new SettingsAdapter(context, cameraInfo, this);
			recyclerView.setAdapter(adapter);
		}
		return view;
	}

	/** The provider's callback: this fragment's request callback. */
	@Override
	public SubscriptionCallback getPresenter4()
	{
		return getRequestCallback();
	}
}
