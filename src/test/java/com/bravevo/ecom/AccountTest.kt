/*
 * Robolectric tests that drive the account screens with clicks against the test server. They check
 * which screen, intent, dialog, toast or stored value results. Service replies arrive
 * asynchronously, so checks on them use waitUntil, while checks made before any call, such as a
 * required field or a password mismatch, assert at once.
 */
package com.bravevo.ecom

import android.content.Intent
import android.widget.*
import androidx.appcompat.app.AlertDialog
import com.bravevo.ecom.activities.*
import com.bravevo.ecom.activities.address.CAddressListActivity
import com.bravevo.ecom.activities.bmain.BottomMainActivity
import com.bravevo.ecom.activities.order.OrderDetailsActivity
import com.bravevo.ecom.activities.recipe.RecipeDetailsActivity
import com.bravevo.ecom.activities.userinfo.*
import com.bravevo.ecom.db.*
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.shadows.*

class AccountTest : TestBase() {
    // The newest dialog shown, or null when no dialog has been shown.
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?
    private fun message() = dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    // Clicks row [item] of that dialog's list, as the shop picker needs.
    private fun pick(item: Int) = dialog()!!.listView.performItemClick(null, item, 0L)
    // For each pair, clicks the view and compares the next started intent with the expected text.
    // That text is the target class name, or for an implicit intent its action and data joined by
    // a space.
    private fun opens(activity: android.app.Activity, vararg clicks: Pair<Int, String>) = clicks.forEach { (id, screen) ->
        click(activity, id)
        next(activity).let { assertEquals(screen, it.component?.className ?: "${it.action} ${it.dataString}") }
    }

    @Test
    fun mainMenu() {
        val main = start(MainActivity::class.java)
        opens(main, R.id.ib_info to ContactUsActivity::class.java.name, R.id.v_welcome to LoginActivity::class.java.name,
                R.id.v_onlineShopping to BottomMainActivity::class.java.name, R.id.v_more to UserInfoActivity::class.java.name,
                R.id.v_recpies to RecipeDetailsActivity::class.java.name)
        // The campaigns entry swaps a fragment into the container instead of starting an activity,
        // so it is checked by the items the fragment loads.
        click(main, R.id.v_compaigns)
        val campaigns = main.supportFragmentManager.findFragmentById(R.id.fl_container) as CampaignFragment
        waitUntil { campaigns.campaigns.items.map { it.description } == listOf("Meyve ve sebzede indirim") }
    }

    @Test
    fun contactUs() {
        val contact = start(ContactUsActivity::class.java)
        assertEquals("MERSİS No: 0123456789000015", contact.tv_mersisNo.text)
        opens(contact, R.id.v_email to "${Intent.ACTION_SENDTO} mailto:info@onurmarket.com.tr",
                R.id.v_call to "${Intent.ACTION_DIAL} tel:02120000000")
        click(contact, R.id.v_callShop)
        // With no shop chosen, calling the shop shows a toast and then the shop picker. Once item
        // 1 is picked, the dial intent carries that shop's number.
        assertEquals("Önce bir mağaza seçin", ShadowToast.getTextOfLatestToast())
        waitUntil { dialog() != null }
        pick(1)
        opens(contact, R.id.v_callShop to "${Intent.ACTION_DIAL} tel:02120000002")
    }

    @Test
    fun signInScreen() {
        val login = start(LoginActivity::class.java)
        click(login, R.id.btn_login)
        // The empty name stops the login before any request, so the error is already set.
        assertEquals("Bu alan zorunlu", login.et_name.error)
        login.et_name.setText("ayse")
        login.et_password.setText("elma12")
        click(login, R.id.btn_login)
        // The service refuses the wrong password, and its message comes back through go's error
        // event as a dialog.
        waitUntil { message() == "Kullanıcı adı veya şifre hatalı" }
        click(login, R.id.btn_forgotPassword)
        // The test server records the reset mail as an address and name pair.
        waitUntil { server.sentMails == listOf("ayse@example.com" to "ayse") }
        login.et_password.setText("elma123")
        click(login, R.id.btn_login)
        waitUntil { login.isFinishing }
        assertEquals("ayse", EasySharedPref.userName)
        // Once signed in, the welcome view leads to the account menu instead of sign-in.
        opens(start(MainActivity::class.java), R.id.v_welcome to UserInfoActivity::class.java.name)
    }

