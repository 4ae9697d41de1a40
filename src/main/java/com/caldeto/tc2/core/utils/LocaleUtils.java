/*
 * Holds static tables of supported locales, culture codes and country names, filled once by the
 * static initializer, and resolves culture strings from them. getLanguageCulture2 maps a locale ID
 * to its culture, and getDefaultCulture checks the device locale against the cultures list. The
 * lists are mutable and shared, so a change made through one reference is visible to every caller.
 */
package com.caldeto.tc2.core.utils;

import com.caldeto.tc2.core.data.model.Locale;

import java.util.ArrayList;
import java.util.HashSet;

public final class LocaleUtils {
    public static final ArrayList<Locale> locales = new ArrayList<>();
    public static final ArrayList<String> cultures = new ArrayList<>();

    public static final HashSet countryNames = new HashSet();

    /** The same lists, under the names the location info reply reads them. */
    public static final ArrayList<Locale> localeList = locales;
    public static final HashSet latinCountryList = countryNames;

    public static ArrayList<Locale> getLocales() {
        return locales;
    }

    /** The display names of the countries whose locales the app lists. */
    public static HashSet getCountryNames() {
        return countryNames;
    }

    static {

        locales.add(new Locale("0", "en", "English", "en-US"));
        locales.add(new Locale("1", "fr", "Français", "fr-CA"));
        locales.add(new Locale("2", "es", "Español", "es-MX"));
        locales.add(new Locale("3", "pt", "Português", "pt-BR"));
        locales.add(new Locale("6", "fr", "Français(France)", "fr-FR"));
        locales.add(new Locale("7", "it", "Italiano", "it-IT"));
        locales.add(new Locale("8", "es", "Español(España)", "es-ES"));
        locales.add(new Locale("9", "pt", "Português(Portugal)", "pt-PT"));
        locales.add(new Locale("13", "en", "English(UK)", "en-UK"));
        locales.add(new Locale("14", "en", "English(Ireland)", "en-IR"));
        locales.add(new Locale("15", "fi", "Finnish(Finland)", "fi-FI"));
        locales.add(new Locale("16", "se", "Sami(Sweden)", "sv-SE"));
        locales.add(new Locale("17", "nl", "Dutch(Netherlands)", "nl-NL"));
        locales.add(new Locale("18", "nb", "Norwegian(Nynorsk)", "nb-NO"));
        locales.add(new Locale("19", "de", "German", "de-DE"));
        locales.add(new Locale("23", "nl", "Dutch(Belgium)", "nl-BE"));

        cultures.add("en-us");
        cultures.add("pt-br");
        cultures.add("fr-ca");
        cultures.add("es-mx");
        cultures.add("es-es");
        cultures.add("fr-fr");
        cultures.add("pt-pt");
        cultures.add("it-it");
        cultures.add("de-de");
        cultures.add("nl-nl");
        cultures.add("nl-be");

       countryNames.add("United Kingdom");
         countryNames.add("France");
         countryNames.add("Italia");
            countryNames.add("España");
            countryNames.add("Portugal");
            countryNames.add("Ireland");
    }

    /**
     * A linear scan that returns the culture of the first locale whose ID equals languageId; the
     * result is null when nothing matches or languageId is null.
     */
    public static String getLanguageCulture2(String languageId) {
        for (int i = 0; i < locales.size(); i++) {
            if (locales.get(i).getLanguageID().equals(languageId)) {
                return locales.get(i).getLanguageCulture();
            }
        }
        return null;
    }

    public static String getDefaultCulture() {
        // getLanguage is lower case and getCountry is upper case, so de_DE gives de-DE, whose
        // lower-cased form de-de is in cultures, and de-DE is returned unchanged. en_GB gives
        // en-gb, which is not listed, so the result is en-US. A locale with no country ends in a
        // hyphen and also falls back to en-US.
        String defaultCulture = String.format(java.util.Locale.getDefault(), "%s-%s",
                java.util.Locale.getDefault().getLanguage(), java.util.Locale.getDefault().getCountry());
        if (cultures.contains(defaultCulture.toLowerCase()))
            return defaultCulture;
        return "en-US";
    }
}
