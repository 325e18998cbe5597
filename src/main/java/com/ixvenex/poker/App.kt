/*
 * Sets up the application process: it keeps a static handle to the app's context and starts the
 * analytics, push, attribution and in-app chat SDKs in onCreate. The companion's context is the
 * base context from attachBaseContext until the end of onCreate, when it is replaced by the
 * application context. Firebase pushes its messaging token into WebEngage when the token task
 * completes. Chat broadcasts arrive through a LocalBroadcastManager and are handled by two
 * receivers that are registered in onCreate and unregistered in onTerminate. A third receiver is
 * registered on the context for an app-internal maintenance action.
 */
package com.ixvenex.poker

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.appsflyer.AppsFlyerLib
import com.freshchat.consumer.sdk.Freshchat
import com.freshchat.consumer.sdk.FreshchatCallbackStatus
import com.freshchat.consumer.sdk.FreshchatConfig
import com.freshchat.consumer.sdk.FreshchatNotificationConfig
import com.google.android.gms.tasks.Task
import com.google.android.material.color.DynamicColors
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvenex.poker.broadcastreceiver.NetworkConnection
import com.webengage.sdk.android.WebEngage
import com.webengage.sdk.android.WebEngageActivityLifeCycleCallbacks
import com.webengage.sdk.android.WebEngageConfig
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    companion object {
        /**
         * Set twice: to the base context in attachBaseContext, then to applicationContext at the
         * end of onCreate, so it is null only before attachBaseContext runs.
         */
        private var appContext: Context? = null

        fun getAppContext(): Context? {
            return App.appContext
        }

        fun getContext(): Context? {
            if (appContext != null) {
                return appContext
            }
            return null
        }

        /**
         * Task.getResult throws when the token task failed, so the catch covers failed token
         * requests as well as a result that is not a String.
         */
        private fun storePushToken(task: Task<*>) {
            try {
                val token = task.result as String?
                WebEngage.get().setRegistrationID(token)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Cached so that both calls in initFreshchat configure the same instance; receivers call
     * Freshchat.getInstance directly instead.
     */
    private var freshchat: Freshchat? = null
    private fun getFreshchat(context: Context?): Freshchat? {
        if (freshchat == null) {
            freshchat = Freshchat.getInstance(context)
        }
        return freshchat
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        appContext = base
    }

    override fun onCreate() {
        super.onCreate()
        DynamicColors.applyToActivitiesIfAvailable(this)
        // WebEngage is configured before the token request, because the token callback hands its
        // result to WebEngage.get().
        initWebEngage()
        requestPushToken()
        initAppsFlyer()
        initFreshchat()
        // Receivers are registered after Freshchat is configured, and they reach Freshchat through
        // applicationContext.
        registerReceivers()
        appContext = this.applicationContext
    }

    override fun onTerminate() {
        super.onTerminate()
        localBroadcastManager.unregisterReceiver(unreadCountReceiver)
        localBroadcastManager.unregisterReceiver(restoreIdReceiver)
    }

    private fun requestPushToken() {
        // On a device Firebase's init provider has set the default app up before onCreate; hosts
        // that create providers after the application (Robolectric) have not, and a second call
        // returns the same app.
        FirebaseApp.initializeApp(this)
        // The listener runs once the token task finishes, whether it succeeded or failed, and
        // storePushToken handles both cases.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task -> storePushToken(task) }
    }

    private fun initAppsFlyer() {
        val afInstance = AppsFlyerLib.getInstance()
        afInstance.setDebugLog(true)
        afInstance.init(resources.getString(R.string.app_flyer_id), null, this)
        afInstance.start(this)
    }

    private fun initFreshchat() {
        // The app id, key and domain come from string resources, so the chat account can be
        // changed without touching code.
        val freshchatConfig = FreshchatConfig(
            resources.getString(R.string.chat_appid),
            resources.getString(R.string.chat_appkey)
        )
        freshchatConfig.domain = resources.getString(R.string.chat_domain)
        getFreshchat(applicationContext)?.init(freshchatConfig)

        // Notification sound customization
        val packageName = applicationContext.packageName
        val soundFilePath = Uri.parse(
            ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + packageName + "/2131951621"
        )
        // IMPORTANCE_MAX is NotificationManager's highest importance level, and it applies
        // together with the custom sound URI built above.
        val notificationConfig = FreshchatNotificationConfig().setNotificationSoundEnabled(true)
            .setNotificationSound(soundFilePath).setImportance(NotificationManager.IMPORTANCE_MAX)
        getFreshchat(applicationContext)?.setNotificationConfig(notificationConfig)
    }

    private val unreadCountReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The count arrives later through the callback, not in this onReceive.
            Freshchat.getInstance(applicationContext).getUnreadCountAsync { status: FreshchatCallbackStatus, count: Int ->
                handleUnreadCount(
                    status,
                    count
                )
            }
        }

        private fun handleUnreadCount(
            status: FreshchatCallbackStatus,
            unreadCount: Int
        ) {
        }
    }
    private val restoreIdReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Freshchat.getInstance(applicationContext).user.restoreId
        }
    }

    private fun initWebEngage() {
        val application = this
        // The large icon, accent colour and session timeout configure WebEngage push
        // notifications; parseColor here yields opaque red.
        val webEngageConfig: WebEngageConfig = WebEngageConfig.Builder()
            .setWebEngageKey(resources.getString(R.string.web_engage_code))
            .setDebugMode(false)
            .setPushLargeIcon(R.mipmap.app_icon)
            .setPushAccentColor(Color.parseColor("#ff0000"))
            .setSessionDestroyTime(40)
            .build()
        // WebEngage tracks sessions through activity lifecycle callbacks, so this must be
        // registered in Application.onCreate, before any activity starts.
        registerActivityLifecycleCallbacks(
            WebEngageActivityLifeCycleCallbacks(
                application,
                webEngageConfig
            )
        )
        WebEngage.get().startGAIDTracking()
        WebEngage.get().user().setDevicePushOptIn(true)
    }

    private fun registerReceivers() {
        val filter = IntentFilter("com.freshchat.consumer.sdk.MessageCountChanged")
        val filter1 = IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated")
        // Both chat receivers use local broadcasts, so only senders inside this process reach
        // them; onTerminate unregisters them from the same manager.
        localBroadcastManager.registerReceiver(
            restoreIdReceiver, filter1
        )
        localBroadcastManager.registerReceiver(
            unreadCountReceiver, filter
        )
        // The repository's error handlers send this when the server can't be reached.
        ContextCompat.registerReceiver(
            this, NetworkConnection(), IntentFilter("ACTION_MAINTENANCE_REQUIRED"),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    /**
     * LocalBroadcastManager.getInstance returns a process-wide singleton, so every read of this
     * property yields the same manager.
     */
    private val localBroadcastManager: LocalBroadcastManager
        get() = LocalBroadcastManager.getInstance(applicationContext)
}
