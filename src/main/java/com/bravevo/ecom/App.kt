/*
 * Sets up the process-wide application object. On creation it stores itself in a static slot,
 * reads constants, sets the date locale and builds the Dagger network graph. It then installs the
 * event bus index, optionally starts Netmera, and configures fonts, push notifications, logging
 * and analytics before registering a lifecycle observer, scheduling cache clearing and
 * initializing MSegmentify. The companion's accessors read through the stored instance, so they
 * work only after onCreate has assigned it. Opened OneSignal notifications become event bus posts
 * carrying a category, product, promotion or rating id, and Google Analytics trackers are created
 * on first request and cached per TrackerName.
 */
package com.bravevo.ecom

import android.app.Application
import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravevo.ecom.db.EasySharedPref
import com.bravevo.ecom.di.component.DaggerNetComponent
import com.bravevo.ecom.di.component.NetComponent
import com.bravevo.ecom.di.module.AppModule
import com.bravevo.ecom.di.module.NetModule
import com.bravevo.ecom.utils.DateUtils
import com.bravevo.ecom.utils.FilesUtils
import com.bravevo.ecom.utils.FontUtils
import com.bravevo.ecom.utils.ForegroundBackgroundListener
import com.bravevo.ecom.utils.MSegmentify
import com.bravevo.ecom.utils.ThreadUtils
import com.bravevo.ecom.utils.eventbus.EBNotifDeepLinkCategory
import com.bravevo.ecom.utils.eventbus.EBNotifDeepLinkProduct
import com.bravevo.ecom.utils.eventbus.EBNotifDeepLinkPromotion
import com.bravevo.ecom.utils.eventbus.EBNotifyDeepLinkRating
import com.bravevo.ecom.utils.eventbus.EventBusUtils
import com.netmera.Netmera
import com.onesignal.OSNotificationOpenResult
import com.onesignal.OneSignal
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.plugins.RxJavaPlugins
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import jonathanfinerty.once.Once
import org.json.JSONException
import timber.log.Timber

class App : Application() {

