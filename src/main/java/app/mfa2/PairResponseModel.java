/*
 * Holds two Integer IDs, either of which may be null, in a BaseResponseModel whose constructor
 * always gets 1053.
 */
package app.mfa2;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class PairResponseModel extends BaseResponseModel {
    public final Integer firstId;
    public final Integer secondId;

    public PairResponseModel(Integer firstId, Integer secondId) {
        super(1053);
        this.firstId = firstId;
        this.secondId = secondId;
    }
}
