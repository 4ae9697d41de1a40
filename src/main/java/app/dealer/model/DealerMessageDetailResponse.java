package app.dealer.model;

import com.caldeto.tc2.core.data.model.BaseResponseModel;

public final class DealerMessageDetailResponse extends BaseResponseModel
{
    public String label;
    public String code;
    public String description;
    public String type;
    public String message;
    /**
     * status defaults to -1, not 0. Every other field starts null or false.
     */
    public int status = -1;
    public String token;
    public String url;
    public String reference;
    public boolean enabled;

    public DealerMessageDetailResponse()
    {
        super(84);
    }
}
