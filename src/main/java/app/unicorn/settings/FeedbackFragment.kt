/*
 * Dialog that asks whether the object detected in a clip was identified correctly and sends the
 * answer as media feedback. onCreateView reads the object type, device ID and media ID from
 * arguments and fills a tick list of object types, leaving out the package entry for the indoor
 * variant. A thumbs-up sends positive feedback at once, while a thumbs-down opens the list and
 * retry sends negative feedback with the chosen type. After either send, a thank-you is shown and
 * the dialog is dismissed 1500 ms later through the main-thread handler.
 */
package app.unicorn.settings

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.DividerItemDecoration
import api.request.MediaFeedbackRequest
import app.api.error.ApiFailedException
import app.api2.SubscriptionCallback
import app.api2.SubscriptionManager
import app.camera.callbacks.CameraRequestHandler
import app.databinding.ListScreenBinding
import logging.Logger
import camera.model.ObjectType
import com.caldeto.tc2.core.data.model.BaseResponseModel
import com.caldeto.tc2.video.unicorn.data.model.TickItemData
import com.northstar.connect.R
import ui.list.TickAdapter

class FeedbackFragment : DialogFragment(), View.OnClickListener, SubscriptionCallback,
    TickAdapter.OnTickSelectedListener {
    lateinit var mObjectValue: String
    lateinit var mDeviceId: String
    /**
     * Position in the shown list, which may be shortened; it starts at UNSET_INDEX.
     */
    var selectedObjectIndex = UNSET_INDEX
    lateinit var mMediaId: String
    val handler: Handler = Handler(Looper.getMainLooper())
    var objectAdapter: TickAdapter? = null
    lateinit var mBindingFeedback: ListScreenBinding
    var deviceType: String? = null

    /** The clip's camera variant (deviceType), as the clip screen hands it over. */
    var cameraId: String?
        get() = deviceType
        set(value) {
            deviceType = value
        }


    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // Drops the pending delayed dismiss so that it never runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBindingFeedback =
            DataBindingUtil.inflate<ListScreenBinding>(inflater, R.layout.fragment_activity_feedback, container, false, null)
        // Calling toString on a missing argument gives the text "null" rather than failing, so
        // these fields are always set.
        mObjectValue = arguments?.getString("object_type").toString()
        mDeviceId = arguments?.getString("device_id").toString()
        mMediaId = arguments?.getString("media_id").toString()
        // msg_we_identified is used as a format string, with the object type as its argument.
        val message = getString(R.string.msg_we_identified).format(mObjectValue)
        mBindingFeedback.titleView.text = message
        mBindingFeedback.feedbackView.visibility = View.VISIBLE
        mBindingFeedback.indentifyObjView.visibility = View.GONE
        mBindingFeedback.menuButton.setOnClickListener(this)
        mBindingFeedback.closeButton.setOnClickListener(this)
        mBindingFeedback.backButton.setOnClickListener(this)
        mBindingFeedback.retryButton.setOnClickListener(this)
        // The dialog is not cancelable, so a back press or an outside touch does not close it and
        // only the buttons dismiss it.
        isCancelable = false
        if (activity != null) {
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            mBindingFeedback.recyclerView.layoutManager = layoutManager
            val dividerItemDecoration = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            mBindingFeedback.recyclerView.addItemDecoration(dividerItemDecoration)
        }
        var objectArray: Array<String> = resources.getStringArray(R.array.unicorn_detected_object_type)
        var objectsArray: MutableList<String> = objectArray.toMutableList()
        // For the indoor variant, removing the package entry moves every later entry up by one;
        // retry undoes this shift.
        if (deviceType == "home.dv.indoor") {
            objectsArray.remove(resources.getString(R.string.package_name))
        }

        // Each option's id is its index in the shown list.
        val options: MutableList<TickItemData> = ArrayList()
        for (i in objectsArray.indices) {
            options.add(TickItemData(i, objectsArray[i]))
        }
        objectAdapter = TickAdapter(options, this)
        mBindingFeedback.recyclerView.adapter = objectAdapter
        // Passes UNSET_INDEX, the same 0 that selectedObjectIndex starts with.
        objectAdapter?.selectItem(UNSET_INDEX)
        return mBindingFeedback.root
    }

    override fun onTickSelected(location: Int) {
        // Only records the choice; nothing is sent until retry is pressed.
        selectedObjectIndex = location
    }

    override fun onClick(view: View?) {
        when {
            // menuButton acts as thumbs up and sends true with an empty list of corrected types.
            view == mBindingFeedback.menuButton -> {
                Logger.d("a", "Thumbs up clicked")
                val requestData = java.util.ArrayList<String>()
                val request =
                    MediaFeedbackRequest(mDeviceId, mMediaId, true, mObjectValue, requestData)
                // The request is fired without waiting for a result, and the thank-you and dismiss
                // follow either way, because the callbacks below do nothing.
                SubscriptionManager.INSTANCE.makeRequest(
                    request,
                    CameraRequestHandler.getInstance(),
                    this
                )
                val message = getString(R.string.msg_thank_you)
                mBindingFeedback.titleView.text = message
                mBindingFeedback.feedbackButtonsView.visibility = View.GONE
                // Delayed 1500 ms so the thank-you text stays on screen before dismiss() runs.
                handler.postDelayed({
                    dismiss()
                }, 1500)
            }
            // closeButton acts as thumbs down; it sends nothing and only swaps the prompt for the
            // object list.
            view == mBindingFeedback.closeButton -> {
                Logger.d("a", "Thumbs down clicked")
                mBindingFeedback.feedbackView.visibility = View.GONE
                mBindingFeedback.indentifyObjView.visibility = View.VISIBLE
            }
            // backButton closes the dialog without sending any feedback.
            view == mBindingFeedback.backButton -> {
                Logger.d("a", "Close dialog")
                dismiss()
            }
            view == mBindingFeedback.retryButton -> {
                val requestData = java.util.ArrayList<String>()
                // The package's position in the full array, or -1 if it is absent, in which case
                // the range check below never matches.
                val packageIndex = resources.getStringArray(R.array.unicorn_detected_object_type)
                    .indexOf(resources.getString(R.string.package_name))
                // Maps the shown index back to the full array. For example, if package sits at 2,
                // an indoor shown index of 2 becomes 3 and a shown index of 1 stays 1; other
                // variants use the index as it is.
                val objectIndex =
                    if (deviceType == "home.dv.indoor" && packageIndex in 0..selectedObjectIndex) selectedObjectIndex + 1
                    else selectedObjectIndex
                // ObjectType.findApiValue turns the full index into the single value sent as the
                // corrected type.
                requestData.add(
                    ObjectType.findApiValue(
                        objectIndex
                    )
                )
                val request = MediaFeedbackRequest(mDeviceId, mMediaId, false, mObjectValue, requestData)
                SubscriptionManager.INSTANCE.makeRequest(
                    request,
                    CameraRequestHandler.getInstance(),
                    this
                )
                Logger.d("a", "Submitted feedback")
                val message = getString(R.string.msg_thank_you)
                mBindingFeedback.titleView.text = message
                // Restores feedbackView, which thumbs down hid, and hides the buttons and the list
                // so the thank-you looks as it does after a thumbs up.
                mBindingFeedback.feedbackView.visibility = View.VISIBLE
                mBindingFeedback.feedbackButtonsView.visibility = View.GONE
                mBindingFeedback.indentifyObjView.visibility = View.GONE
                handler.postDelayed({
                    dismiss()
                }, 1500)
            }
        }
    }

    /**
     * These callbacks are empty, so neither the success nor the failure of a request changes the
     * screen.
     */
    override fun onCompleted(model: BaseResponseModel?) {
    }

    override fun onSubscribed(requestCode: Int) {
    }

    /**
     * Returns false for every error.
     */
    override fun onError2(requestCode: Int, exception: Exception?): Boolean {
        return false
    }

    override fun onApiFailed(requestCode: Int, exception: ApiFailedException?) {
    }

    companion object {
        /**
         * This equals 0, which is the first option's position, so an untouched selection and a
         * choice of the first option send the same type.
         */
        const val UNSET_INDEX = 0
    }
}
