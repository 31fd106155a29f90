package stub.device

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import kotlin.system.exitProcess
import nozero.apps1.utils.Helper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.server.StubServer

/**
 * Stand-in for the phone: hosts the app under Robolectric. The application boots from the
 * manifest, the app's base URL setting is pointed at the stand-in server, the launcher intent
 * starts the launcher activity, and the user's taps and typing come as text commands
 * (tap ID|TEXT, type ID TEXT, back, wait MS, screen, shot FILE.png, quit) from a script file or
 * stdin. After each command the screen is printed: activity, shown views, dialog, newest toast.
 * Not a test (surefire's name patterns skip it): run through main().
 */
@RunWith(RobolectricTestRunner::class)
class AppDriver {
    private val app get() = RuntimeEnvironment.getApplication()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top: Activity get() = stack.last().get()

    @Test fun run() {
        val url = System.getProperty("stub.server.url")
        Helper.saveEncrypt("base_api", url)
        Helper.saveEncrypt("base_b2b", url)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no MAIN/LAUNCHER activity")
        app.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        settle()
        printScreen()
        val input = System.getProperty("driver.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        for (raw in input.lineSequence()) {
            val line = raw.trim()
            if (line.isEmpty() || line.startsWith("#")) continue
            println("> $line")
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "")
            try {
                when (cmd) {
                    "tap" -> clickable(find(arg)).performClick()
                    "type" -> (find(arg.substringBefore(' ')) as TextView).text = arg.substringAfter(' ', "")
                    @Suppress("DEPRECATION") "back" -> dialog()?.cancel() ?: top.onBackPressed()
                    "wait" -> shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(arg.toLong()))
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "screen" -> {}
                    "days" -> (System.getProperties()["stub.days"] as java.util.function.IntConsumer).accept(arg.toInt())
                    "quit" -> return
                    else -> { println("? commands: tap ID|TEXT, type ID TEXT, back, wait MS, days N, shot FILE, screen, quit"); continue }
                }
            } catch (e: Exception) {
                println("! $e")
            }
            settle()
            if (stack.isEmpty()) { println("== (no activity: app finished)"); return }
            printScreen()
        }
    }

    /** Runs what is due on the paused main looper while activities start or OkHttp calls are in flight. */
    private fun settle(quietMs: Long = 300, maxMs: Long = 15_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var lastWork = start
        while (System.currentTimeMillis() - start < maxMs) {
            val worked = !looper.isIdle.also { looper.idle() } or sync()
            if (worked || busy()) lastWork = System.currentTimeMillis()
            else if (System.currentTimeMillis() - lastWork >= quietMs) return
            Thread.sleep(5)
        }
    }

    /** OkHttp names its dispatcher thread "OkHttp <url>" while a call runs. */
    private fun busy() = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }

    /** The activity manager's part: starts what was started, drops what finished. */
    @Suppress("UNCHECKED_CAST")
    private fun sync(): Boolean {
        var changed = false
        while (stack.isNotEmpty() && top.isFinishing) {
            val gone = stack.removeAt(stack.size - 1).pause()
            stack.lastOrNull()?.restart()?.resume()
            gone.stop().destroy()
            changed = true
        }
        val intent = shadowOf(app).nextStartedActivity ?: return changed
        val name = intent.component?.className ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null) { println("# no activity for $intent"); return true }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.forEach { it.pause().stop().destroy() }
            stack.clear()
        }
        stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup())
        if (stack.size > 1) stack[stack.size - 2].stop()
        return true
    }

    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun roots() = listOfNotNull(dialog()?.window?.decorView, top.window.decorView)

    private fun find(key: String): View {
        val id = top.resources.getIdentifier(key, "id", top.packageName)
        for (root in roots()) {
            if (id != 0) root.findViewById<View>(id)?.takeIf { it.isShown }?.let { return it }
            all(root).firstOrNull { (it as? TextView)?.text?.toString() == key }?.let { return it }
        }
        error("no view '$key'")
    }

    /** A list row's text sits in a view whose row (an ancestor) takes the click. */
    private fun clickable(v: View): View {
        var c: View? = v
        while (c != null && !c.isClickable) c = c.parent as? View
        return c ?: v
    }

    private fun all(v: View): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun printViews(root: View) {
        for (v in all(root)) {
            val id = if (v.id == View.NO_ID) "-" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { "#%x".format(v.id) }
            val text = (v as? TextView)?.let { t -> if (t.text.isNullOrEmpty() && t.hint != null) "hint:\"${t.hint}\"" else "\"${t.text}\"" }
            if (id != "-" || text != null) println("  $id ${v.javaClass.simpleName}${text?.let { " $it" } ?: ""}")
        }
    }

    private fun printScreen() {
        println("== ${top.javaClass.name}")
        printViews(top.window.decorView)
        dialog()?.let { println("-- dialog"); printViews(it.window!!.decorView) }
        ShadowToast.getTextOfLatestToast()?.let { println("-- toast \"$it\"") }
    }

    private fun shot(f: File) {
        check(ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) { "shot needs NATIVE graphics" }
        val root = top.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        dialog()?.window?.decorView?.let { d ->
            val c = Canvas(bmp)
            c.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(c)
        }
        f.absoluteFile.parentFile?.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("# wrote ${f.absolutePath} (${root.width}x${root.height})")
    }

    companion object {
        @JvmStatic fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            if (System.getProperty("robolectric.graphicsMode") == null) System.setProperty("robolectric.graphicsMode", "NATIVE")
            // Retrofit and OkHttp call back on the main thread only on "Dalvik"
            System.setProperty("java.vm.name", "Dalvik")
            (args.firstOrNull() ?: System.getProperty("script"))?.let { System.setProperty("driver.script", it) }
            val server = StubServer.start(Integer.getInteger("stub.port", 0))
            System.setProperty("stub.server.url", server.url())
            System.getProperties()["stub.days"] = java.util.function.IntConsumer { server.store().passDays(it) }  // "days N": N days pass
            val result = JUnitCore().run(AppDriver::class.java)
            result.failures.forEach { println(it.trace) }
            server.stop()
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