    companion object {

        @JvmField
        val IsYunusFlavor = BuildConfig.FLAVOR.equals("yunus", ignoreCase = true)

        @JvmField
        val IsSeraFlavor = BuildConfig.FLAVOR.equals("sera", ignoreCase = true)

        @JvmField
        val IsCanAvmFlavor = BuildConfig.FLAVOR.equals("canavm", ignoreCase = true)

        @JvmField
        val IsBasgimpaFlavor = BuildConfig.FLAVOR.equals("basgimpa", ignoreCase = true)

        @JvmField
        val IsBeeGrossFlavor = BuildConfig.FLAVOR.equals("beegross", ignoreCase = true)

        @JvmField
        val IsShowFlavor = BuildConfig.FLAVOR.equals("show", ignoreCase = true)

        @JvmField
        val IsGozdeFlavor = BuildConfig.FLAVOR.equals("gozde", ignoreCase = true)

        @JvmField
        val IsAmarktFlavor = BuildConfig.FLAVOR.equals("amarkt", ignoreCase = true)

        @JvmField
        val IsDevGrossFlavor = BuildConfig.FLAVOR.equals("devgross", ignoreCase = true)

        @JvmField
        val IsCelikkayalarFlavor = BuildConfig.FLAVOR.equals("celikkayalar", ignoreCase = true)

        @JvmField
        val IsTahtakaleFlavor = BuildConfig.FLAVOR.equals("tahtakale", ignoreCase = true)

        @JvmField
        val IsSnowyFlavor = BuildConfig.FLAVOR.equals("snowy", ignoreCase = true)

        @JvmField
        val IsSariyerFlavor = BuildConfig.FLAVOR.equals("sariyer", ignoreCase = true)

        @JvmField
        val IsSekercilerFlavor = BuildConfig.FLAVOR.equals("sekerciler", ignoreCase = true)

        @JvmField
        val IsBravoFlavor = BuildConfig.FLAVOR.equals("bravo", ignoreCase = true)

        @JvmField
        val IsJetGrossFlavor = BuildConfig.FLAVOR.equals("jetgross", ignoreCase = true)

        @JvmField
        val IsBegendikFlavor = BuildConfig.FLAVOR.equals("begendik", ignoreCase = true)

        @JvmField
        val IsOzmarFlavor = BuildConfig.FLAVOR.equals("ozmar", ignoreCase = true)

        @JvmField
        val IsIkiAgrossFlavor = BuildConfig.FLAVOR.equals("ikiagross", ignoreCase = true)

        @JvmField
        val IsAykilicFlavor = BuildConfig.FLAVOR.equals("aykilic", ignoreCase = true)

        @JvmField
        val IsEgesokFlavor = BuildConfig.FLAVOR.equals("egesok", ignoreCase = true)

        @JvmField
        val IsBalmarFlavor = BuildConfig.FLAVOR.equals("balmar", ignoreCase = true)

        @JvmField
        val IsOliFlavor = BuildConfig.FLAVOR.equals("oli", ignoreCase = true)

        @JvmField
        val IsRammarFlavor = BuildConfig.FLAVOR.equals("rammar", ignoreCase = true)

        @JvmField
        val IsEkobaymarFlavor = BuildConfig.FLAVOR.equals("ekobaymar", ignoreCase = true)

        @JvmField
        val IsDuzgunFlavor = BuildConfig.FLAVOR.equals("duzgun", ignoreCase = true)

        @JvmField
        val IsCanpolatlarFlavor = BuildConfig.FLAVOR.equals("canpolatlar", ignoreCase = true)

        @JvmField
        val IsOzpasFlavor = BuildConfig.FLAVOR.equals("ozpas", ignoreCase = true)

        @JvmField
        val IsGunFlavor = BuildConfig.FLAVOR.equals("gun", ignoreCase = true)

        @JvmField
        val IsOzbesinFlavor = BuildConfig.FLAVOR.equals("ozbesin", ignoreCase = true)

        @JvmField
        val IsFurpaFlavor = BuildConfig.FLAVOR.equals("furpa", ignoreCase = true)

        @JvmField
        val IsOzhanFlavor = BuildConfig.FLAVOR.equals("ozhan", ignoreCase = true)

        @JvmField
        val IsBasdasFlavor = BuildConfig.FLAVOR.equals("basdas", ignoreCase = true)

        @JvmField
        val IsCergibozanlarFlavor = BuildConfig.FLAVOR.equals("cergibozanlar", ignoreCase = true)

        @JvmField
        val IsGokkusagiFlavor = BuildConfig.FLAVOR.equals("gokkusagi", ignoreCase = true)

        @JvmField
        val IsOnurFlavor = BuildConfig.FLAVOR.equals("onur", ignoreCase = true)

        @JvmField
        val IsOnurGrupFlavor = BuildConfig.FLAVOR.equals("onurgrup", ignoreCase = true)

        @JvmField
        val IsBarisGrossFlavor = BuildConfig.FLAVOR.equals("baris", ignoreCase = true)

        @JvmField
        val IsAypamFlavor = BuildConfig.FLAVOR.equals("aypam", ignoreCase = true)

        /**
         * Assigned at the start of onCreate. Reading it earlier, through getInstance or any
         * accessor below, throws because the property is lateinit.
         */
        private lateinit var instance: App

        // static accessors backed by the application instance
        @JvmStatic
        val netComponent: NetComponent get() = getInstance().mNetComponent

        /**
         * Both analytics accessors return loggers that are assigned in init(), so calling them
         * before onCreate has reached that point throws.
         */
        fun fbAnalytics(): FirebaseAnalytics = getInstance().firebaseAnalytics

        fun facebookAnalytics(): AppEventsLogger = getInstance().appEventsLogger

        fun getInstance(): App {
            return instance
        }
    }

    //region fields
    private val fcmSenderId = "YOUR_FCM_SENDER_ID"
    /**
     * Passed with fcmSenderId to Netmera.init, which runs only when Constants.NETMERA_ENABLED is
     * true.
     */
    private val netmeraApiKey = "YOUR_NETMERA_API_KEY"
    lateinit var firebaseAnalytics: FirebaseAnalytics
        private set
    lateinit var appEventsLogger: AppEventsLogger
        private set

    // foreground-background listener where we watch for app coming back to
    // foreground from background and vice versa
    private var appObserver: ForegroundBackgroundListener? = null

