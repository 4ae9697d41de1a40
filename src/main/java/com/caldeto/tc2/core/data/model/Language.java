/*
 * Holds one language record that Gson fills from JSON: the SerializedName annotations bind the
 * keys LanguageId, LanguageDesc and LanguagePriority to the fields, and plain getters and setters
 * read or replace them.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * Class to store the information of a language.
 */
public class Language {

    @SerializedName("LanguageId")
    private long languageId;


    @SerializedName("LanguageDesc")
    private String languageDesc;

    public String getLanguageDesc() {
        return languageDesc;
    }

    public long getLanguageId() {
        return languageId;
    }

    public String getLanguagePriority() {
        return languagePriority;
    }

    public void setLanguageDesc(String languageDesc) {
        this.languageDesc = languageDesc;
    }

    public void setLanguageId(long languageId) {
        this.languageId = languageId;
    }

    public void setLanguagePriority(String languagePriority) {
        this.languagePriority = languagePriority;
    }

    /**
     * The priority is stored as a String rather than a number, so ordering by it needs parsing
     * first.
     */
    @SerializedName("LanguagePriority")
    private String languagePriority;

}
