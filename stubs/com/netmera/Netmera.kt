// Stand-in for the Netmera push SDK, which is not to be had here: it sends and receives nothing.
package com.netmera

import android.content.Context

object Netmera {
    /**
     * All three are empty here, whereas Netmera's init starts its push SDK with these keys.
     */
    @JvmStatic fun init(context: Context, senderId: String, apiKey: String) {}
    @JvmStatic fun logging(enabled: Boolean) {}
    @JvmStatic fun enablePopupPresentation() {}
}
