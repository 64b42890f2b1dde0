/*
 * Holds the SharedPreferences file name and the key strings for stored values; the push service
 * and AppController read preferenceName, token, globalSettingsData and languageKey from here.
 */
package com.torronix.pref

const val preferenceName = "TorroNix"
const val token = "auth"
const val tokenType = "tokenType"
const val refreshToken = "refreshToken"
const val email = "email"
const val password = "password"
const val appCode = "appCode"
const val rememberMe = "rememberMe"
const val appId = "appId"
const val googleKey = "googleKey"
const val themeKey = "themeKey"
const val languageKey = "languageKey"
const val driverOnlineStatus = "onlineStatus"
const val isShowSubscription = "showSubscription"
const val globalSettingsData = "globalSettingsData"
