// Stand-in for com.facebook.stetho:stetho (Stetho). Stetho lets Chrome DevTools inspect a debug
// app; there are no DevTools to connect to here, so initialising it does nothing.
package com.facebook.stetho

import android.content.Context

object Stetho {
    @JvmStatic
    fun initializeWithDefaults(context: Context) {
    }
}
