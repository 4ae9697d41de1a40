/*
 * Immutable holder of four String values fixed in the constructor and read only through getters;
 * it shares its simple name with java.util.Locale.
 */
package com.caldeto.tc2.core.data.model;

public class Locale {

    private final String languageID, languageCulture, title, localeCode;

    /**
     * All four parameters are Strings, so swapped arguments still compile.
     */
    public Locale(String languageID, String languageCulture, String title, String localeCode) {
        this.languageID = languageID;
        this.languageCulture = languageCulture;
        this.title = title;
        this.localeCode = localeCode;
    }

    public String getLanguageCulture() {
        return languageCulture;
    }

    public String getLanguageID() {
        return languageID;
    }

    public String getLocaleCode() {
        return localeCode;
    }

    public String getTitle() {
        return title;
    }
}
