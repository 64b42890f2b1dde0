/*
 * Turns each Firebase Cloud Messaging message into a system notification that opens MainActivity.
 * onMessageReceived takes title and body from the data payload when it has entries, otherwise from
 * the notification payload, and stores them with an optional bookingId in instance fields. It then
 * calls sendNotification, which reads those fields back, so they must be set first.
 * sendNotification uses the stored auth token to flag guest users, packs everything into the
 * launch intent, makes sure channel "123" exists, and posts under id 0, so a new notification
 * replaces the one before it.
 */
package com.torronix.pushnotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torronix.MainActivity
import com.torronix.R
import com.torronix.pref.preferenceName
import com.torronix.utils.AppController
import com.torronix.utils.isLoggingEnabled

class PushNotifications : FirebaseMessagingService() {

    /**
     * Shared between the two methods and kept across messages on the same service instance, which
     * is why each message overwrites all three.
     */
    private var body: String? = null
    private var title: String? = null
    private var bookingId: String? = null

    override fun onNewToken(token: String) {}

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        if (isLoggingEnabled()) {
            Log.e(this::class.java.simpleName, "onMessageReceived: ${remoteMessage.data}")
        }

        // With a data payload, a missing key gives a literal fallback: data {"message":"Hi"} gives
        // title "title" and body "Hi".
        if (remoteMessage.data.isNotEmpty()) {
            title = if (remoteMessage.data.containsKey("title")) {
                remoteMessage.data["title"]
            } else {
                "title"
            }

            body = if (remoteMessage.data.containsKey("message")) {
                remoteMessage.data["message"]
            } else {
                "message"
            }
        } else {
            // Without a data payload, a missing notification title or body becomes an empty
            // string, not null.
            title = if (remoteMessage.notification?.title == null) "" else remoteMessage.notification?.title.toString()
            body = if (remoteMessage.notification?.body == null) "" else remoteMessage.notification?.body.toString()
        }

        if (body != null) {
            // Reset to null when absent, so a bookingId left from an earlier message is not
            // attached to this one.
            if (remoteMessage.data.keys.contains("bookingId")) {
                bookingId = remoteMessage.data["bookingId"]
            } else {
                bookingId = null
            }
            // pushType is null when the data has no "pushType" key, and then the extra sound below
            // is skipped.
            sendNotification(body.toString(), remoteMessage.data["pushType"])
        }
    }

    private fun sendNotification(messageBody: String, pushType: String?) {
        val sharedPreferences = applicationContext.getSharedPreferences(preferenceName, MODE_PRIVATE)
        // This is the same key that AppController.authToken reads, so both treat a blank token
        // the same way.
        val token: String? = sharedPreferences.getString(com.torronix.pref.token, "")
        //  True for a non-registered (guest) user, who has no stored auth token
        val isNonRegistered = token.isNullOrBlank()

        // MainActivity reads these extras to decide what to show when the user taps the
        // notification.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("body", body)
        intent.putExtra("title", title)
        intent.putExtra("pushType", pushType)
        intent.putExtra("isNonRegistered", isNonRegistered)
        bookingId?.let {
            intent.putExtra("bookingId", it)
        }

        // Every notification uses request code 1251, and FLAG_UPDATE_CURRENT replaces the extras
        // of an existing matching PendingIntent, so tapping an older notification opens with the
        // latest extras. Android S and later require a mutability flag, supplied here as
        // FLAG_MUTABLE.
        val pendingIntent = PendingIntent.getActivity(
            this,
            1251,
            intent,
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // Channels exist only from Android O. Creating channel "123" again on later messages
        // reuses the same id instead of adding a second channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel("123", "GENERAL_NOTIFICATION", NotificationManager.IMPORTANCE_HIGH)
            notificationChannel.description = "GENERAL_NOTIFICATION"
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // The colour falls back when there are no settings or primaryColor is blank or malformed.
        val notification = NotificationCompat.Builder(this, "123")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setColor(
                runCatching { Color.parseColor(AppController.globalSettings?.primaryColor?.ifBlank { "#FFC2185B" }
                    ?: "#FFC2185B") }.getOrDefault(Color.parseColor("#FFC2185B")))
            .setSound(defaultSoundUri)
            .setGroup("GROUP_NOTIFICATION")
            .setContentIntent(pendingIntent)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(messageBody))
            .build()

        // pushType "1" also plays a bundled sound, on top of the channel sound; the player is
        // released once it has played.
        if (pushType == "1") {
            MediaPlayer.create(this, R.raw.notification_sound).apply { setOnCompletionListener { it.release() } }.start()
        }

        // The fixed id 0 means only the latest push stays in the shade.
        notificationManager.notify(0, notification)
    }

}