    @Test
    fun registerThenChangeMyData() {
        val register = start(RegisterActivity::class.java)
        for ((id, text) in listOf(R.id.et_name to "mehmet", R.id.et_email to "m@example.com", R.id.et_password to "p1"))
            register.findViewById<EditText>(id).setText(text)
        click(register, R.id.btn_register)
        waitUntil { register.isFinishing }
        val shell = start(BottomMainActivity::class.java)
        shell.goTab(R.id.tab_account)
        // Started again while signed in, RegisterActivity edits the user's data. The name change
        // has to reach the shell's name view through EBChangeUsername.
        val myData = start(RegisterActivity::class.java)
        myData.findViewById<EditText>(R.id.et_name).setText("Mehmet K")
        click(myData, R.id.btn_register)
        waitUntil { shell.findViewById<TextView>(R.id.tv_userName).text == "Mehmet K" }
        assertEquals("Mehmet K", EasySharedPref.userName)
    }

    @Test
    fun changePassword() {
        signIn()
        val change = start(ChangePasswordActivity::class.java)
        change.met_currentPassword.setText("yanlis")
        change.met_newPassword1.setText("armut1")
        change.met_newPassword2.setText("armut2")
        // Mismatching new passwords are caught on the device, so the error is asserted without
        // waiting.
        click(change, R.id.btn_change)
        assertEquals("Şifreler aynı değil", change.met_newPassword2.error)
        change.met_newPassword2.setText("armut1")
        click(change, R.id.btn_change)
        waitUntil { message() == "Mevcut şifre hatalı" }
        change.met_currentPassword.setText("elma123")
        click(change, R.id.btn_change)
        waitUntil { change.isFinishing }
        assertEquals("Şifreniz değiştirildi", ShadowToast.getTextOfLatestToast())
        // A blocking login call made straight to the service proves the new password works.
        assertTrue(ws.login(mapOf("name" to "ayse", "password" to "armut1")).execute().isSuccessful)
    }

    @Test
    fun accountMenu() {
        signIn()
        val account = start(UserInfoActivity::class.java)
        opens(account, R.id.tv_contactUs to ContactUsActivity::class.java.name,
                R.id.tv_help to "${Intent.ACTION_VIEW} https://www.onurmarket.com.tr/yardim",
                R.id.tv_userInfoChangePassword to ChangePasswordActivity::class.java.name,
                R.id.tv_userInfoMyHistory to OrderDetailsActivity::class.java.name,
                R.id.tv_userInfoMyData to RegisterActivity::class.java.name,
                R.id.tv_myAddresses to CAddressListActivity::class.java.name,
                R.id.tv_myCoupons to CouponActivity::class.java.name)
        click(account, R.id.tv_shops)
        waitUntil { dialog() != null }
        // Row 0 of the shop picker becomes the stored shop.
        pick(0)
        assertEquals("Onur Kadıköy", EasySharedPref.shop!!.name)
        val coupons = start(CouponActivity::class.java).findViewById<LinearLayout>(R.id.ll_items)
        waitUntil { coupons.childCount == 1 }
        assertEquals("HOSGELDIN10: İlk siparişe %10 indirim", (coupons.getChildAt(0) as TextView).text)
        click(account, R.id.btn_logout)
        // logout uses apply, whose change is visible at once, so no wait is needed here.
        assertFalse(EasySharedPref.isLoggedIn())
    }
}
