/*
 * Smoke tests of the whole app against the ShopServer that TestBase links before the app exists:
 * launcher startup work, a cart reload when the shell reaches the foreground, flavour flags and
 * static accessors, and analytics trackers. DefaultLinkTest stores an empty link instead, to see
 * which base URL the web-service client falls back to.
 */
package com.bravevo.ecom

import android.graphics.*
import android.widget.TextView
import com.bravevo.ecom.activities.MainActivity
import com.bravevo.ecom.activities.bmain.BottomMainActivity
import com.bravevo.ecom.db.ws
import com.bravevo.ecom.utils.CartUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import jonathanfinerty.once.Once
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode
import timber.log.Timber

class AppTest : TestBase() {

    /** The start command of the README: App, then the launcher, with a screenshot under target/. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun appStartsAndShowsLauncher() {
        // The file is planted in the app's cache folder before the launcher starts, so the later
        // wait proves that startup deleted it.
        val cache = RuntimeEnvironment.getTempDirectory().createIfNotExists("org.fs.onur-dataDir").resolve("cache/old.tmp").toFile()
        cache.parentFile.mkdirs()
        cache.writeText("stale")
        val main = start(MainActivity::class.java)
        assertEquals(main.getString(R.string.ws_base_url), Constants.WS_BASE_URL)
        assertEquals(Locale("tr"), Locale.getDefault())
        assertTrue(ws.shops().request().url().toString().startsWith(server.url))
        assertEquals(1, Timber.treeCount())
        // Once.beenDone with 30 minutes is true only if ClearingCache was marked done within that
        // window, which here means during this start.
        assertTrue(Once.beenDone(TimeUnit.MINUTES, 30L, "ClearingCache"))
        waitUntil { !cache.exists() }
        val welcome = main.findViewById<TextView>(R.id.v_welcome).text.toString()
        assertEquals("Hoş geldin, Misafir", welcome)

        val root = main.window.decorView
        // NATIVE graphics mode gives real pixels. The target folder must already exist, since
        // outputStream creates no folders.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/launcher.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Launcher shows: $welcome, menu: " + listOf(R.id.v_compaigns, R.id.v_onlineShopping, R.id.v_recpies, R.id.v_more)
                .joinToString { main.findViewById<TextView>(it).text })
    }

    @Test
    fun foregroundReloadsCartForBadges() {
        signIn()
        ws.setCartLine(com.bravevo.ecom.db.EasySharedPref.token, "p1", 2).execute()
        // CartUtils.cart starts empty in every test, so a count of 2 can only come from fetching
        // the cart the server holds. This provider lets ProcessLifecycleOwner see the shell start.
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer::class.java, "org.fs.onur.lifecycle-process")
        val shell = start(BottomMainActivity::class.java)
        waitUntil { CartUtils.cart.count == 2 }
        assertEquals(2, shell.findViewById<BottomNavigationView>(R.id.bnv_tabs).getBadge(R.id.tab_cart)!!.number)
    }

    @Test
    fun flavourFlagsAndAccessors() {
        RuntimeEnvironment.getApplication()
        // Reads every static boolean whose name ends in Flavor; of these, only IsOnurFlavor may be
        // set.
        val flags = App::class.java.fields.filter { it.name.endsWith("Flavor") }.filter { it.getBoolean(null) }
        assertEquals(listOf("IsOnurFlavor"), flags.map { it.name })
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance())
        assertSame(App.netComponent, App.netComponent)
        assertNotNull(App.fbAnalytics())
        assertNotNull(App.facebookAnalytics())
    }

    @Test
    fun trackersComeFromTheirXmlAndAreKept() {
        val app = RuntimeEnvironment.getApplication() as App
        val global = app.getDefaultTracker(App.TrackerName.GLOBAL_TRACKER)
        assertEquals("UA-0000001-1", global.trackingId)
        assertEquals("UA-0000001-2", app.getDefaultTracker(App.TrackerName.ECOMMERCE_TRACKER).trackingId)
        // A repeated request must return the same tracker, not a freshly parsed one.
        assertSame(global, app.getDefaultTracker(App.TrackerName.GLOBAL_TRACKER))
    }
}

class DefaultLinkTest : TestBase() {
    /**
     * storeLink is skipped only for null, so an empty link is still written, and the client must
     * then fall back to Constants.WS_BASE_URL.
     */
    override val link get() = ""

    @Test
    fun emptyLinkUsesWsBaseUrl() {
        RuntimeEnvironment.getApplication()
        assertEquals(Constants.WS_BASE_URL + "shops", ws.shops().request().url().toString())
    }
}
