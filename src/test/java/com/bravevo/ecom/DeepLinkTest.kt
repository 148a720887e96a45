/*
 * Checks how notification payloads turn into navigation. Each payload goes to the handler the app
 * gave OneSignal, and the test then reads the sticky EventBus events and the activities started
 * afterwards. A null sticky event means either none was posted or a screen already took it.
 */
package com.bravevo.ecom

import android.content.Intent
import android.widget.TextView
import com.bravevo.ecom.activities.MainActivity
import com.bravevo.ecom.activities.bmain.BottomMainActivity
import com.bravevo.ecom.activities.category.*
import com.bravevo.ecom.activities.product.ProductDetailsCardActivity
import com.bravevo.ecom.utils.eventbus.*
import com.onesignal.OneSignal
import java.lang.reflect.Modifier
import org.greenrobot.eventbus.*
import org.greenrobot.eventbus.meta.SubscriberInfo
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

class DeepLinkTest : TestBase() {
    private fun <T> sticky(type: Class<T>) = EventBus.getDefault().getStickyEvent(type)
    private fun notify(data: String) = OneSignal.openNotification(JSONObject(data))

    @Test
    fun notificationOpensProductOnce() {
        val main = start(MainActivity::class.java)
        notify("""{"productId": "p2"}""")
        val intent = next(main)
        assertEquals(ProductDetailsCardActivity::class.java.name, intent.component!!.className)
        assertNull(sticky(EBNotifDeepLinkProduct::class.java))
        // The launcher already took the event, so the shell must start nothing. The shadow is read
        // directly because next() rejects null.
        assertNull(shadowOf(start(BottomMainActivity::class.java)).nextStartedActivity)
        val card = Robolectric.buildActivity(ProductDetailsCardActivity::class.java, intent).setup().get()
        waitUntil { card.findViewById<TextView>(R.id.tv_name)?.text == "Armut" }
    }

    @Test
    fun firstMatchingKeyWinsAndWaitsForAScreen() {
        RuntimeEnvironment.getApplication()
        // With productId and categoryId together, no product event remains; the category tree
        // opens c11 later.
        notify("""{"productId": "p1", "categoryId": "c11"}""")
        assertNull(sticky(EBNotifDeepLinkProduct::class.java))
        // Here promotionId wins over campaignId and ratingId: the promotion k1 waits, and no
        // rating does.
        notify("""{"campaignId": "k2", "promotionId": "k1", "ratingId": "https://example.com/rate"}""")
        assertEquals("k1", sticky(EBNotifDeepLinkPromotion::class.java).promotionId)
        assertNull(sticky(EBNotifyDeepLinkRating::class.java))
        val tree = start(CategoryTreeActivity::class.java, "c1")
        assertEquals("c11", next(tree).getStringExtra("id"))
        assertNull(sticky(EBNotifDeepLinkCategory::class.java))
        notify("""{"ratingId": "https://example.com/rate"}""")
        val shell = start(BottomMainActivity::class.java)
        // Each intent becomes its action, or its class name when it has no action. The pending
        // promotion and the rating may open in either order.
        val opened = listOf(next(shell), next(shell)).map { it.action ?: it.component!!.className }
        assertTrue(opened.containsAll(listOf(Intent.ACTION_VIEW, "com.bravevo.ecom.activities.product.ProductListActivity")))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun everyIndexEntryIsADeclaredSubscriber() {
        // Reflection reaches the private index map and the non-public fields of each
        // SubscriberMethod.
        val index = MyEventBusIndex::class.java.getDeclaredField("SUBSCRIBER_INDEX").apply { isAccessible = true }.get(null)
        for (info in (index as Map<Class<*>, SubscriberInfo>).values) for (m in info.subscriberMethods) {
            fun field(name: String) = m.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(m)
            val method = field("method") as java.lang.reflect.Method
            assertTrue(method.toString(), Modifier.isPublic(method.modifiers))
            // A method lacking @Subscribe makes this null, so the test fails with a
            // NullPointerException instead of the message.
            val subscribe = method.getAnnotation(Subscribe::class.java)
            assertEquals(method.toString(), listOf(field("threadMode"), field("sticky")), listOf(subscribe.threadMode, subscribe.sticky))
        }
    }
}
