package com.torronix.pref

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The app's preference file [preferenceName], which AppController and the push service read too. */
@Singleton
class PreferenceFile @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    fun retrieveKey(key: String): String? = preferences.getString(key, null)

    fun storeKey(key: String, value: String) = preferences.edit().putString(key, value).commit()

    fun retrieveBoolKey(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null

    fun storeBoolKey(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).commit()

    /** Stored under [languageKey], which DataStoreUtil reads as LANGUAGE. */
    fun storeLang(lang: String) = storeKey(languageKey, lang)
}
