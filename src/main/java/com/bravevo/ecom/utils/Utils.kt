/*
 * Small app-wide helpers, plus the cart state. CartUtils holds the last cart it got and publishes
 * each new one as EBCartMessage. Changes go through change, which requires sign-in and brackets
 * the call with EBCartIsUpdating events, and ForegroundBackgroundListener reloads the cart on each
 * start. ImageLoader does its work on a new plain thread from ThreadUtils.
 */
package com.bravevo.ecom.utils

import android.content.*
import android.graphics.*
import android.widget.ImageView
import androidx.lifecycle.*
import com.bravevo.ecom.activities.userinfo.LoginActivity
import com.bravevo.ecom.db.*
import com.bravevo.ecom.db.model.Cart
import com.bravevo.ecom.utils.eventbus.*
import com.segmentify.Segmentify
import java.io.File
import java.net.URL
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import timber.log.Timber

/**
 * Sets the JVM-wide default locale, so the change applies to the whole process.
 */
object DateUtils {
    /** Dates and numbers follow the app's language rather than the device's. */
    @JvmStatic
    fun setUserLocale(locale: Locale) = Locale.setDefault(locale)
}

object FilesUtils {
    /**
     * Returns false if any entry could not be deleted.
     */
    @JvmStatic
    fun deleteDirectoryTree(dir: File) = dir.deleteRecursively()
}

object FontUtils {
    /** Replaces the system typeface held in the Typeface field [staticTypefaceFieldName] with the asset font. */
    @JvmStatic
    fun setDefaultFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String) {
        try {
            // Sets a static Typeface field by reflection. Any failure, such as an unknown field
            // name, is logged and the old typeface stays.
            val field = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            field.isAccessible = true
            field.set(null, Typeface.createFromAsset(context.assets, fontAssetName))
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

object ThreadUtils {
    /**
     * Starts a new thread for each job, not a pooled one; errors thrown by the job are not caught
     * here.
     */
    @JvmStatic
    fun fireNForget(job: () -> Unit) = Thread(job).start()
}

object MSegmentify {
    @JvmStatic
    fun initialize(context: Context) = Segmentify.initialize(context)
}

object ImageLoader {
    /** Loads [url] off the main thread into [view]; an empty url clears the view. */
    @JvmStatic
    fun loadImage(context: Context, view: ImageView, url: String) {
        // Clearing first keeps a reused view from showing its old image while the new one loads.
        view.setImageDrawable(null)
        if (url.isEmpty()) return
        ThreadUtils.fireNForget {
            try {
                val bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                // decodeStream returns null for data it cannot decode, which leaves the view
                // empty. The bitmap is set back on the view's UI thread.
                view.post { view.setImageBitmap(bitmap) }
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }
}

/** Reloads the cart when the app comes to the foreground, so badges show the service's cart. */
class ForegroundBackgroundListener : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) CartUtils.reload()
    }
}

/** The signed-in user's cart, which lives on the web service. */
object CartUtils {
    var cart = Cart(emptyList(), 0.0)
        private set

    /**
     * When signed out, an empty cart is published at once with no call to the service.
     */
    fun reload() = if (EasySharedPref.isLoggedIn()) ws.cart(EasySharedPref.token).go { publish(it) } else publish(Cart(emptyList(), 0.0))

    /** Sets a line's quantity (0 removes it); signed out, it opens sign-in instead. */
    fun setQuantity(context: Context, productId: String, quantity: Int) =
            change(context) { ws.setCartLine(EasySharedPref.token, productId, quantity) }

    /** Puts a past order's lines back into the cart. */
    fun reorder(context: Context, orderId: String) = change(context) { ws.reorder(EasySharedPref.token, orderId) }

    private fun change(context: Context, call: () -> Call<Cart>) {
        if (!EasySharedPref.isLoggedIn()) return context.startActivity(Intent(context, LoginActivity::class.java))
        EventBus.getDefault().post(EBCartIsUpdating(true))
        // The false event comes from fin, so it is posted on failure too, and before the new cart
        // is published.
        call().go({ EventBus.getDefault().post(EBCartIsUpdating(false)) }) { publish(it) }
    }

    fun publish(newCart: Cart) {
        // The cart is stored before the event is posted, so subscribers that read CartUtils.cart
        // see the new cart.
        cart = newCart
        EventBus.getDefault().post(EBCartMessage(newCart))
    }
}
