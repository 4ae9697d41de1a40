/*
 * Gson-mapped end-user agreement for one country. The @SerializedName annotations map the JSON
 * keys CountryId, CountryName, EulaId and LanguageList onto fields, and plain getters and setters
 * read and replace each field.
 */
package com.caldeto.tc2.core.data.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Model for Eula details
 */

public class Eula {

  @SerializedName("CountryId")
  private long countryId;

  @SerializedName("CountryName")
  private String countryName;

  @SerializedName("EulaId")
  private long eulaId;
  /**
   * Unlike the fields around them, these two carry no @SerializedName annotation. In this class they are
   * filled only by their setters.
   */
  private String eulaText;
  private String privacyStmtText;

  /**
   * Starts as an empty list, so a new instance returns a non-null list. setLanguageList can
   * replace it with any list, including null, and the getter returns the stored list itself rather
   * than a copy.
   */
  @SerializedName("LanguageList")
  private ArrayList<Language> languageList = new ArrayList<>();

  public long getCountryId() {
    return countryId;
  }

  public String getCountryName() {
    return countryName;
  }

  public long getEulaId() {
    return eulaId;
  }

  public String getEulaText() {
    return eulaText;
  }

  public ArrayList<Language> getLanguageList() {
    return this.languageList;
  }

  public String getPrivacyStmtText() {
    return privacyStmtText;
  }

  public void setCountryId(long countryId) {
    this.countryId = countryId;
  }

  public void setCountryName(String countryName) {
    this.countryName = countryName;
  }

  public void setEulaId(long eulaId) {
    this.eulaId = eulaId;
  }

  public void setEulaText(String eulaText) {
    this.eulaText = eulaText;
  }

  public void setLanguageList(ArrayList<Language> languageList) {
    this.languageList = languageList;
  }

  public void setPrivacyStmtText(String privacyStmtText) {
    this.privacyStmtText = privacyStmtText;
  }
}
