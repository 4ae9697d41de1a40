package com.caldeto.tc2.core.data.model;

import an.c_2;

/**
 * Both fields are public and default to 0 until assigned. The getters return them unchanged.
 */
public class PartitionAuthority {

    @c_2("AuthorityLevel")
    public int AuthorityLevel;

    @c_2("PartitionNumber")
    public int PartitionNumber;

    public int getAuthorityLevel() {
        return AuthorityLevel;
    }

    public int getPartitionNumber() {
        return PartitionNumber;
    }
}
