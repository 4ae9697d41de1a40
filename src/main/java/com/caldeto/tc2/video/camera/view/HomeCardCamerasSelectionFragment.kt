package com.caldeto.tc2.video.camera.view

import app.camera.ui.CameraSelectionAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.caldeto.tc2.core.utils.AppUtils
import com.caldeto.tc2.core.utils.CameraIdUtils
import com.caldeto.tc2.core.view.BaseFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.home.data.model.WidgetData
import com.caldeto.tc2.video.model.camera.ICamera
import com.northstar.connect.R
import databinding.FragmentHomeCardCamerasSelectionBinding
import databinding.NoCameraLayoutBinding
import layoutbinding.CameraLoadingFailureLayoutBinding
import logging.Logger2
import viewmodel.ViewModelWidget

/**
 *
 * This class represents a Home Card Camera Selection Fragment.
 *
 *
 * It is a subclass of [BaseFragment].
 *
 *
 * The class contains private properties such as the view binding,
 * the [CameraSelectionAdapter] and the [WidgetData] of the home card.
 *
 *
 * The class also contains an [OnBackPressedCallback] which
 * stores the selection and handles the back press event.
 *
 *
 * The class contain the following methods:
 *
 *  * [onCreateView] to inflate the layout for the fragment.
 *  * [onViewCreated] to initialize the UI components
 * and observe the list of cameras to be displayed.
 *  * [showNoCameraLayout] displays the no camera layout.
 *  * [updateSelectedCameraIds] updates the selected camera ids
 * in the widget data.
 *
 *
 * @see [ICamera]
 * @see [CameraSelectionAdapter]
 * @see [BaseFragment]
 */
class HomeCardCamerasSelectionFragment : BaseFragment() {

    /* Initializing a private property of type
     * CameraSelectionAdapter?. The property can be null. */
    private var cameraAdapter: CameraSelectionAdapter? = null

    /* View binding of the fragment; set in onCreateView and cleared in onDestroyView. */
    private var binding: FragmentHomeCardCamerasSelectionBinding? = null

