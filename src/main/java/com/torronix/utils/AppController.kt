/*
 * Application class that sets up the Cyanea theme, loads the saved language and registers itself
 * for activity lifecycle callbacks. Its companion holds process-wide state: login data, listeners,
 * the last location LiveData and a weak reference to the most recently created, started or resumed
 * activity. The globalSettings and authToken getters read SharedPreferences through that reference
 * on each access and block the caller while doing so. They return null or an empty string until an
 * activity has been created, or once the reference has been cleared. zenDriveApi sets up the
 * Zendrive SDK with the same context.
 */
package com.torronix.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.jaredrummler.cyanea.Cyanea
import com.torronix.interfaces.NavigationListener
import com.torronix.models.GlobalSettings
import com.torronix.models.logindata.LoginData
import com.torronix.pref.globalSettingsData
import com.torronix.pref.languageKey
import com.torronix.pref.preferenceName
import com.torronix.views.home.HomeInterface
import com.torronix.zendrive.MyZendriveNotificationProvider
import com.torronix.zendrive.ZenDriveBroadcastReceiver
import com.zendrive.sdk.Zendrive
import com.zendrive.sdk.ZendriveConfiguration
import com.zendrive.sdk.ZendriveOperationCallback

import dagger.hilt.android.HiltAndroidApp

import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

@HiltAndroidApp(Application::class)
class AppController : Hilt_AppController(), Application.ActivityLifecycleCallbacks {

    companion object {
        var loginData: LoginData? = null

        var fromNotification: Boolean = false

        @JvmStatic
        var version: String = "v1/"

        var navListener: NavigationListener? = null

        var gpsResponseListener: HomeInterface? = null

        var selectedLanguage: String = "en"

        /**
         * Set only by the lifecycle callbacks below, so it stays uninitialised until the first
         * activity is created. The getters check isInitialized first. zenDriveApi does not, so it
         * must be called after an activity exists. The weak reference does not keep the activity
         * alive; after collection, get() returns null.
         */
        lateinit var context: WeakReference<Context>

        var lastLocation: MutableLiveData<Location> = MutableLiveData()

        /**
         * Parses the JSON stored under globalSettingsData. A missing entry defaults to "{}", which
         * Gson turns into a GlobalSettings with default field values. Malformed stored JSON makes
         * Gson throw, and the exception reaches the caller.
         */
        val globalSettings: GlobalSettings? get() {
            var settings: GlobalSettings? = null
            if (::context.isInitialized) {
                // runBlocking holds the calling thread, including the main thread, until the IO
                // read finishes.
                runBlocking(Dispatchers.IO) {
                    context.get()?.let {
                        val preference = it.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                        val data = preference.getString(globalSettingsData, "{}")
                        settings = Gson().fromJson(data, GlobalSettings::class.java)
                    }
                }
            }
            return settings
        }

        /**
         * Returns an empty string, not null, when there is no context or no stored token.
         * PushNotifications reads the same key directly.
         */
        val authToken: String get() {
            var token = ""
            if (::context.isInitialized) {
                runBlocking(Dispatchers.IO) {
                    context.get()?.let {
                        val preference = it.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                        token = preference.getString(com.torronix.pref.token, "") ?: ""
                    }
                }
            }
            return token
        }

        /**
         * Null when the settings cannot be read or carry no appId.
         */
        val appId: String? get() = globalSettings?.appId

        /**
         * The setup result is only logged; failure is neither retried nor reported to the caller.
         */
        fun zenDriveApi(zendriveConfiguration: ZendriveConfiguration) {
            context.get()?.let {
                Zendrive.setup(it, zendriveConfiguration,
                    ZenDriveBroadcastReceiver::class.java,
                    MyZendriveNotificationProvider::class.java
                ) { result ->
                    if (result.isSuccess) {
                        if (isLoggingEnabled()) {
                            Log.d(this::class.java.simpleName, "ZendriveSDK setup success")
                        }
                    } else {
                        if (isLoggingEnabled()) {
                            Log.d(this::class.java.simpleName, "ZendriveSDK setup failed ${result.errorCode}")
                        }
                    }
                }
            }
        }

        /**
         * Only logs whether the operation it is handed to succeeded; it changes no state.
         */
        val insuranceCallback: ZendriveOperationCallback =
            ZendriveOperationCallback { result ->
                if (!result.isSuccess) {
                    if (isLoggingEnabled()) {
                        Log.d(
                            this::class.java.simpleName,
                            "Insurance period switch failed, error: ${result.errorCode.name}"
                        )
                    }
                } else {
                    if (isLoggingEnabled()) {
                        Log.d(
                            this::class.java.simpleName,
                            "Insurance period successssssss"
                        )
                    }
                }
            }
    }

    override fun onCreate() {
        super.onCreate()

        Cyanea.init(this, resources)

        // The language chosen in Settings, which MainActivity applies as its locale.
        selectedLanguage = getSharedPreferences(preferenceName, Context.MODE_PRIVATE).getString(languageKey, null) ?: "en"

        // Sentry initialization
        initSentry()

        // Registered last, so context is assigned only for activities created after this point.
        registerActivityLifecycleCallbacks(this)
    }

    /**
     * Only logs the trim level; nothing is released here.
     */
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        if (isLoggingEnabled()) {
            Log.e(this::class.java.simpleName, "onTrimMemory: $level")
        }

    }

    private fun initSentry() {
        if ("teksiDriver".equals("torroNix", true)) {
            SentryAndroid.init(this) { options ->
                options.dsn = "https://your-public-key@o0.ingest.sentry.io/0"
                // Returning the event lets Sentry send it; returning null drops it.
                options.beforeSend =
                        SentryOptions.BeforeSendCallback { event, _ ->
                            if ("releaseV3".equals("demo", true) || "releaseV3".equals("releaseV3", true)) {
                                event
                            } else {
                                null
                            }
                        }
            }

        }
    }

    /**
     * Each of these three callbacks repoints context at the activity, so it follows whichever
     * activity most recently moved forward in its lifecycle.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        context = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        context = WeakReference(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        context = WeakReference(activity)
    }

    /**
     * Pausing, stopping or destroying leaves context unchanged, so it can still point to a
     * finished activity until that activity is collected.
     */
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
