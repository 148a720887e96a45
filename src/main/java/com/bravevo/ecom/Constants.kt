/*
 * Holds app-wide settings in mutable static fields; prepareFieldsFromXML overwrites the defaults
 * from the current resources, so code that reads them before that call sees the defaults written
 * here.
 */
package com.bravevo.ecom

import android.content.Context

object Constants {
    @JvmField var CURRENT_LANGUAGE = "tr"
    @JvmField var WS_BASE_URL = ""
    @JvmField var NETMERA_ENABLED = false

    /** Fills the fields from res/values, so each flavour sets them in its own resources. */
    @JvmStatic
    fun prepareFieldsFromXML(context: Context) {
        CURRENT_LANGUAGE = context.getString(R.string.current_language)
        WS_BASE_URL = context.getString(R.string.ws_base_url)
        NETMERA_ENABLED = context.resources.getBoolean(R.bool.netmera_enabled)
    }
}
