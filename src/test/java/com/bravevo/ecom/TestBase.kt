/*
 * Shared harness: each test gets its own ShopServer and stored link, plus helpers that sign in,
 * start a screen with an id extra, pump the main looper and take started intents. Helpers that
 * call getApplication create the app on their first call, so they belong after startServer.
 */
package com.bravevo.ecom

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.bravevo.ecom.db.*
import java.io.File
import org.junit.*
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import shopservice.ShopServer

/**
 * Each test starts the web-service stand-in and stores its address as the custom web-service link
 * before the app starts (the application is created lazily, on first use), as a user would set the
 * link and then start the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
abstract class TestBase {
    lateinit var server: ShopServer
    /**
     * Null writes no link file, but an empty string is still written.
     */
    open val link: String? get() = server.url

    @Before
    fun startServer() {
        server = ShopServer().start()
        link?.let { storeLink(it) }
    }

    @After
    fun stopServer() = server.stop()

    /** Writes the setting where the app's SharedPreferences will read it. */
    fun storeLink(url: String) {
        val prefs = RuntimeEnvironment.getTempDirectory().createIfNotExists("org.fs.onur-dataDir").resolve("shared_prefs").toFile()
        prefs.mkdirs()
        File(prefs, "easy_shared_pref.xml").writeText("<map><string name=\"customWebserviceLink\">$url</string></map>")
    }

    /** Runs the main looper until [done] holds, while the web service answers on other threads. */
    fun waitUntil(done: () -> Boolean) {
        // Up to 500 rounds of idle, check and a 10 ms sleep, about five seconds, before the test
        // fails.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    fun signIn(name: String = "ayse", password: String = "elma123") {
        RuntimeEnvironment.getApplication()
        // body() is null for an error reply such as a wrong password, so a failed login throws
        // here.
        EasySharedPref.saveLogin(ws.login(mapOf("name" to name, "password" to password)).execute().body()!!)
    }

    fun <T : Activity> start(screen: Class<T>, id: String? = null): T =
            Robolectric.buildActivity(screen, Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id)).setup().get()

    fun click(activity: Activity, id: Int) {
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Removes the intent from the queue. When nothing was started, the non-null return type turns
     * the null into an exception.
     */
    fun next(activity: Activity): Intent = shadowOf(activity).nextStartedActivity
}
