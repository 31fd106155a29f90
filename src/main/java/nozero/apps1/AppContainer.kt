/*
 * Wires up ExoPlayer's offline download stack for audio: an HTTP data source factory, a database
 * provider, an on-disk cache under the app's files directory, and a DownloadManager that ties them
 * together. Everything is built in the constructor. The cache and manager are exposed so playback
 * and clean-up code, such as MyApplication.clearCache, can share the same instances.
 */
package nozero.apps1

import android.content.Context
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File
import java.util.concurrent.Executors

class AppContainer(val context: Context) {

    var downloadCache: Cache
    var downloadManager: DownloadManager
    private var dataSource: DefaultHttpDataSource.Factory
    private var downloadContentDirectory: File
    private var dataBase: DatabaseProvider

    init {
        // Connect and read timeouts are 30000 ms each, and redirects between http and https are
        // followed.
        dataSource = DefaultHttpDataSource.Factory()
            .setUserAgent(
                Util.getUserAgent(
                    context,
                    context.resources.getString(R.string.app_name)
                )
            )
            .setTransferListener(null)
            .setConnectTimeoutMs(30000)
            .setReadTimeoutMs(30000)
            .setAllowCrossProtocolRedirects(true)
        dataBase = ExoDatabaseProvider(context)
        downloadContentDirectory = File(context.filesDir.absolutePath + "/" + "audio")
        // NoOpCacheEvictor never evicts anything on its own, so cached audio stays on disk until
        // removeResource is called for its key.
        downloadCache = SimpleCache(downloadContentDirectory, NoOpCacheEvictor(), dataBase)
        // The manager runs on its own fixed pool of six threads.
        downloadManager =
            DownloadManager(context, dataBase, downloadCache, dataSource, Executors.newFixedThreadPool(6))
    }

}
