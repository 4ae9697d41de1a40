/*
 * Response model carrying one count, fixed at construction; it passes 31 to the base constructor.
 */
package app.dealer.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class DealerCountResponse extends BaseResponseModel
{
    public final int count;

    public DealerCountResponse(int count)
    {
        super(31);
        this.count = count;
    }
}
