// Stand-in for the Netmera push SDK, which is not to be had here: it only records its settings.
package com.netmera

import android.content.Context

object Netmera {
    var senderId: String? = null
        private set
    var loggingEnabled = false
        private set
    var popupPresentationEnabled = false
        private set

    @JvmStatic
    fun init(context: Context, senderId: String, apiKey: String) {
        this.senderId = senderId
    }

    @JvmStatic
    fun logging(enabled: Boolean) {
        loggingEnabled = enabled
    }

    @JvmStatic
    fun enablePopupPresentation() {
        popupPresentationEnabled = true
    }
}
