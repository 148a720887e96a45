// Stand-in for the Segmentify analytics SDK, which is not to be had here: it sends nothing.
package com.segmentify

import android.content.Context

object Segmentify {
    @JvmStatic fun initialize(context: Context) {}
}
