/*
 * Sets up the default EventBus and posts the sticky events that go uses for service errors.
 */
package com.bravevo.ecom.utils.eventbus

import org.greenrobot.eventbus.EventBus
import timber.log.Timber

object EventBusUtils {
    /** Makes the default bus find subscribers through the generated index. */
    @JvmStatic
    fun installIndex() {
        // Must run before the first EventBus.getDefault() call; installing after that throws.
        EventBus.builder().addIndex(MyEventBusIndex()).installDefaultEventBus()
    }

    /** Posts a sticky event; a subscriber's failure is logged and not thrown to the poster. */
    @JvmStatic
    fun safePostStikcy(event: Any) {
        try {
            // A sticky event replaces the last one of its class and is also delivered to
            // subscribers that register later.
            EventBus.getDefault().postSticky(event)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
