/*
 * Shows one dealer message, with its date, title and text. The message arrives as a parcelable
 * under "dealer_message_info" in the fragment arguments. onCreate reads the message and its id;
 * onCreateView fills three text views from it. onResume sets the message's readState to 1 and,
 * when the user's marketing value is 1, sends a ClipRequestModel built from the id through
 * SubscriptionManager, with this fragment as the callback. The callbacks show a progress dialog on
 * subscribe and dismiss it on completion or failure if the fragment is visible.
 */
package com.caldeto.tc2.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.request.ClipRequestModel;
import app.api.error.ApiFailedException;
import app.session.CommonCache;
import app.api2.SubscriptionManager;
import app.config2.ApiRequestDispatcher;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DateTimeUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData;
import com.northstar.connect.R;

public class DealerMessageDetailFragment extends BaseFragment implements View.OnClickListener {

    public static final int DEFAULT_INT = 0;
    public int dealerMessageId;
    public DealerMessageInfoData messageData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With saved state, only dealerMessageId is kept in a field. The other saved values are
        // read into locals, and messageData is taken again from the fragment arguments.
        if (savedInstanceState != null) {
            String dealerMessagePassedData = savedInstanceState.getString("dealer_message_data");
            dealerMessageId = savedInstanceState.getInt("dealer_message_id");
            String dealerMessagePassedTitle = savedInstanceState.getString("dealer_message_title");
            int dealerMessageReadState = savedInstanceState.getInt("dealer_message_read_state");
            int dealerMessagePriority = savedInstanceState.getInt("dealer_message_priority");
            Bundle savedArgs = getArguments();
            if (savedArgs != null) {
                messageData = savedArgs.getParcelable("dealer_message_info");
            }
        } else {
            Bundle extras = getArguments();
            if (extras != null) {
                messageData = extras.getParcelable("dealer_message_info");
                // Arguments without the message leave messageData null. This line, onResume,
                // onCreateView and onSaveInstanceState all dereference it.
                dealerMessageId = messageData.messageId;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This runs on every resume, so the in-memory message reads as read from the first time
        // the screen is shown.
        if (messageData.readState != 1) {
            messageData.readState = 1;
        }
        // The request uses dealerMessageId. After recreation that id comes from saved state rather
        // than from the parcelable.
        if (CommonCache.getInstance().userInfo.getIsMarketingDefaultValue() == 1) {
            SubscriptionManager.INSTANCE.makeRequest(new ClipRequestModel(dealerMessageId), ApiRequestDispatcher.getInstance(), this, true);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dealer_message_detail, viewGroup, false);
        TextView messageDataView = inflate.findViewById(R.id.message_data);
        TextView messageDate = inflate.findViewById(R.id.message_date);
        TextView messageTitle = inflate.findViewById(R.id.message_title);

        String formattedDate = DateTimeUtils.formatDateForDisplay(messageData.messageDate);
        // When formatDateForDisplay returns null, the raw date string is shown unchanged.
        if (formattedDate == null) {
            messageDate.setText(messageData.messageDate);
        } else {
            messageDate.setText(formattedDate);
        }
        messageDataView.setText(messageData.messageText);
        messageTitle.setText(messageData.title);

        return inflate;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These are the keys read back in onCreate. The id saved here comes from messageData, not from
        // dealerMessageId.
        outState.putString("dealer_message_data", messageData.messageText);
        outState.putString("dealer_message_title", messageData.title);
        outState.putInt("dealer_message_id", messageData.messageId);
        outState.putInt("dealer_message_read_state", messageData.readState);
        outState.putInt("dealer_message_priority", messageData.priority);
    }

    @Override
    public final void onClick(View v) {

    }

    @Override
    public final void onSubscribed(int apiKey) {
        showProgressWithoutTarget(getString(R.string.loading_dealer_messages));
    }

    @Override
    public final void onCompleted(BaseResponseModel result) {
        // The dialog is dismissed only while the fragment is visible; a result that arrives after
        // that leaves it alone.
        if (getIsVisible()) {
            dismissProgressDialog();
        }
    }

    @Override
    public final void onApiFailed(int apiKey, ApiFailedException error) {
        if (getIsVisible()) {
            dismissProgressDialog();
        }
    }
}
