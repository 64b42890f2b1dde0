package com.torronix.datastore

import android.content.Context
import com.google.gson.Gson
import com.torronix.pref.languageKey
import com.torronix.pref.preferenceName
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

const val LOGIN_DATA = "loginData"
const val LANGUAGE = languageKey

/**
 * Stored session data, kept in the app's preference file. Reads and writes are synchronous, so
 * each callback runs before the call returns, on the caller's thread.
 */
@Singleton
class DataStoreUtil @Inject constructor(@ApplicationContext context: Context) {

    private val preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

    fun <T> readObject(key: String, type: Class<T>, result: (T?) -> Unit) =
        result(preferences.getString(key, null)?.let { Gson().fromJson(it, type) })

    fun readData(key: String, result: (String?) -> Unit) = result(preferences.getString(key, null))

    fun saveData(key: String, value: String) = preferences.edit().putString(key, value).commit()

    fun removeKey(key: String, result: (Boolean) -> Unit) = result(preferences.edit().remove(key).commit())
}
