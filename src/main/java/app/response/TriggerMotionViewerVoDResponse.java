/*
 * Response for a fixed position that passes 1054 to BaseResponseModel. Equality and hash depend
 * only on position, so two instances with the same position compare equal whatever the base class
 * holds.
 */
package app.response;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class TriggerMotionViewerVoDResponse extends BaseResponseModel {

    public final int position;

    public TriggerMotionViewerVoDResponse(int position) {
        super(1054);
        this.position = position;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TriggerMotionViewerVoDResponse)) {
            return false;
        }
        TriggerMotionViewerVoDResponse other = (TriggerMotionViewerVoDResponse) o;
        // For example, positions 3 and 3 are equal, while 3 and 4 are not.
        return position == other.position;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the position itself, so equal positions give equal hashes.
        return Integer.hashCode(position);
    }

    @Override
    public String toString() {
        // The prefix already ends in "position=", so only the value and the closing parenthesis go
        // to the helper.
        return androidx.biometric.SoapValues.appendAndFinish(new StringBuilder("TriggerMotionViewerVoDResponse(position="), position, ")");
    }
}
