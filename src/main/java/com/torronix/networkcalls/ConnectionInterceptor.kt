/*
 * An OkHttp interceptor that forces JSON Accept and Content-Type headers on each request. It also
 * chooses cache rules by connectivity. Online, a cached response up to five minutes old may be
 * used. Offline, a toast is shown and only cached responses up to seven days stale are allowed.
 */
package com.torronix.networkcalls

import com.torronix.R
import com.torronix.utils.AppController
import com.torronix.utils.showToast
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import java.util.concurrent.TimeUnit

object ConnectionInterceptor {

    val interceptor = Interceptor { chain ->
        val original: Request = chain.request()
        val builder: Request.Builder = original.newBuilder()
        builder.header("Accept", "application/json")
        builder.header("Content-Type", "application/json")
        // Keeps the original method and body unchanged on the rebuilt request.
        builder.method(original.method, original.body)
        var cacheControl: CacheControl
        if (ConnectionManager.isInternetConnected()) {
            cacheControl = CacheControl.Builder()
                .maxAge(5, TimeUnit.MINUTES)
                .build()
            builder.cacheControl(cacheControl)
        } else {
            AppController.context.get()?.let {
                showToast(it, it.getString(R.string.your_device_offline))
            }
            // With onlyIfCached, OkHttp answers with a 504 response instead of using the network
            // when no usable cache entry exists.
            cacheControl = CacheControl.Builder()
                .onlyIfCached()
                .maxStale(7, TimeUnit.DAYS)
                .build()
            builder.cacheControl(cacheControl)
        }
        chain.proceed(builder.build())
    }
}
