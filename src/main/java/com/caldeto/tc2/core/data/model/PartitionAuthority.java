/*
 * Gson fills the two ints from the AuthorityLevel and PartitionNumber keys of a reply, and absent
 * keys leave 0.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

public class PartitionAuthority {

    @SerializedName("AuthorityLevel")
    public int AuthorityLevel;

    @SerializedName("PartitionNumber")
    public int PartitionNumber;

    public int getAuthorityLevel() {
        return AuthorityLevel;
    }

    public int getPartitionNumber() {
        return PartitionNumber;
    }
}
