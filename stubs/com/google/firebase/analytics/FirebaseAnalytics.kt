// Stand-in for Firebase Analytics, which is not to be had here: one instance a process, sending nothing.
package com.google.firebase.analytics

import android.content.Context

class FirebaseAnalytics private constructor() {
    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        /**
         * The context is ignored, and this instance lacks the event-logging methods of Firebase
         * Analytics.
         */
        @JvmStatic
        fun getInstance(context: Context) = instance
    }
}
