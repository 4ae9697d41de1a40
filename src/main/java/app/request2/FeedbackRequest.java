/*
 * Request model under API key 36 that holds feedback text, a rating and two contact fields, with a
 * toString that lists all four.
 */
package app.request2;

import com.caldeto.tc2.core.data.model.BaseRequestModel;

public final class FeedbackRequest extends BaseRequestModel {

    public final String feedback;
    public final String clientName;
    public final String email;
    public final Integer rating;

    public FeedbackRequest(String feedback, Integer rating, String clientComments, String clientEmail) {
        super(36);
        this.feedback = feedback;
        // The clientComments argument is stored in clientName, and the arguments run feedback,
        // rating, name, email, which is not the field order.
        this.clientName = clientComments;
        this.email = clientEmail;
        this.rating = rating;
    }

    @Override
    public final String toString() {
        // The text uses the label SubmitFeedbackRequest and m-prefixed field names, so the output
        // does not match this class's names.
        return "SubmitFeedbackRequest{"
                + "mFeedback='"
                + this.feedback
                + '\''
                + ", mClientName='"
                + this.clientName
                + '\''
                + ", mEmail='"
                + this.email
                + '\''
                + ", mRating="
                + this.rating
                + '}';
    }
}
