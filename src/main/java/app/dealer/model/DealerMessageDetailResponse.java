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
    /** The dealer's contact details, shown on the dealer info page of Settings. */
    public String contactNumber;
    public String centralStationNumber;
    public String email;
    public String warrantyPortalUrl;
    public String website;
    public String name;
    public String logo;

    public DealerMessageDetailResponse()
    {
        super(84);
    }

    /** The company name (held in code by InterfaceSchemaCallback). */
    public String getCompanyName()
    {
        return code;
    }

    /** The logo URL (held in message). */
    public String getLogoUrl()
    {
        return message;
    }

    /** Whether the dealer's logo is shown instead of its name (held in enabled). */
    public boolean getUseLogo()
    {
        return enabled;
    }

    /** The dealer's interface schema id (held in status). */
    public int getDealerId()
    {
        return status;
    }
}
