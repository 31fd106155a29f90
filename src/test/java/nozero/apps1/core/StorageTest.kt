package nozero.apps1.core

import org.robolectric.RuntimeEnvironment
import com.google.android.exoplayer2.upstream.cache.Cache
import nozero.apps1.MyApplication
import nozero.apps1.sqlite.AppDatabase
import nozero.apps1.sqlite.AppExecutors
import nozero.apps1.sqlite.Session
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Callable
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/** Local storage: the audio cache clean-up keeps only what a stored session names. */
@RunWith(RobolectricTestRunner::class)
class StorageTest {
    private val app = RuntimeEnvironment.getApplication() as MyApplication
    private val db = AppDatabase.getInstance(app)

    /** Runs block on the app's disk executor (Room refuses the main thread) and waits for it. */
    private fun <T> onDisk(block: () -> T): T {
        // The FutureTask carries the block's result, or its exception wrapped by get, back to the
        // test thread.
        val task = FutureTask(Callable { block() })
        AppExecutors.getInstance().diskIO().execute(task)
        // The 10 second limit turns a stuck executor into a failure instead of a hung test.
        return task.get(10, TimeUnit.SECONDS)
    }

    private fun cacheAudio(cache: Cache, key: String) {
        val bytes = ByteArray(16) { it.toByte() }
        // A range must be locked with startReadWrite before writing; it is committed before
        // release so it is complete once unlocked.
        val hole = cache.startReadWrite(key, 0, bytes.size.toLong())
        val file = cache.startFile(key, 0, bytes.size.toLong())
        file.writeBytes(bytes)
        cache.commitFile(file, bytes.size.toLong())
        cache.releaseHoleSpan(hole)
    }

    @Test fun clearCacheKeepsOnlyAudioAStoredSessionNames() {
        val cache = app.appContainer.downloadCache
        val kept = "http://127.0.0.1:8089/audio/100.mp3"
        val stale = "http://127.0.0.1:8089/audio/999.mp3"
        onDisk {
            cacheAudio(cache, kept)
            cacheAudio(cache, stale)
            // The session names the kept audio by the same URL that serves as its cache key.
            db.sessionDao().insertSession(Session(1, 10, 100, "Tenang", "", true, false).also { it.audioData = kept })
        }
        app.clearCache()
        onDisk { } // clearCache's task ran before this one on the single disk thread
        assertEquals(setOf(kept), cache.keys)
    }
}
