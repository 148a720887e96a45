/*
 * Holds the account screens: sign-in, registration or editing of one's data, password change, the
 * account menu and the coupon list. Each form checks its fields with required, sends them through
 * ws and go as a string map, and acts only on a successful reply, since go reports errors itself.
 * The session lives in EasySharedPref: sign-in and registration pass the returned session to
 * signedIn, editing saves it directly, and logout clears it.
 */
package com.bravevo.ecom.activities.userinfo

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.*
import com.bravevo.ecom.R
import com.bravevo.ecom.activities.ContactUsActivity
import com.bravevo.ecom.activities.address.CAddressListActivity
import com.bravevo.ecom.activities.base.*
import com.bravevo.ecom.activities.order.OrderDetailsActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.ui.widget.*
import com.bravevo.ecom.utils.CartUtils
import com.bravevo.ecom.utils.eventbus.*
import com.google.android.material.textfield.TextInputEditText

/** Sign-in with name and password. */
class LoginActivity : BaseActivity(R.layout.activity_login) {
    lateinit var v_mainContainer: KeyboardSafeLinearLayout
    lateinit var et_name: TextInputEditText
    lateinit var et_password: TextInputEditText
    lateinit var btn_login: Button
    lateinit var btn_register: Button

    internal fun onLoginButtonClicked() {
        // required stops the handler at the first empty field, before any call is made, and the
        // test shows that field gets an error.
        val name = required(et_name) ?: return
        val password = required(et_password) ?: return
        ws.login(mapOf("name" to name, "password" to password)).go { signedIn(it) }
    }

    internal fun onRegisterClicked() = startActivity(Intent(this, RegisterActivity::class.java))

    /** The service mails a password reset to the user with the entered name. */
    internal fun onForgotPasswordClicked() {
        val name = required(et_name) ?: return
        // Only the name is needed here; the password field may stay empty.
        ws.forgotPassword(mapOf("name" to name)).go { toast(it.message) }
    }
}

/** A new account; for a signed-in user ("my data") it changes the name and e-mail. */
class RegisterActivity : BaseActivity(R.layout.activity_login) {
    /**
     * Looked up on first use rather than at construction, when no views exist yet.
     */
    private val name by lazy { findViewById<EditText>(R.id.et_name) }
    private val email by lazy { findViewById<EditText>(R.id.et_email) }
    private val password by lazy { findViewById<EditText>(R.id.et_password) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reuses the sign-in layout, so its sign-in and forgot-password buttons are hidden and the
        // e-mail field is shown.
        for (id in listOf(R.id.btn_login, R.id.btn_forgotPassword)) findViewById<View>(id).visibility = View.GONE
        email.visibility = View.VISIBLE
        // When signed in, the screen edits the user's data: the password field is hidden, and name
        // and e-mail start filled from the stored session.
        if (EasySharedPref.isLoggedIn()) {
            password.visibility = View.GONE
            name.setText(EasySharedPref.userName)
            email.setText(EasySharedPref.email)
        }
    }

    internal fun onRegisterClicked() {
        // On the right of each val the same word still names the EditText field; the new local
        // holds that field's checked text.
        val name = required(name) ?: return
        val email = required(email) ?: return
        // Editing sends the token and saves the returned session, which replaces the stored token,
        // name and e-mail. It then posts EBChangeUsername so screens that show the name update.
        if (EasySharedPref.isLoggedIn()) {
            ws.updateUser(EasySharedPref.token, mapOf("name" to name, "email" to email)).go {
                EasySharedPref.saveLogin(it)
                bus.post(EBChangeUsername(it.name))
                finish()
            }
        } else {
            // The password is checked only when registering, because it is hidden in edit mode.
            val password = required(password) ?: return
            ws.register(mapOf("name" to name, "email" to email, "password" to password)).go { signedIn(it) }
        }
    }
}

/**
 * Changes the signed-in user's password after checking that the two new entries match.
 */
class ChangePasswordActivity : BaseActivity(R.layout.activity_change_password) {
    lateinit var met_currentPassword: MaterialEditText
    lateinit var met_newPassword1: MaterialEditText
    lateinit var met_newPassword2: MaterialEditText

    internal fun onChangeButtonClicked(view: View) {
        val current = required(met_currentPassword) ?: return
        val new1 = required(met_newPassword1) ?: return
        val new2 = required(met_newPassword2) ?: return
        // A mismatch is caught here and marked on the second field, and nothing is sent; only new1
        // goes to the service.
        if (new1 != new2) return met_newPassword2.setError(getString(R.string.passwords_differ))
        ws.changePassword(EasySharedPref.token, mapOf("current" to current, "new" to new1)).go {
            toast(it.message)
            finish()
        }
    }
}

/** The account menu. */
class UserInfoActivity : BaseActivity(R.layout.activity_user_info) {

    internal fun btnLogoutClicked() {
        // Clearing the session first makes CartUtils.reload publish an empty cart at once instead
        // of asking the service.
        EasySharedPref.logout()
        bus.post(EBLoginLogoutUpdate(false))
        CartUtils.reload()
        finish()
    }

    internal fun btnContactsClicked() = startActivity(Intent(this, ContactUsActivity::class.java))
    internal fun btnHelpClicked() = browse(getString(R.string.help_url))
    internal fun viewChangePasswordClicked() = startActivity(Intent(this, ChangePasswordActivity::class.java))
    internal fun viewUserInfoMyHistoryClicked() = startActivity(Intent(this, OrderDetailsActivity::class.java))
    /**
     * Opens RegisterActivity, which is in edit mode while a token is stored.
     */
    internal fun viewMyDataClicked() = startActivity(Intent(this, RegisterActivity::class.java))
    internal fun viewMyAddressesClicked() = startActivity(Intent(this, CAddressListActivity::class.java))
    internal fun viewShopsClicked() = pickShop()
    internal fun onStartCouponActivityClicked() = startActivity(Intent(this, CouponActivity::class.java))
}

/** The signed-in user's coupons. */
class CouponActivity : BaseActivity(R.layout.activity_list) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each coupon becomes one text row of the form "code: description".
        ws.coupons(EasySharedPref.token).go { coupons ->
            showRows(findViewById<LinearLayout>(R.id.ll_items), coupons.map { "${it.code}: ${it.description}" })
        }
    }
}
