/*
 * Checks a stored notification setting each time WorkManager runs it, and either posts one
 * reminder notification or stops its own scheduling. The setting is a boolean read from shared
 * preferences. When it is on, the worker creates a notification channel on Android 8.0 and later.
 * It then builds a notification that opens SplashActivity, shrinking the large icon on older
 * releases, and posts it before reporting success. The channel id and the builder's channel id are
 * both the package name, so the two must stay in step.
 */
package com.dalratra.cpuz.aide.workers

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.dalratra.cpuz.R
import com.dalratra.cpuz.view.splash.SplashActivity

class PeriodicWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    override fun doWork(): Result {
        //get shared preferences
        Gson()
        // The preferences file is named by the app_name string, and a missing "notification" key
        // reads as false, so the worker does nothing but cancel until the setting has been saved
        // as true.
        val sharedPreferences = applicationContext.getSharedPreferences(applicationContext.getString(R.string.app_name), Context.MODE_PRIVATE)
        val notification = sharedPreferences.getBoolean("notification", false)
        return if (notification) {
            val context = applicationContext
            val title = applicationContext.getString(R.string.app_name)
            val content = applicationContext.getString(R.string.notification_text)
            val light = ContextCompat.getColor(context, R.color.green_65C078)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Channels exist only from API 26, and the builder below posts to the channel whose id
            // is the package name, so both sides must use the same id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val importance = NotificationManager.IMPORTANCE_DEFAULT
                val channel = NotificationChannel(context.packageName, "Default",importance)
                channel.enableLights(true)
                channel.lightColor = light
                channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                notificationManager.createNotificationChannel(channel)
            }
            // Android 12 and later require an explicit mutability flag, hence FLAG_IMMUTABLE
            // there. Earlier releases use FLAG_UPDATE_CURRENT, which refreshes an existing pending
            // intent with request code 0 instead of making a second one.
            val pendingIntent = PendingIntent
                .getActivity(
                    context,
                    0,
                    Intent(context, SplashActivity::class.java),
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT

            )
            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, context.packageName)
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)

            // Scales the icon down only below API 27, keeping its aspect ratio so it fits the
            // compat maximum size. For example, with limits of 100x100 px, a 200x100 icon gives
            // ratio = min(100/200, 100/100) = 0.5 and becomes 100x50. A null icon, or one already
            // within the limits, is returned unchanged.
            fun scaleNotificationImage(builder: NotificationCompat.Builder, icon: Bitmap?) : Bitmap? {
                if(icon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
                    val res = builder.mContext.resources
                    val width = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
                    val height = res.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
                    if(icon.width > width || icon.height > height) {
                        // max(1, ...) keeps a zero-width or zero-height bitmap from dividing by
                        // zero.
                        val ratio: Double = (width.toDouble() / Math.max(1, icon.width).toDouble()).coerceAtMost(height.toDouble() / Math.max(1, icon.height).toDouble())
                        return Bitmap.createScaledBitmap(icon, Math.ceil((icon.width * ratio)).toInt(), Math.ceil((icon.height * ratio)).toInt(), true)
                    }
                }
                return icon
            }

            builder.apply {
                setLargeIcon(scaleNotificationImage(this, largeIcon))
                // The light blinks 1000 ms on and 2000 ms off; from API 26 the channel's light
                // setting applies instead.
                setLights(light, 1000, 2000)
                setPriority(NotificationCompat.PRIORITY_DEFAULT)
                setVisibility(Notification.VISIBILITY_PUBLIC)
                setSmallIcon(R.drawable.ic_notification)
                setContentIntent(pendingIntent)
                setContentTitle(title)
                setContentText(content)
                setAutoCancel(true)
            }
            // The fixed id 1 makes each run replace the previous notification rather than stack
            // another.
            notificationManager.notify(1, builder.build())
            Result.success()

        } else {
            // With notifications off, all work tagged PeriodicWorker is cancelled and failure is
            // reported, so this worker does not run again.
            //delete work
            WorkManager.getInstance(applicationContext).cancelAllWorkByTag("PeriodicWorker")
            Result.failure()
        }
    }
}
