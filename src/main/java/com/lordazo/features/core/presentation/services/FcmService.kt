/*
 * Receives Firebase Cloud Messaging events. When a message carries a notification payload and
 * in-app notifications are enabled in the stored preferences, it posts a system notification that
 * opens MainActivity when tapped. A new registration token is put in a map under the key
 * fcmRegistrationToken and passed to sendFcmToken on a background coroutine. The enable flag is
 * read from the injected SessionStore.
 */
package com.lordazo.features.core.presentation.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.lordazo.R
import com.lordazo.features.core.presentation.base.MainActivity
import org.koin.android.ext.android.inject
import app.attachment.SessionStore
import app.notifications.fcm.sendFcmToken
import com.lordazo.features.notifications.domain.NotifyFcmTokenUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class FcmService: FirebaseMessagingService() {

    private val settings: SessionStore by inject()

    /** The use case that sendFcmToken hands a new token to. */
    val notificationLazy: Lazy<NotifyFcmTokenUseCase> = inject()
    private val notificationManager: NotificationManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Data-only messages have no notification payload and are ignored here. A missing title or
        // body becomes an empty string.
        remoteMessage.notification?.let { notification ->
            if (settings.prefs.getBoolean("isInAppNotificationsEnabled", true)) {
                buildNotification(
                    title = notification.title.orEmpty(),
                    body = notification.body.orEmpty()

                )
            }
        }

    }

    override fun onNewToken(p0: String) {
        val data = mapOf(
            "fcmRegistrationToken" to p0
        )
        // Send the new token in the background
        CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch { sendFcmToken(data) }


    }


    private fun buildNotification(title: String, body: String) {
        val resultIntent = Intent(this, MainActivity::class.java)

        // Uses request code 0 and no update flag. FLAG_IMMUTABLE means the wrapped intent cannot
        // be altered when it is sent.
        val resultPendingIntent = PendingIntent.getActivity(
            this,
            0,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE
        )
        val uri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val target = NotificationCompat.Builder(this, CHANNEL_ID).apply {

            setSmallIcon(R.drawable.badged_cell_signal_test)
            setContentTitle(title)
            setContentText(body)
            // The collapsed view shows the body on one line. The big-text style shows the whole
            // body when expanded.
            val bigTextStyle = NotificationCompat.BigTextStyle().also {
                it.bigText(body)
            }
            setStyle(bigTextStyle)
            setAutoCancel(true)
            setSound(uri)

            setContentIntent(resultPendingIntent)
        }
        val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Register the notification channel on Android 8.0 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's name is the same as its id, "general". Creating a channel whose id
            // already exists does not reset settings the user changed, so repeating this on every
            // post keeps those choices.
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT)
            manager.createNotificationChannel(channel)
        }

        // Every post uses the same id (0), so each new notification replaces the previous one if
        // it is still shown.
        manager.notify(INITIAL_HASH_CODE, target.build())
    }

    companion object {
        private val CHANNEL_ID = "general"
        val INITIAL_HASH_CODE = 0
    }
}
