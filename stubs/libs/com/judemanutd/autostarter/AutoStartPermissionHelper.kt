// Stand-in for com.github.judemanutd:autostarter (AutoStartPermissionHelper). The real helper knows
// the auto-start settings screens of some phone makers; none is known for this device, so it
// answers that no such setting is available and opens nothing.
package com.judemanutd.autostarter

import android.content.Context

class AutoStartPermissionHelper private constructor() {

    fun isAutoStartPermissionAvailable(context: Context): Boolean = false

    /** Returns whether a settings screen was opened: never, as none is available. */
    fun getAutoStartPermission(context: Context): Boolean = false

    companion object {
        private val instance = AutoStartPermissionHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
