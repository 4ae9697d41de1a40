/*
 * Lets the user send a star rating and comment. onCreate binds the views and seeds the stars from
 * the "rating" extra. submit checks the input, disables the button and hands the request to
 * SubscriptionManager with this activity as the callback. A completed reply thanks the user and
 * closes the screen. Either failure callback re-enables the button so the user can try again.
 */
package com.caldeto.tc2.core.feedback.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.caldeto.tc2.core.data.model.BaseResponseModel;
import com.caldeto.tc2.core.data.model.UserInfo;
import com.caldeto.tc2.core.view.BaseActivity;
import com.northstar.connect.R;

import app.api.error.ApiFailedException;
import app.api2.SubscriptionCallback;
import app.api2.SubscriptionManager;
import app.home.callbacks.HomeDataManager;
import app.request2.FeedbackRequest;
import app.session.CommonCache;
import logging.Logger2;

/**
 * The feedback form, opened from the drawer (rating 0) or after a low rating in the rating prompt
 * (the "rating" extra): stars, a comment, and submit, which sends a FeedbackRequest (api key 36)
 * with the signed-in user's name and closes the screen once the server accepted it.
 */
public class FeedbackActivity extends BaseActivity implements SubscriptionCallback {
    private static final String TAG = "FeedbackActivity";

    private RatingBar ratingBar;
    private EditText commentText;
    private Button submitButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.feedback);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ratingBar = findViewById(R.id.feedback_rating_bar);
        commentText = findViewById(R.id.feedback_comment);
        submitButton = findViewById(R.id.feedback_submit);
        submitButton.setText(R.string.submit);
        // A missing "rating" extra gives zero stars, which submit treats as no rating.
        ratingBar.setRating(getIntent().getIntExtra("rating", 0));
        submitButton.setOnClickListener(this::submit);
    }

    private void submit(View view) {
        // Trimming means a comment of only spaces counts as empty.
        String comment = commentText.getText().toString().trim();
        // The cast drops any fraction, so a rating of 3.5 is sent as 3.
        int rating = (int) ratingBar.getRating();
        // The form is refused only when both parts are empty; a rating alone or a comment alone is
        // enough to send.
        if (comment.isEmpty() && rating == 0) {
            Toast.makeText(this, R.string.msg_enter_feedback, Toast.LENGTH_SHORT).show();
            return;
        }
        // When no user is cached, the full name and user name are both sent as null.
        UserInfo user = CommonCache.getInstance().userInfo;
        String name = user != null ? user.getFullname() : null;
        String userName = user != null ? user.getUsername() : null;
        // The button stays disabled until showFailure turns it back on, so extra taps cannot send
        // a second request while one is pending.
        submitButton.setEnabled(false);
        Logger2.debug(TAG, "submit feedback, rating " + rating);
        SubscriptionManager.INSTANCE.makeRequest(new FeedbackRequest(comment, rating, name, userName),
                HomeDataManager.getInstance(), this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSubscribed(int apiKey) {
        Logger2.debug(TAG, "feedback request started");
    }

    @Override
    public void onCompleted(BaseResponseModel response) {
        // Success closes the screen; the button is not enabled again.
        Toast.makeText(this, R.string.msg_thanks_for_feedback, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public boolean onError2(int apiKey, Exception exception) {
        showFailure();
        return true;
    }

    @Override
    public void onApiFailed(int apiKey, ApiFailedException failure) {
        showFailure();
    }

    /**
     * Shared by both failure paths, so the two kinds of failure look the same to the user.
     */
    private void showFailure() {
        submitButton.setEnabled(true);
        Toast.makeText(this, R.string.msg_not_able_to, Toast.LENGTH_SHORT).show();
    }
}
