package stub.device

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.TimePicker
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.android.internal.view.menu.MenuItemImpl
import com.pixplicity.easyprefs.library.Prefs
import java.io.File
import kotlin.system.exitProcess
import nozero.apps1.utils.Helper
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stub.server.StubServer

/**
 * The start program: hosts the app on the phone stand-in (Phone) under Robolectric. The application
 * boots from the manifest, the app's base URL setting is pointed at the stand-in server, the launcher
 * activity starts, and the user's actions come as text commands (see USAGE) from a script file or
 * stdin. After each command the screen is printed: activity, shown views, dialog, other app's
 * screen, newest toast. Not a test (surefire's name patterns skip it): run through main().
 */
@RunWith(RobolectricTestRunner::class)
class AppDriver {
    private lateinit var phone: Phone
    private lateinit var keep: SharedPreferences.OnSharedPreferenceChangeListener
    private val top: Activity get() = phone.top!!

    @Test fun run() {
        val server = StubServer.start(Integer.getInteger("stub.port", 8089))
        try { drive(server) } finally { server.stop() }
    }

    private fun drive(server: StubServer) {
        val point = { Helper.saveEncrypt("base_api", server.url()); Helper.saveEncrypt("base_b2b", server.url()) }
        point()
        // a logout clears the app's preferences, and the app takes its base URLs from its defaults again: they stay at this server
        keep = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> if (Helper.getDecrypt("base_api") == null) point() }
        Prefs.getPreferences().registerOnSharedPreferenceChangeListener(keep)
        phone = Phone()
        phone.launch()
        phone.settle()
        printScreen()
        val input = System.getProperty("driver.script")?.let { File(it).bufferedReader() } ?: System.`in`.bufferedReader()
        for (raw in input.lineSequence()) {
            val line = raw.trimStart().trimEnd('\r', '\n')
            if (line.isBlank() || line.startsWith("#")) continue
            println("> $line")
            val cmd = line.substringBefore(' ')
            val arg = line.substringAfter(' ', "")
            val key = arg.substringBefore(' ')
            val text = arg.substringAfter(' ', "")
            try {
                when (cmd) {
                    "tap" -> tap(arg)
                    "type" -> type(find(key), text)
                    "enter" -> (find(arg) as TextView).let { it.onEditorAction((it.imeOptions and EditorInfo.IME_MASK_ACTION).takeIf { a -> a != 0 } ?: EditorInfo.IME_ACTION_DONE) }
                    "swipe" -> phone.swipe(find(key), text == "back")
                    "scroll" -> find(arg).let { if (it.canScrollVertically(1)) it.scrollBy(0, it.height * 3 / 4) else it.scrollBy(it.width * 3 / 4, 0) }
                    @Suppress("DEPRECATION") "back" -> if (phone.outside != null) phone.answer(Activity.RESULT_CANCELED, null)
                        else popup()?.dismiss() ?: dialog()?.onBackPressed() ?: top.onBackPressed()
                    "wait" -> phone.pass(arg.toLong())
                    "net" -> phone.net(arg == "on")
                    "google" -> phone.google(key, text, server.store().issueGoogleToken(key, text))
                    "pick" -> phone.pick(File(arg))
                    "shot" -> shot(File(arg.ifEmpty { "screen.png" }))
                    "screen" -> {}
                    "days" -> server.store().passDays(arg.toInt())
                    "quit" -> return
                    else -> { println("? commands: $USAGE"); continue }
                }
                phone.settle()
            } catch (e: Exception) {
                println("! $e" + (e.stackTrace.firstOrNull { it.className.startsWith(top.packageName) }?.let { " at $it" } ?: ""))
            }
            if (phone.top == null) { println("== (no activity: app finished)"); return }
            printScreen()
        }
    }

    /** A tap on a view, or on the link in a text that shows this text; with a popup menu shown, on its item (elsewhere it closes the menu). */
    private fun tap(key: String) {
        popup()?.let { p ->
            p.dismiss()
            (items(p).firstOrNull { it.title.toString() == key } as? MenuItemImpl)?.invoke()
            return
        }
        val v = find(key)
        val t = v as? TextView
        val s = t?.text as? Spanned
        val span = s?.let { links(it).firstOrNull { l -> link(s, l) == key.substringBefore('#') } } ?: return phone.tap(v)
        val at = (s.getSpanStart(span) + s.getSpanEnd(span)) / 2
        val line = t.layout.getLineForOffset(at)
        phone.tap(t, (t.totalPaddingLeft + t.layout.getPrimaryHorizontal(at)) / t.width,
            (t.totalPaddingTop + (t.layout.getLineTop(line) + t.layout.getLineBottom(line)) / 2f) / t.height)
    }

    /** Typing into a text field, or setting a picker (N, YYYY-MM-DD, HH:MM) or a rating bar (N stars of 5) as a finger would. */
    private fun type(v: View, text: String) {
        val n = text.split('-', ':').mapNotNull { it.trim().toIntOrNull() }
        // Text is set in one piece with no key events or cursor moves, unlike typing on a phone.
        // Any other view is tapped at star N of 5, whatever its own number of stars.
        when (v) {
            is TextView -> v.text = text
            is NumberPicker -> ReflectionHelpers.callInstanceMethod<Any>(v, "setValueInternal",
                ClassParameter.from(Int::class.java, n[0]), ClassParameter.from(Boolean::class.java, true))
            is DatePicker -> v.updateDate(n[0], n[1] - 1, n[2])
            is TimePicker -> { v.hour = n[0]; v.minute = n[1] }
            else -> phone.tap(v, (n[0] - 0.5f) / 5)
        }
    }

    /** The top screen's shown dialogs, the newest last (a dialog of a screen underneath is not on the screen). */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === top }.asReversed().distinct().asReversed()

    private fun dialog(): Dialog? = dialogs().lastOrNull()

    /** The top screen's shown popup menu. */
    private fun popup(): PopupMenu? = ShadowPopupMenu.getLatestPopupMenu()
        ?.takeIf { shadowOf(it).isShowing && owner(ReflectionHelpers.getField(it, "mContext")) === top }

    private fun items(p: PopupMenu) = (0 until p.menu.size()).map { p.menu.getItem(it) }.filter { it.isVisible }

    private fun owner(c: Context) = generateSequence(c) { (it as? ContextWrapper)?.baseContext }.firstOrNull { it is Activity }

    /** A shown dialog takes the finger's taps and typing; the screen behind it gets none. */
    private fun root() = dialog()?.window?.decorView ?: top.window.decorView

    /** The N-th (ID#N, from 1) shown view with this id (the app's or Android's), or showing this text or link. */
    private fun find(key: String): View {
        val name = key.substringBefore('#')
        val n = key.substringAfter('#', "1").toInt()
        val ids = listOf(top.packageName, "android").map { top.resources.getIdentifier(name, "id", it) }.filter { it != 0 }
        val found = all(root()).filter { v ->
            v.id in ids || (v as? TextView)?.text?.let { t ->
                t.toString() == name || t is Spanned && links(t).any { link(t, it) == name }
            } == true
        }
        return found.getOrNull(n - 1) ?: error("no view '$key'")
    }

    private fun links(s: Spanned) = s.getSpans(0, s.length, ClickableSpan::class.java)
    private fun link(s: Spanned, l: ClickableSpan) = s.subSequence(s.getSpanStart(l), s.getSpanEnd(l)).toString()

    private fun all(v: View): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun printViews(root: View) {
        for (v in all(root)) {
            val id = if (v.id == View.NO_ID) "-" else runCatching { v.resources.getResourceEntryName(v.id) }.getOrElse { "#%x".format(v.id) }
            val text = (v as? TextView)?.let { t -> if (t.text.isNullOrEmpty() && t.hint != null) "hint:\"${t.hint}\"" else "\"${t.text}\"" }
                ?: (v as? WebView)?.let { "url:\"${it.url}\"" } ?: (v as? ViewPager)?.let { "page ${if (it.width > 0) (it.scrollX + it.width / 2) / it.width + 1 else it.currentItem + 1}/${it.adapter?.count}" }
                ?: (v as? ViewPager2)?.let { "page ${it.currentItem + 1}/${it.adapter?.itemCount}" }
            val off = if (!v.isEnabled) " (disabled)" else ""
            if (id != "-" || text != null) println("  $id ${v.javaClass.simpleName}${text?.let { " $it" } ?: ""}$off")
        }
    }

    private fun printScreen() {
        println("== ${top.javaClass.name}")
        printViews(top.window.decorView)
        dialogs().forEach { println("-- dialog"); printViews(it.window!!.decorView) }
        popup()?.let { p -> println("-- popup menu"); items(p).forEach { println("  - item \"${it.title}\"") } }
        phone.outside?.let { println("-- other app: ${it.request.intent}") }
        // The newest toast stays printed after its time is up, while on a phone it disappears.
        ShadowToast.getTextOfLatestToast()?.let { println("-- toast \"$it\"") }
    }

    private fun shot(f: File) {
        check(ConfigurationRegistry.get(GraphicsMode.Mode::class.java) == GraphicsMode.Mode.NATIVE) { "shot needs NATIVE graphics" }
        val root = top.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        dialogs().map { it.window!!.decorView }.forEach { d ->
            val c = Canvas(bmp)
            // Each dialog is drawn centred on the screen whatever its window's gravity or
            // position, and with no dimming behind it.
            c.translate(((root.width - d.width) / 2).toFloat(), ((root.height - d.height) / 2).toFloat())
            d.draw(c)
        }
        f.absoluteFile.parentFile?.mkdirs()
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("# wrote ${f.absolutePath} (${root.width}x${root.height})")
    }

    companion object {
        const val USAGE = "tap ID|TEXT[#N], type ID[#N] TEXT, enter ID, scroll ID, swipe ID [back], back, wait MS, days N, net on|off, google EMAIL NAME, pick FILE, shot FILE, screen, quit"

        @JvmStatic fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            if (System.getProperty("robolectric.graphicsMode") == null) System.setProperty("robolectric.graphicsMode", "NATIVE")
            // Retrofit and OkHttp call back on the main thread only on "Dalvik"
            System.setProperty("java.vm.name", "Dalvik")
            (args.firstOrNull() ?: System.getProperty("script"))?.let { System.setProperty("driver.script", it) }
            val result = JUnitCore().run(AppDriver::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