    /* It is used to handle back button
     * presses in the HomeCardCamerasSelectionFragment class */
    private val backPressCallback =
        object : OnBackPressedCallback(true) {
            // The selection is saved before any check. For video-only locations, leaving is
            // blocked when cameras exist but none is selected.
            override fun handleOnBackPressed() {
                updateSelectedCameraIds()
                if (isEnabled) {
                    if (AppUtils.isVideoOnlyLocation()) {
                        val isCamerasAdded =
                            cameraAdapter?.cameraList?.isNotEmpty() == true
                        // A null widgetData or null id array counts as selected here. Only an
                        // empty array blocks leaving.
                        val isCamerasSelected =
                            widgetData?.selectedCameraIds?.isEmpty() != true
                        if (isCamerasAdded && !isCamerasSelected) {
                            showErrorDialog(
                                errorDialogTag,
                                getString(R.string.msg_please_select_at_camera),
                                false
                            )
                            // Returning keeps the callback enabled, so the next back press is
                            // checked again.
                            return
                        }
                    }
                    // Disabled first so the re-dispatched back press goes past this callback
                    // instead of re-entering it.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        }

    /* The property stores the WidgetData object that contains the data of the widget card.
    * It is initialized in the onViewCreated() method and used to fetch the
    * list of cameras that can be added to the widget card.*/
    private var widgetData: WidgetData? = null

    /**
     * Updates the selected camera IDs in the widget data.
     */
    override fun onPause() {
        // The selection is written back to widgetData here as well as on back press.
        super.onPause()
        updateSelectedCameraIds()
    }

    /**
     * Called when the view is created.
     * Initializes the necessary components and observes the list of cameras.
     * @param view The view.
     * @param savedInstanceState The saved instance state.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        /* * Adds the back press callback to the
        * onBackPressedDispatcher of the activity. */
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, backPressCallback)
        // binding is set in onCreateView and cleared in onDestroyView, so these accesses throw once it has
        // been cleared.
        binding!!.noCameraLayout.cameraErrorTv.text = getString(R.string.msg_there_are_no_cameras_currently)
        // This screen only selects cameras, so adding a camera is not offered.
        binding!!.noCameraLayout.btnAddCamera.visibility = View.GONE
        binding!!.cameraRecyclerView.run {

            layoutManager =
                LinearLayoutManager(this@HomeCardCamerasSelectionFragment.context)
            addItemDecoration(
                DividerItemDecoration(
                    context,
                    LinearLayoutManager.VERTICAL
                )
            )
        }
        // Without the "widget_data" argument widgetData stays null, and updateSelectedCameraIds
        // then does nothing.
        widgetData = arguments?.getParcelable<WidgetData>("widget_data")
        /* * Observing the list of cameras and updating the recycler view and handles the error.*/
        ViewModelProvider(this).get(
            ViewModelWidget::class.java
        )?.run {
            // The observer is tied to viewLifecycleOwner, so emissions stop reaching it once the
            // view is destroyed.
            fetchWidgetData(widgetData)
                .observe(viewLifecycleOwner) { locationIdNameHash ->

                    Logger2.log(
                        "selection_fragment",
                        locationIdNameHash?.toString()
                    )

                    (locationIdNameHash as ArrayList<Pair<ICamera, Boolean>>?)?.run {
                        // Every emission first restores the list state. A non-empty list that
                        // follows an empty one therefore shows the list again.
                        binding!!.headerText.visibility = View.VISIBLE
                        binding!!.cameraRecyclerView.visibility = View.VISIBLE

                        binding!!.noCameraLayout.root
                            .visibility = View.GONE

                        binding!!.cameraLoadingFailureLayout.root
                            .visibility = View.GONE
                        if (isEmpty()) {
                            /* * No cameras to be displayed: the no camera layout is shown.*/
                            showNoCameraLayout()

                            return@observe
                        }
                        /* * At least one camera is available, so the adapter
                         * of the cameraRecyclerView is set.*/
                        cameraAdapter =
                            CameraSelectionAdapter(this)
                        // Each non-empty emission replaces the adapter. updateSelectedCameraIds
                        // reads the selection from the newest one.
                        binding!!.cameraRecyclerView
                            .adapter =
                            cameraAdapter
                    } ?: run {
                        /* * No camera list was delivered: the no camera layout is shown.*/
                        showNoCameraLayout()
                    }
                }
        }
    }


