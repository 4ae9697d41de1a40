/*
 * Lists dealer messages in a RecyclerView, or shows a no-messages layout when there are none. The
 * list comes from saved state in onCreate, or on first creation from the SessionManager's cached
 * list in onCreateView. When neither holds a list and the marketing value is 1, a
 * GetDealerMessagesRequest is sent, and onCompleted stores the returned list in both the field and
 * the session cache before redrawing. The inner adapter reads messageList directly, so the field
 * must be replaced before updateListVisibility runs. Each row is styled as read or unread from
 * readState and hands its message to a ViewClickListener when tapped.
 */
package com.caldeto.tc2.settings.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.request.GetDealerMessagesRequest;
import session.SessionManager;
import app.dealer.model.DealerMessagesResponse;
import ui.view.ViewBinder;
import ee.DealerMessagesView;
import app.view.BaseView;
import app.api.error.ApiFailedException;
import app.session.CommonCache;
import sj.MessageIcons;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.config2.ApiRequestDispatcher;

import com.caldeto.tc2.automation.common.view.ViewClickListener;
import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.utils.DateTimeUtils;
import com.caldeto.tc2.core.view.BaseFragment;
import com.caldeto.tc2.customviews.TCTextView;
import com.caldeto.tc2.genericlist.TCDividerItemDecorationHorizontal;
import com.caldeto.tc2.genericlist.TCItemTouchAdapter;
import com.caldeto.tc2.settings.data.model.response.DealerMessageInfoData;
import com.northstar.connect.R;

import java.util.ArrayList;
import java.util.Objects;

import logging.Logger2;
import compat.ColorResources;

public class DealerMessageListFragment extends BaseFragment implements View.OnClickListener, DealerMessagesView {

    public static final int DEFAULT_INT = 0;
    public LinearLayout noMessageLayout, messageListLayout;
    public ImageView brandLogoView;
    public View logoView;
    public RecyclerView messageRecyclerView;
    /**
     * Built and bound to this fragment in onCreate. onCreateView casts its attachedView back to
     * DealerMessagesView to fetch the request callback, which getSubscriptionCallback gives as
     * this fragment.
     */
    public ViewBinder messagePresenter;
    /** The settings screen, which opens the pages this list leads to. */
    public action.ActionDispatcher presenter;
    public DealerMessageAdapter messageAdapter;
    /**
     * Shared by the adapter, onSaveInstanceState and the response handler. It stays null until a
     * list is loaded, and a null list shows the empty layout.
     */
    public ArrayList<DealerMessageInfoData> messageList;
    public Context fragmentContext;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        fragmentContext = context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ViewBinder presenter = new ViewBinder(0);
        presenter.bindData(this);
        messagePresenter = presenter;
        // The list is restored only when the saved key holds a value. A null list saved by onSaveInstanceState
        // leaves messageList unset.
        if (savedInstanceState != null
                && savedInstanceState.getSerializable("dealer_message_list_obj") != null) {
            messageList = savedInstanceState
                    .getParcelableArrayList("dealer_message_list_obj");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_dealer_message_list, viewGroup, false);
        // A new adapter is made for each view. It holds no copy of the data and reads messageList
        // at bind time.
        messageAdapter = new DealerMessageAdapter();
        noMessageLayout = inflate.findViewById(R.id.no_message_layout);
        messageListLayout = inflate.findViewById(R.id.message_list_layout);
        messageRecyclerView = inflate.findViewById(R.id.dealer_message_list);
        messageRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The cache is consulted only on first creation. An empty list found in the session still
        // counts as loaded, so no request is sent and the empty layout is shown.
        if (savedInstanceState == null) {
            ArrayList<DealerMessageInfoData> dealerMessagesList;
            if (SessionManager.getInstance() != null) {
                dealerMessagesList = SessionManager.getInstance().getDealerMessagesList();
            } else {
                dealerMessagesList = null;
            }
            messageList = dealerMessagesList;
            if (dealerMessagesList == null) {
                // Service call to fetch messages
                Logger2.info("d", "featching dealer messages");
                if (CommonCache.getInstance().userInfo.getIsMarketingDefaultValue() == 1) {
                    SubscriptionManager.INSTANCE.makeRequest(new GetDealerMessagesRequest(), ApiRequestDispatcher.getInstance(),
                            ((DealerMessagesView) messagePresenter.attachedView).getSubscriptionCallback(), false);
                }
            }
        }

        logoView = inflate.findViewById(R.id.logo_view);
        brandLogoView = (ImageView) inflate.findViewById(R.id.brand_logo);
        // This runs before any response arrives. With a null list, the empty layout shows until
        // onCompleted calls it again.
        updateListVisibility();

