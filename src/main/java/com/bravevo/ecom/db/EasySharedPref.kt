/*
 * Reads and writes one private preferences file. Every property reads the file again on each
 * access, so nothing is cached here, and all writes use apply.
 */
package com.bravevo.ecom.db

import android.content.Context
import com.bravevo.ecom.App
import com.bravevo.ecom.db.model.*
import com.google.gson.Gson

/** The app's stored settings: web-service link, sign-in, chosen shop and favourites. */
object EasySharedPref {
    private val prefs get() = App.getInstance().getSharedPreferences("easy_shared_pref", Context.MODE_PRIVATE)

    /** The web service to use instead of Constants.WS_BASE_URL; empty when none is set. */
    @JvmStatic
    fun getCustomWebserviceLink(): String = prefs.getString("customWebserviceLink", "")!!

    val token: String? get() = prefs.getString("token", null)
    val userName: String? get() = prefs.getString("userName", null)
    val email: String? get() = prefs.getString("email", null)
    /**
     * Only the token decides this; name and e-mail are not checked.
     */
    fun isLoggedIn() = token != null

    fun saveLogin(session: Session) = prefs.edit().putString("token", session.token)
            .putString("userName", session.name).putString("email", session.email).apply()

    /**
     * Removes only the session keys; the shop and the favourites stay.
     */
    fun logout() = prefs.edit().remove("token").remove("userName").remove("email").apply()

    /**
     * Stored as Gson JSON; it reads as null until a shop is first saved.
     */
    var shop: Shop?
        get() = prefs.getString("shop", null)?.let { Gson().fromJson(it, Shop::class.java) }
        set(value) = prefs.edit().putString("shop", Gson().toJson(value)).apply()

    /**
     * Reads as an empty set when none is stored; assign a whole new set to change it.
     */
    var favourites: Set<String>
        get() = prefs.getStringSet("favourites", null) ?: emptySet()
        set(value) = prefs.edit().putStringSet("favourites", value).apply()
}
