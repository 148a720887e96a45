// Stand-in for Facebook App Events, which is not to be had here: a logger that sends nothing.
package com.facebook.appevents

import android.content.Context

class AppEventsLogger private constructor() {
    companion object {
        /**
         * The context is ignored here, while Facebook's own logger uses it and has event-logging
         * methods that this one lacks.
         */
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
