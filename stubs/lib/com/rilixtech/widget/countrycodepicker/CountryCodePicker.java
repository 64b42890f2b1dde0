// Stand-in for the rilixtech country code picker (com.rilixtech.widget.countrycodepicker), which no
// registry serves: a text view showing the selected country's code that opens a list of countries
// when tapped, with only the members the app calls. Unlike the library, the country preference is
// static (the app sets it once, from the global settings, for every picker).
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CountryCodePicker extends AppCompatTextView {
    private static final String COUNTRIES = "IN:91,KW:965,AE:971,SA:966,QA:974,BH:973,OM:968,JO:962,EG:20,"
            + "PK:92,BD:880,LK:94,NP:977,PH:63,MY:60,SG:65,ID:62,NG:234,KE:254,ZA:27,GB:44,US:1,CA:1,AU:61";
    private static List<String> countryPreference = new ArrayList<>();
    private static boolean showOnlyPreferredCountries;

    private Country selectedCountry;
    private OnCountryChangeListener onCountryChangeListener;

    public interface OnCountryChangeListener {
        void onCountrySelected(Country selectedCountry);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        selectedCountry = countries().get(0);
        setText("+" + selectedCountry.getPhoneCode());
        setOnClickListener(v -> {
            List<Country> countries = countries();
            String[] names = new String[countries.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = countries.get(i).getName() + " (+" + countries.get(i).getPhoneCode() + ")";
            }
            new AlertDialog.Builder(getContext())
                    .setItems(names, (dialog, which) -> select(countries.get(which)))
                    .show();
        });
    }

    /** Comma-separated two-letter codes listed first, for example "IN,KW". */
    public static void setCountryPreference(String isoCodes) {
        countryPreference = Arrays.asList(isoCodes.toUpperCase().split(","));
    }

    public static void setShowOnlyPreferredCountries(boolean showOnly) {
        showOnlyPreferredCountries = showOnly;
    }

    /** The preferred countries first; only those when so set and any is known. */
    private static List<Country> countries() {
        List<Country> preferred = new ArrayList<>();
        List<Country> others = new ArrayList<>();
        for (String entry : COUNTRIES.split(",")) {
            String[] parts = entry.split(":");
            (countryPreference.contains(parts[0]) ? preferred : others).add(new Country(parts[0], parts[1]));
        }
        if (!showOnlyPreferredCountries || preferred.isEmpty()) {
            preferred.addAll(others);
        }
        return preferred;
    }

    private void select(Country country) {
        selectedCountry = country;
        setText("+" + country.getPhoneCode());
        if (onCountryChangeListener != null) {
            onCountryChangeListener.onCountrySelected(country);
        }
    }

    /** Selects the country with this two-letter code, if it is listed. */
    public void setCountryForNameCode(String iso) {
        for (Country country : countries()) {
            if (country.getIso().equalsIgnoreCase(iso)) {
                select(country);
                return;
            }
        }
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        onCountryChangeListener = listener;
    }

    public String getSelectedCountryCode() {
        return selectedCountry.getPhoneCode();
    }

    public String getSelectedCountryNameCode() {
        return selectedCountry.getIso();
    }
}