    /**
     * Inflates the layout for the fragment and binds its views.
     *
     * @param inflater           the LayoutInflater used to inflate the layout
     * @param container          the container for the inflated view
     * @param savedInstanceState the saved instance state
     * @return the inflated view
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater
            .inflate(
                R.layout.fragment_home_card_cameras_selection,
                container,
                false
            )
        // Ids of the views that are checked last; reported if they are missing
        var missingId = R.id.cameraLoadingFailureLayout
        // Children of each included layout are searched only inside that include. The same
        // no_video_device id is therefore found separately in both includes.
        val failureView = ViewBindings.findChildViewById<View>(view, R.id.cameraLoadingFailureLayout)
        if (failureView != null) {
            // Tracks the first missing child of the failure layout, reported by the throw after
            // this block.
            var missingFailureId = R.id.btn_retry
            val retryButton = ViewBindings.findChildViewById<Button>(failureView, R.id.btn_retry)
            if (retryButton != null) {
                missingFailureId = R.id.camera_loading_failure_title_tv
                val failureTitle = ViewBindings.findChildViewById<TCTextView>(
                    failureView,
                    R.id.camera_loading_failure_title_tv
                )
                if (failureTitle != null) {
                    missingFailureId = R.id.no_video_device
                    val failureIcon = ViewBindings.findChildViewById<ImageView>(failureView, R.id.no_video_device)
                    if (failureIcon != null) {
                        val failureBinding = CameraLoadingFailureLayoutBinding(
                            failureView as RelativeLayout,
                            retryButton,
                            failureTitle,
                            failureIcon
                        )
                        missingId = R.id.cameraRecyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.cameraRecyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.headerText
                            val headerText = ViewBindings.findChildViewById<TCTextView>(view, R.id.headerText)
                            if (headerText != null) {
                                missingId = R.id.noCameraLayout
                                val noCameraView = ViewBindings.findChildViewById<View>(view, R.id.noCameraLayout)
                                if (noCameraView != null) {
                                    var missingNoCameraId = R.id.btn_add_camera
                                    val addCameraButton =
                                        ViewBindings.findChildViewById<Button>(noCameraView, R.id.btn_add_camera)
                                    if (addCameraButton != null) {
                                        missingNoCameraId = R.id.camera_error_tv
                                        val cameraErrorText =
                                            ViewBindings.findChildViewById<TCTextView>(noCameraView, R.id.camera_error_tv)
                                        if (cameraErrorText != null) {
                                            missingNoCameraId = R.id.no_video_device
                                            // The image is only checked for presence and is not
                                            // kept in NoCameraLayoutBinding.
                                            if (ViewBindings.findChildViewById<ImageView>(
                                                    noCameraView,
                                                    R.id.no_video_device
                                                ) != null
                                            ) {
                                                val noCameraBinding = NoCameraLayoutBinding(
                                                    noCameraView as RelativeLayout,
                                                    addCameraButton,
                                                    cameraErrorText
                                                )
                                                val rootLayout = view as RelativeLayout
                                                binding = FragmentHomeCardCamerasSelectionBinding(
                                                    rootLayout,
                                                    failureBinding,
                                                    recyclerView,
                                                    headerText,
                                                    noCameraBinding
                                                )
                                                // binding is assigned before returning, since
                                                // onViewCreated dereferences it with !!.
                                                return rootLayout
                                            }
                                        }
                                    }
                                    // Reached when a child of the no-camera layout is missing. The
                                    // message names that child.
                                    throw NullPointerException(
                                        "Missing required view with ID: " +
                                            noCameraView.resources.getResourceName(missingNoCameraId)
                                    )
                                }
                            }
                        }
                        // Reached when the recycler view, header text or no-camera layout is
                        // missing.
                        throw NullPointerException(
                            "Missing required view with ID: " + view.resources.getResourceName(missingId)
                        )
                    }
                }
            }
            // Reached when a child of the failure layout is missing.
            throw NullPointerException(
                "Missing required view with ID: " + failureView.resources.getResourceName(missingFailureId)
            )
        }
        // Reached only when the failure layout itself is missing.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    /**
     * Clears the view binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Update the selected camera IDs in the widget data.
     * Retrieves the selected cameras from the adapter and stores their IDs into the widget data.
     */
    fun updateSelectedCameraIds() {
        // Stores the ids of the pairs whose Boolean is true. Example:
        // [(A,true),(B,false),(C,true)] gives [id(A), id(C)]. Without an adapter or list the ids
        // become null, not an empty array.
        widgetData?.run {
            cameraAdapter?.cameraList?.run {
                selectedCameraIds =
                    filter { (it.second) == true }
                        .map { it.first }
                        .map { CameraIdUtils.getCameraId(it) }
                        .toLongArray()
                return
            }
            this.selectedCameraIds = null
            return
        }
    }

    /** Stores the chosen cameras in the widget data (the widget screen's name for it). */
    fun collectSelectedCameraIds() = updateSelectedCameraIds()

    /** The camera list's adapter, read by the widget screen's back-press check. */
    val selectionAdapter: CameraSelectionAdapter?
        get() = cameraAdapter

    /** The widget data this screen edits, read by the widget screen's back-press check. */
    val selectionWidgetData: WidgetData?
        get() = widgetData

    /**
     * Shows the no camera layout.
     *
     * The method sets the header text, the camera list and the
     * camera loading failure layout to GONE, and the no camera layout to VISIBLE.
     */
    fun showNoCameraLayout() {
        // The failure layout is hidden too, so only the no-camera message remains visible.
        binding!!.headerText.visibility = View.GONE
        binding!!.cameraRecyclerView.visibility = View.GONE
        binding!!.noCameraLayout.root
            .visibility =
            View
                .VISIBLE
        binding!!.cameraLoadingFailureLayout.root
            .visibility =
            View
                .GONE
    }
}