    /**
     * Only initDagger assigns this, and it runs once per process, so the base URL chosen there
     * holds for the life of the process.
     */
    private lateinit var mNetComponent: NetComponent

    /**
     * Filled lazily by getDefaultTracker, which keeps at most one Tracker per TrackerName.
     */
    var mTrackers = HashMap<TrackerName, Tracker>()

    /**
     * GLOBAL_TRACKER selects the global_tracker XML configuration, and any other name selects the
     * ecommerce one.
     */
    enum class TrackerName {
        GLOBAL_TRACKER,
        ECOMMERCE_TRACKER
    }
    //endregion fields

    override fun attachBaseContext(base: Context){
        MultiDex.install(base)
        super.attachBaseContext(base)
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Runs before the lines below that read Constants.CURRENT_LANGUAGE, Constants.WS_BASE_URL
        // and Constants.NETMERA_ENABLED.
        Constants.prepareFieldsFromXML(this)
        DateUtils.setUserLocale(Locale(Constants.CURRENT_LANGUAGE))
        initDagger()
        initEventBus()
        if (Constants.NETMERA_ENABLED) {
            initNetmera()
        }
        // Must run before initCheckCache, because init() calls Once.initialise and initCheckCache
        // then queries Once.
        init()

        // initialize App observers
        appObserver = ForegroundBackgroundListener()

        ProcessLifecycleOwner.get().lifecycle.addObserver(appObserver!!)

        initCheckCache()

        MSegmentify.initialize(this)
    }

    private fun initNetmera() {
        // Logging and popup presentation are switched on only after Netmera.init has been given
        // the sender id and API key.
        Netmera.init(this, fcmSenderId, netmeraApiKey)
        Netmera.logging(true)
        Netmera.enablePopupPresentation()
    }

    private fun initEventBus() {
        EventBusUtils.installIndex()
    }

    //region initialization
    private fun initDagger() {
        val customWebserviceLink = EasySharedPref.getCustomWebserviceLink();
        // if no custom url is set in settings, use the default base url
        // A stored but empty link falls back to WS_BASE_URL, so only a non-empty custom link
        // replaces the default base url.
        val url = if (customWebserviceLink.isEmpty()) Constants.WS_BASE_URL else customWebserviceLink
        // Because the component is built only here, a custom webservice link saved while the app
        // is running is used only after the process restarts.
        mNetComponent = DaggerNetComponent.builder()
                // list of modules that are part of this component need to be created here too
                .appModule(AppModule(this)) // This also corresponds to the name of your module: %component_name%Module
                .netModule(NetModule(url))
                .build()
    }

    private fun init() {
        initFont()
        // With InFocusDisplayOption.Notification, a push that arrives while the app is open is
        // shown as a system notification. Taps on it are routed to onNotificationOpened.
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .setNotificationOpenedHandler { notificationOpenResult -> onNotificationOpened(notificationOpenResult) }
                .init()

        Timber.plant(Timber.DebugTree())


        Once.initialise(this)

        // Without a handler, RxJava passes errors that cannot be delivered to the thread's
        // uncaught exception handler. This handler logs them through Timber instead.
        RxJavaPlugins.setErrorHandler { t -> Timber.e(t, "Uncaught Exception") }

        // Initialize Firebase and Facebook loggers
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // These two loggers back fbAnalytics and facebookAnalytics in the companion.
        appEventsLogger = AppEventsLogger.newLogger(this);
    }

    /**
     * Reads the notification's additionalData JSON and checks the keys in a fixed priority:
     * categoryId, then productId, then promotionId or campaignId, then ratingId. Only the first
     * match posts an event, so a payload holding both productId "42" and ratingId "7" posts only
     * the product event. A missing notification, payload or data object posts nothing, and a
     * JSONException is logged with no event posted.
     */
    private fun onNotificationOpened(notificationOpenResult: OSNotificationOpenResult) {

        if (notificationOpenResult.notification != null && notificationOpenResult.notification.payload != null) {
            val additionalData = notificationOpenResult.notification.payload.additionalData

            if (additionalData != null) {
                if (additionalData.has("categoryId")) {
                    try {
                        goForCategory(additionalData.getString("categoryId"))
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }

                } else if (additionalData.has("productId")) {
                    try {
                        goForProduct(additionalData.getString("productId"))
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }

                } else if (additionalData.has("promotionId") || additionalData.has("campaignId")) {
                    try {
                        // When both keys are present, promotionId wins over campaignId. Either
                        // value ends up in the same promotion event.
                        val promotionId = if (additionalData.has("promotionId"))
                            additionalData.getString("promotionId")
                        else
                            additionalData.getString("campaignId")

                        goForPromotion(promotionId)
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }

                } else if (additionalData.has("ratingId")) {
                    try {
                        goForRating(additionalData.getString("ratingId"))
                    } catch (e: JSONException) {
                        Timber.e(e)
                    }

                }
            }
        }
    }

