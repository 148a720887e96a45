// Stand-in for Google Analytics, which is not to be had here: a tracker holds the tracking id read
// from its XML configuration and sends nothing.
package com.google.android.gms.analytics

import android.content.Context
import org.xmlpull.v1.XmlPullParser

class GoogleAnalytics private constructor(private val context: Context) {
    companion object {
        /**
         * This stub gives a new object on each call, unlike Google Analytics, which keeps one
         * instance per app.
         */
        @JvmStatic
        fun getInstance(context: Context) = GoogleAnalytics(context.applicationContext)
    }

    /** A tracker configured by the XML resource [configResId] (its string "ga_trackingId"). */
    fun newTracker(configResId: Int): Tracker {
        val parser = context.resources.getXml(configResId)
        var name: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG) name = parser.getAttributeValue(null, "name")
            if (parser.eventType == XmlPullParser.TEXT && name == "ga_trackingId") return Tracker(parser.text.trim())
        }
        throw IllegalArgumentException("no ga_trackingId in resource $configResId")
    }
}

class Tracker(val trackingId: String)
