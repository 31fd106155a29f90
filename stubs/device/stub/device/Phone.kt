package stub.device

import android.app.Activity
import android.app.Service
import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import java.io.DataInputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.Socket
import java.net.URI
import java.net.URL
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import javax.sound.sampled.AudioSystem
import kotlin.concurrent.thread
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

/**
 * Stand-in for the phone's system side under Robolectric, which only records what the app asks
 * for: a task of screens that starts what was started and gives a finished screen's result back to
 * the screen that started it, started and bound services, the jobs the app schedules, media players
 * that know how long the audio they are given lasts, a network that can be switched off, web pages
 * that load, frames drawn, and a finger's taps and swipes. The start program (AppDriver) and tests
 * use it alike.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class Phone {
    val app = RuntimeEnvironment.getApplication()!!
    private class Screen(val controller: ActivityController<out Activity>, val request: IntentForResult, val starter: Activity?)
    private val stack = ArrayList<Screen>()
    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    /** Another app's screen (Google's sign-in, the gallery) that [starter] started; [answer] ends it. */
    class Outside(val starter: Activity, val request: IntentForResult)
    private var opened: Outside? = null
    /** The other app's screen over the top screen, if any. */
    val outside: Outside? get() = opened?.takeIf { it.starter === top }
    private val services = HashMap<String, ServiceController<out Service>>()
    private var starts = 0
    private val jobs = HashMap<Int, Pair<JobService, JobParameters>>()
    var online = true
        private set
    private val webs = Collections.newSetFromMap(WeakHashMap<WebView, Boolean>())
    private var frame: Bitmap? = null

    init {
        // bindService creates the service and hands its onBind binder to the connection
        System.setProperty("robolectric.bindRealServices", "true")
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val ms = lengthMs(ReflectionHelpers.getField(source, "dataSource"))
            ShadowMediaPlayer.MediaInfo(ms, 0).apply {
                removeEvent(ReflectionHelpers.getStaticField(ShadowMediaPlayer::class.java, "completionCallback"))
                scheduleEventAtOffset(ms, end)
            }
        }
        net(true)
        // the public folders (Pictures, Download) lie in the external storage, as on a phone
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
    }

    /** Starts the app from the launcher. */
    fun launch() = open(IntentForResult(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, -1))

    /** Runs what is due on the paused main looper while screens start or OkHttp calls are in flight. */
    fun settle(quietMs: Long = 300, maxMs: Long = 15_000) {
        val looper = shadowOf(Looper.getMainLooper())
        val start = System.currentTimeMillis()
        var lastWork = start
        while (System.currentTimeMillis() - start < maxMs) {
            val worked = !looper.isIdle.also { looper.idle() } or sync()
            draw()
            if (worked || busy()) lastWork = System.currentTimeMillis()
            else if (System.currentTimeMillis() - lastWork >= quietMs) return
            Thread.sleep(5)
        }
    }

    /** Lets [ms] of the phone's time pass, in steps, so the app's timers and players run meanwhile. */
    fun pass(ms: Long) {
        var left = ms
        while (left > 0) {
            val step = minOf(left, 100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            left -= step
            settle(quietMs = 10)
        }
    }

    /** OkHttp names its dispatcher thread "OkHttp <url>" while a call runs. */
    private fun busy() = Thread.getAllStackTraces().keys.any { it.name.startsWith("OkHttp http") }

    /** The system's part: starts what was started, ends what finished, runs services and jobs. */
    fun sync(): Boolean {
        val started = generateSequence { shadowOf(app).nextStartedActivityForResult }.toList().asReversed()
        shadowOf(app).clearNextStartedActivities()
        started.forEach(::open)
        var changed = started.isNotEmpty()
        while (stack.any { it.controller.get().isFinishing }) {
            val i = stack.indexOfLast { it.controller.get().isFinishing }
            val gone = stack.removeAt(i)
            if (i == stack.size) {
                gone.controller.pause()
                stack.lastOrNull()?.controller?.restart()
                result(gone)
                stack.lastOrNull()?.controller?.resume()
            } else result(gone)
            gone.controller.stop().destroy()
            changed = true
        }
        pages()
        return services() or jobs() or changed
    }

    /** Web pages load as on a phone: each load tells the screen's WebViewClient it started and finished (a load before the phone saw the view is reported then). */
    private fun pages() {
        for (w in views(top?.window?.decorView ?: return).filterIsInstance<WebView>()) if (webs.add(w)) {
            shadowOf(w).performSuccessfulPageLoadClientCallbacks()
            shadowOf(w).lastLoadedUrl?.let { w.loadUrl(it) }
        }
    }

    /** A frame of the top screen, drawn as the display does when a view changed: scrolls and pager moves advance as views draw. */
    private fun draw() {
        val root = top?.window?.decorView?.takeIf { it.isDirty && it.width > 0 && it.height > 0 } ?: return
        val f = frame?.takeIf { it.width == root.width && it.height == root.height }
            ?: Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888).also { frame = it }
        root.draw(Canvas(f))
    }

    private fun result(gone: Screen) {
        val a = gone.controller.get()
        if (gone.request.requestCode >= 0 && stack.any { it.controller.get() === gone.starter })
            shadowOf(gone.starter).receiveResult(gone.request.intent, shadowOf(a).resultCode, shadowOf(a).resultIntent)
    }

    private fun open(r: IntentForResult) {
        val intent = r.intent
        // a library's screen (a merged manifest would declare it) runs too; Play services' screens are another app's
        val name = app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name ?: intent.component
            ?.takeIf { it.packageName == app.packageName && !it.className.startsWith("com.google.android.gms.") }
            ?.className?.takeIf { runCatching { Class.forName(it) }.isSuccess }
        if (name == null) {
            top?.let { opened = Outside(it, r) }
            return
        }
        val flags = intent.flags
        if (flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) while (stack.isNotEmpty()) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
        val same = stack.indexOfLast { it.controller.get().javaClass.name == name }
        if (same >= 0 && (flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 || same == stack.size - 1 && flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0)) {
            while (stack.size > same + 1) stack.removeAt(stack.size - 1).controller.pause().stop().destroy()
            if (flags and Intent.FLAG_ACTIVITY_SINGLE_TOP != 0) {
                stack[same].controller.pause().newIntent(intent).resume()
                return
            }
            stack.removeAt(same).controller.pause().stop().destroy()
        }
        val starter = top
        starter?.let { stack.last().controller.pause() }
        stack.add(Screen(Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup(), r, starter))
        if (starter != null) stack[stack.size - 2].controller.stop()
    }

    /** Ends another app's screen with this result, back to the screen that started it. */
    fun answer(resultCode: Int, data: Intent?) {
        val o = outside ?: error("no other app's screen is open")
        opened = null
        val asked = o.request.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)
        // the permission dialog answers each permission it asked about: denied unless granted
        val answer = if (asked == null || data != null) data else Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(asked.size) { PackageManager.PERMISSION_DENIED })
        if (o.request.requestCode >= 0) shadowOf(o.starter).receiveResult(o.request.intent, resultCode, answer)
    }

    /** Google's sign-in screen signs in this account, with an id token its server gave (sign-in service: a plain answer). */
    fun google(email: String, name: String, idToken: String) {
        check(outside?.request?.intent?.component?.className?.endsWith("SignInHubActivity") == true) { "Google's sign-in is not open" }
        val account = GoogleSignInAccount.zaa(email, idToken, email, name, name, null, null, Long.MAX_VALUE / 1000, email, emptySet())
        answer(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
    }

    /** The gallery, camera or file picker hands back this file. */
    fun pick(file: File) {
        check(file.isFile) { "no file $file" }
        answer(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file.absoluteFile)))
    }

    /** Started services are created once and get each start; one that stops is destroyed. */
    private fun services(): Boolean {
        var changed = false
        while (true) {
            val intent = shadowOf(app).nextStartedService ?: break
            val name = app.packageManager.resolveService(intent, 0)?.serviceInfo?.name ?: continue
            services.getOrPut(name) { Robolectric.buildService(Class.forName(name) as Class<Service>, intent).create() }
                .withIntent(intent).startCommand(0, ++starts)
            changed = true
        }
        while (true) services.remove(shadowOf(app).nextStoppedService?.component?.className ?: break)?.destroy()
        services.values.removeIf { c -> shadowOf(c.get()).isStoppedBySelf.also { if (it) c.destroy() } }
        return changed
    }

    /** A scheduled job runs when the network it needs is there; cancelled, it is stopped; finished, it is dropped. */
    private fun jobs(): Boolean {
        val scheduler = app.getSystemService(JobScheduler::class.java)!!
        val pending = scheduler.allPendingJobs.associateBy { it.id }
        var changed = false
        for ((id, job) in jobs.entries.toList()) {
            val finished = shadowOf(job.first).isJobFinished
            if (id !in pending && !finished) job.first.onStopJob(job.second)
            if (id !in pending || finished) {
                jobs.remove(id)
                scheduler.cancel(id)
                job.first.onDestroy()
                changed = true
            }
        }
        for (info in pending.values) if (info.id !in jobs && (online || info.networkType == JobInfo.NETWORK_TYPE_NONE)) {
            val service = Robolectric.buildService(Class.forName(info.service.className) as Class<JobService>).create().get()
            val params = JobParameters(null, null, info.id, info.extras, info.transientExtras, null, 0, false, false, false, null, null, null)
            jobs[info.id] = service to params
            if (!service.onStartJob(params)) service.jobFinished(params, false)
            changed = true
        }
        return changed
    }

    /** The network the app sees and reaches: off, no connection is active, no host answers and the connections open are cut. */
    fun net(on: Boolean) {
        online = on
        val cm = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(cm).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
        shadowOf(cm).setDefaultNetworkActive(on)
        if (on) shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        Way.up = on
        if (!on) Way.cut()
        ProxySelector.setDefault(Way)
    }

    /** A finger's tap on [v] at ([fx], [fy]) of its size, once scrolled into the window: a disabled view takes it and does nothing. */
    fun tap(v: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        check(v.width > 0 && v.height > 0) { "the view has no size on the screen" }
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val t = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val e = MotionEvent.obtain(t, t, action, at[0] + v.width * fx, at[1] + v.height * fy, 0)
            v.rootView.dispatchTouchEvent(e)
            e.recycle()
        }
    }

    /** A finger's swipe across [v] (a pager) to its next page, or the one before when [back]; the page then settles as 600 ms pass. */
    fun swipe(v: View, back: Boolean = false) {
        check(v.width > 0 && v.height > 0) { "the view has no size on the screen" }
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val (from, to) = if (back) 0.2f to 0.8f else 0.8f to 0.2f
        val t = SystemClock.uptimeMillis()
        for (i in 0..10) {
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; 10 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            val e = MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, at[0] + v.width * (from + (to - from) * i / 10), at[1] + v.height / 2f, 0)
            v.rootView.dispatchTouchEvent(e)
            e.recycle()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        }
        pass(600)
    }

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    /** How long the audio at this source lasts (a WAV file, resource, or URL), as a phone's media player reads it. */
    private fun lengthMs(source: String): Int = runCatching {
        val uri = Uri.parse(source)
        val input = when (uri.scheme) {
            "android.resource" -> app.resources.openRawResource(uri.lastPathSegment!!.toInt())
            "http", "https" -> URL(source).openStream()
            null -> File(source).inputStream()
            else -> app.contentResolver.openInputStream(uri)!!
        }
        AudioSystem.getAudioInputStream(input.buffered()).use { (it.frameLength * 1000 / it.format.frameRate).toInt() }
    }.getOrDefault(1000)

    private companion object {
        /** The end of a clip: a looping one starts again (Robolectric's own looping doubles the player's events each round). */
        val end = ShadowMediaPlayer.MediaEvent { mp, smp ->
            if (mp.isLooping) {
                smp.setCurrentPosition(0)
                ReflectionHelpers.setField(smp, "startTime", SystemClock.uptimeMillis())
            } else {
                smp.doStop()
                smp.invokeCompletionListener()
            }
        }
    }

    /** The way to every host: a SOCKS relay on this machine, which off line answers that the network is unreachable. OkHttp keeps the selector it finds when a client is built, so this one stays. */
    private object Way : ProxySelector() {
        @Volatile var up = true
        private val links = Collections.synchronizedSet(HashSet<Socket>())
        private val relay = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        private val way = listOf(Proxy(Proxy.Type.SOCKS, relay.localSocketAddress))
        init { thread(isDaemon = true) { while (true) relay.accept().let { c -> thread(isDaemon = true) { link(c) } } } }
        override fun select(uri: URI?) = way
        override fun connectFailed(uri: URI?, sa: java.net.SocketAddress?, e: java.io.IOException?) {}

        /** Ends every connection open through the relay, as a network going down does. */
        fun cut() = synchronized(links) { links.forEach(Socket::close) }

        /** SOCKS 5 without authentication: connects to the host asked, then passes the bytes both ways. */
        private fun link(c: Socket) {
            links += c
            runCatching {
                val i = DataInputStream(c.getInputStream())
                val o = c.getOutputStream()
                i.read()
                i.readFully(ByteArray(i.read()))
                o.write(byteArrayOf(5, 0))
                val type = ByteArray(4).also(i::readFully)[3].toInt()
                val addr = ByteArray(if (type == 3) i.read() else if (type == 1) 4 else 16).also(i::readFully)
                val host = if (type == 3) String(addr) else InetAddress.getByAddress(addr).hostAddress
                val port = i.readUnsignedShort()
                if (!up) return@runCatching o.write(byteArrayOf(5, 3, 0, 1, 0, 0, 0, 0, 0, 0))
                Socket(Proxy.NO_PROXY).use { s ->
                    s.connect(InetSocketAddress(host, port))
                    links += s
                    o.write(byteArrayOf(5, 0, 0, 1, 0, 0, 0, 0, 0, 0))
                    thread(isDaemon = true) { runCatching { s.getInputStream().transferTo(o) }; c.close() }
                    i.transferTo(s.getOutputStream())
                }
            }
            c.close()
            links.removeIf(Socket::isClosed)
        }
    }
}
