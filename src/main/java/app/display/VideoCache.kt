package app.display

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * Shared ExoPlayer cache with a simple LRU eviction policy, plus best-effort
 * preloading of media into it.
 */
object VideoCache {
    /**
     * Volatile so the unlocked read in getCache sees an instance that was published under the
     * lock.
     */
    @Volatile
    private var cache: SimpleCache? = null

    private fun preloadSource(dataSource: CacheDataSource, spec: DataSpec) {
        try {
            CacheWriter(dataSource, spec, null, null).cache()
        } catch (e: Exception) {
            // swallow errors; preloading is best-effort
        }
    }

    /**
     * Return the shared cache, creating it on first use with an LRU evictor.
     * Throws if the cache cannot be created.
     */
    fun getCache(context: Context): SimpleCache {
        val appContext = context.applicationContext
        val existing = cache
        if (existing != null) return existing

        // The second check under the lock stops two threads from each building a SimpleCache over
        // the same directory.
        synchronized(this) {
            val again = cache
            if (again != null) return again

            val dir = File(appContext.cacheDir, "exo_cache")
            // A failed mkdirs is not reported here.
            if (!dir.exists()) try { dir.mkdirs() } catch (e: Exception) {}

            // 200 × 1024 × 1024 = 209,715,200 bytes; least recently used spans are evicted beyond
            // this.
            var maxSize = 200L * 1024L * 1024L // 200 MB default
            val evictor = LeastRecentlyUsedCacheEvictor(maxSize)

            val instance: SimpleCache? = try {
                SimpleCache(dir, evictor)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            // The result is stored even when creation failed; a missing cache is then reported.
            cache = instance
            // After a failure the cache stays null, so the next call retries creation.
            return cache ?: throw IllegalStateException("Unable to create ExoPlayer cache")
        }
    }

    /**
     * Preload a media url into the cache by writing it through a cache-backed source on a
     * background thread. This is best-effort; errors are ignored.
     */
    fun preload(context: Context, url: String) {
        // Every failure, including the exception from getCache, is swallowed, so preload never
        // throws to the caller.
        try {
            val cache = getCache(context)
            val uri = Uri.parse(url)
            val spec = DataSpec(uri)
            val httpFactory = DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(5000)
                .setReadTimeoutMs(5000)
            val upstream = DefaultDataSourceFactory(context, httpFactory)
            val cacheFactory = CacheDataSource.Factory()
                .setCache(cache)
                .setUpstreamDataSourceFactory(upstream)
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)

            Thread {
                // The download runs off the caller's thread, and its errors are swallowed inside
                // preloadSource.
                preloadSource(cacheFactory.createDataSource(), spec)
            }.start()
        } catch (e: Exception) {
            // ignore
        }
    }

    fun release() {
        synchronized(this) {
            try {
                cache?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Cleared even when releasing throws, so a later getCache builds a fresh instance.
                cache = null
            }
        }
    }
}
