/*
 * Response model holding one text field, which starts null until assigned.
 */
package app.dealer.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class SimpleMessageResponse extends BaseResponseModel
{
    public String text;

    public SimpleMessageResponse()
    {
        super(18);
    }
}
