// Stand-in for the OneSignal push SDK, which is not to be had here. It keeps the handler that the app
// registers and delivers a notification open to it, as the push service would.
package com.onesignal

import android.content.Context
import org.json.JSONObject

object OneSignal {
    enum class OSInFocusDisplayOption { None, InAppAlert, Notification }

    fun interface NotificationOpenedHandler {
        fun notificationOpened(result: OSNotificationOpenResult)
    }

    private var openedHandler: NotificationOpenedHandler? = null

    @JvmStatic
    fun startInit(context: Context) = Builder()

    class Builder {
        private var handler: NotificationOpenedHandler? = null
        // This stub ignores the option, whereas OneSignal applies it to notifications that arrive
        // while the app is in focus.
        fun inFocusDisplaying(option: OSInFocusDisplayOption) = this
        fun setNotificationOpenedHandler(handler: NotificationOpenedHandler) = apply { this.handler = handler }
        fun init() {
            openedHandler = handler
        }
    }

    /** The user opened a notification whose payload carries [additionalData]. */
    @JvmStatic
    fun openNotification(additionalData: JSONObject?) =
            openedHandler?.notificationOpened(OSNotificationOpenResult(OSNotification(OSNotificationPayload(additionalData))))
}

class OSNotificationOpenResult(val notification: OSNotification?)

class OSNotification(val payload: OSNotificationPayload?)

class OSNotificationPayload(val additionalData: JSONObject?)
