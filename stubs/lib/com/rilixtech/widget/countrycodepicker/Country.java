// Stand-in for the country of the rilixtech country code picker
// (com.rilixtech.widget.countrycodepicker), which no registry serves: only the members the app calls.
package com.rilixtech.widget.countrycodepicker;

import java.util.Locale;

public class Country {
    private final String iso;
    private final String phoneCode;

    Country(String iso, String phoneCode) {
        this.iso = iso;
        this.phoneCode = phoneCode;
    }

    /** Two-letter code, for example "IN". */
    public String getIso() {
        return iso;
    }

    /** Dialling code without "+", for example "91". */
    public String getPhoneCode() {
        return phoneCode;
    }

    public String getName() {
        return new Locale("", iso).getDisplayCountry();
    }
}