        return inflate;
    }

    @Override
    public final BaseView getPresenter() {
        return messagePresenter;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null messageList is stored as null, which onCreate then skips on restore.
        outState.putParcelableArrayList("dealer_message_list_obj", messageList);
    }

    @Override
    public final void onClick(View v) {
    }

    @Override
    public final SubscriptionCallback getSubscriptionCallback() {
        return this;
    }

    @Override
    public final void onSubscribed(int apiKey) {
        showProgressWithoutTarget(getString(R.string.loading_dealer_messages));
    }

    @Override
    public final void onCompleted(BaseResponseModel result) {
        if (getIsVisible()) {
            // Only a DealerMessagesResponse with API key 85 replaces the list; other results just
            // dismiss the dialog. When the fragment is not visible, nothing happens, not even the
            // dismiss.
            if (result.getApiKey() == 85 && result instanceof DealerMessagesResponse) {
                messageList = ((DealerMessagesResponse) result).messages;
                if (SessionManager.getInstance() != null) {
                    SessionManager.getInstance().setDealerMessagesList(messageList);
                }
                updateListVisibility();
            }
            dismissProgressDialog();
        }
    }

    @Override
    public final void onApiFailed(int apiKey, ApiFailedException error) {
        Logger2.info("d", "onCompletedWithError: " + error.resultCode);
        if (getIsVisible()) {
            dismissProgressDialog();
        }
    }

    public final void updateListVisibility() {
        if (messageList != null && messageList.size() > 0) {
            noMessageLayout.setVisibility(View.GONE);
            messageListLayout.setVisibility(View.VISIBLE);
            messageRecyclerView.addItemDecoration(new TCDividerItemDecorationHorizontal(messageRecyclerView.getContext(), null));
            messageRecyclerView.setAdapter(messageAdapter);
            // A full refresh is needed because the adapter reads the field, which may now point at
            // a new list.
            messageAdapter.notifyDataSetChanged();
            logoView.setVisibility(View.VISIBLE);
            brandLogoView.setVisibility(View.VISIBLE);
            setUpSubBrandLogo();
        } else {
            messageListLayout.setVisibility(View.GONE);
            noMessageLayout.setVisibility(View.VISIBLE);
            logoView.setVisibility(View.GONE);
            brandLogoView.setVisibility(View.GONE);
        }
    }

    /**
     * Update SubBrand Logo
     */
    private void setUpSubBrandLogo() {
        // The session's logo URL is only logged; the view always gets the bundled sidebarlogo
        // drawable.
        androidx.appcompat.widget.LogMessages.logValue("setUpSubBrandLogo: ", SessionManager.getInstance().getBrandLogoUrl(), "d");
        brandLogoView.setImageResource(R.drawable.sidebarlogo);
    }

    public final class DealerMessageAdapter extends TCItemTouchAdapter {

        /** The screen this adapter belongs to. */
        public DealerMessageListFragment getFragment() {
            return DealerMessageListFragment.this;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            View inflate = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.dealer_message_list_item_row, parent, false);
            return new DealerMessageListFragment.MessageViewHolder(inflate);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // onCreateViewHolder always returns a MessageViewHolder, so this check holds for every
            // row.
            if (viewHolder instanceof DealerMessageListFragment.MessageViewHolder) {
                DealerMessageInfoData data = messageList.get(position);
                DealerMessageListFragment.MessageViewHolder holder = (DealerMessageListFragment.MessageViewHolder) viewHolder;
                // readState 1 gives the read icon for the row's priority and the summary text
                // colour on both lines. Any other value gives the unread icon and
                // black_87_opacity.
                if (messageList.get(position).readState == 1) {
                    holder.readIcon.setImageResource(MessageIcons.getIconResource(data.priority, true));
                    int resolveColor = androidx.core.content.ContextCompat.getColor(Objects.requireNonNull(fragmentContext), R.color.summary_body_text_color);
                    holder.titleView.setTextColor(resolveColor);
                    holder.subTitleView.setTextColor(resolveColor);
                } else {
                    holder.readIcon.setImageResource(MessageIcons.getIconResource(data.priority, false));
                    int resolveColor = androidx.core.content.ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.black_87_opacity);
                    holder.titleView.setTextColor(resolveColor);
                    holder.subTitleView.setTextColor(androidx.core.content.ContextCompat.getColor(fragmentContext, R.color.black_87_opacity));
                }
                holder.titleView.setValidText(messageList.get(position).title);
                // As on the detail screen, a null from formatDateForDisplay falls back to the raw
                // date string.
                String formattedDate = DateTimeUtils.formatDateForDisplay(messageList.get(position).messageDate);
                if (formattedDate == null) {
                    holder.subTitleView.setValidText(messageList.get(position).messageDate);
                } else {
                    holder.subTitleView.setValidText(formattedDate);
                }

                // A new listener is set on each bind, so a recycled row opens the message now
                // bound to it and not the one it showed before.
                View.OnClickListener listener = new ViewClickListener(2, this, data);
                holder.messageLayout.setOnClickListener(listener);
            }
        }

        @Override
        public final int getItemCount() {
            // A null list counts as zero rows, so the RecyclerView draws nothing and does not call
            // onBindViewHolder.
            return messageList != null ? messageList.size() : DEFAULT_INT;
        }
    }

    /**
     * Looks up the row's four views once when the row is inflated, and binds reuse them without
     * searching the view tree again.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {

        public final LinearLayout messageLayout;
        public final ImageView readIcon;
        public final TCTextView titleView;
        public final TCTextView subTitleView;

        public MessageViewHolder(View view) {
            super(view);
            messageLayout = view.findViewById(R.id.message_layout);
            readIcon = view.findViewById(R.id.message_read);
            titleView = view.findViewById(R.id.messge_title);
            subTitleView = view.findViewById(R.id.messge_sub_title);
        }
    }
}