    /**
     * Each goFor method wraps the id in its own event class, so subscribers can tell the four
     * deep-link kinds apart by type alone.
     */
    private fun goForCategory(categoryId: String) {
        EventBusUtils.safePostStikcy(EBNotifDeepLinkCategory(categoryId))
    }

    private fun goForProduct(productId: String) {
        EventBusUtils.safePostStikcy(EBNotifDeepLinkProduct(productId))
    }

    private fun goForPromotion(promotionId: String) {
        EventBusUtils.safePostStikcy(EBNotifDeepLinkPromotion(promotionId))
    }

    private fun goForRating(ratingLink: String) {
        EventBusUtils.safePostStikcy(EBNotifyDeepLinkRating(ratingLink))
    }

    private fun initFont() {

        // The resource string already carries the file extension, so a value such as "Foo.ttf"
        // becomes the asset path "fonts/Foo.ttf".
        val fontPath = getString(R.string.app_font_with_extension)
        val path = "fonts/$fontPath"

        // The Calligraphy interceptor applies this default font to views inflated through
        // ViewPump. A view can name a different font through the R.attr.fontPath attribute.
        ViewPump.init(ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                        CalligraphyConfig.Builder()
                                .setDefaultFontPath(path)
                                .setFontAttrId(R.attr.fontPath)
                                .build()))
                .build())

        // The same path is passed for each of the four typeface names, so none of them keeps a
        // separate font.
        FontUtils.setDefaultFont(this, "SANS_SERIF", path)
        FontUtils.setDefaultFont(this, "DEFAULT", path)
        FontUtils.setDefaultFont(this, "SERIF", path)
        FontUtils.setDefaultFont(this, "MONOSPACE", path)
    }
    //endregion initialization

    private fun initCheckCache() {
        try {
            // beenDone is true only if "ClearingCache" was marked within the last 30 minutes, so
            // launches at 10:00, 10:20 and 10:45 clear the cache at 10:00 and 10:45 only. The mark
            // is set before the deletion is started, so a relaunch inside the window skips it even
            // while the deletion is still running.
            if (!Once.beenDone(TimeUnit.MINUTES, 30L, "ClearingCache")) {
                Once.markDone("ClearingCache")

                // The directory tree deletion is handed to ThreadUtils.fireNForget, so onCreate
                // does not wait for the files to be removed.
                ThreadUtils.fireNForget {
                    val cacheDir = applicationContext.cacheDir
                    FilesUtils.deleteDirectoryTree(cacheDir);
                }
            }
        } catch (e: Exception) {
            // Any exception thrown by the Once calls or by scheduling the deletion is printed, and
            // startup goes on.
            e.printStackTrace()
        }

    }

    /**
     * Gets the default [Tracker] for this [Application].

     * @return tracker
     */
    @Synchronized
    fun getDefaultTracker(trackerId: TrackerName): Tracker {
        // @Synchronized keeps two threads asking for the same name from each creating a tracker.
        // The first call builds the tracker from the XML configuration that matches the name and
        // caches it, and later calls return the cached one.
        if (!mTrackers.containsKey(trackerId)) {
            val analytics = GoogleAnalytics.getInstance(this)
            val t: Tracker
            if (trackerId == TrackerName.GLOBAL_TRACKER) {
                t = analytics.newTracker(R.xml.global_tracker)
            } else {
                t = analytics.newTracker(R.xml.ecommerce_tracker)
            }
            mTrackers.put(trackerId, t)
        }
        // The entry is present here because the branch above inserts it whenever it is missing.
        return mTrackers[trackerId]!!
    }
}
