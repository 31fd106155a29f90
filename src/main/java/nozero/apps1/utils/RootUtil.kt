package nozero.apps1.utils

import android.os.Build
import java.io.File

/** Usual root checks: a test-keys build, a su binary or Superuser app on disk, or `su` on the PATH. */
object RootUtil {

    /**
     * Stops at the first check that hits, so the cheap build-tag test runs first and the process
     * start runs last.
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean = checkRootMethod1() || checkRootMethod2() || checkRootMethod3()

    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"
        )
        return paths.any { File(it).exists() }
    }

    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            // Only the first output line matters: which prints the path of su when found and
            // nothing otherwise.
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            process.inputStream.bufferedReader().readLine() != null
        } catch (t: Throwable) {
            // Any failure to run which, such as no binary at that path, counts as not rooted.
            false
        } finally {
            // The process is destroyed on every path, found or failed.
            process?.destroy()
        }
    }
}
