/*
 * Builds and returns one process-wide ExoPlayer, created lazily with double-checked locking on a
 * volatile field. The first build reads media through a cache-backed source from VideoCache. If
 * the cache can't be set up, it uses a plain HTTP-backed source. If any other step throws, it
 * falls back to a player with default settings. release frees the player and clears the field, so
 * the next getPlayer call builds a new one.
 */
package app.display

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource

/**
 * シンプルなプレイヤーファクトリ。
 * 共有の ExoPlayer を生成して返却します。
 */
object PlayerFactory {
    @Volatile
    private var player: ExoPlayer? = null

    /**
     * Get a shared ExoPlayer instance for the application, built with the
     * application context on first use. The shared player is kept alive until
     * explicitly released.
     * プレイヤーを返却します。
     */
    fun getPlayer(context: Context): ExoPlayer {
        // The application context keeps the long-lived player from holding the caller's activity.
        val appContext = context.applicationContext
        val current = player
        // This fast path takes no lock; because the field is volatile, a player published by
        // another thread is seen fully built.
        if (current != null) return current

        synchronized(this) {
            val existing = player
            // Rechecked under the lock so that two threads passing the fast path together build
            // only one player.
            if (existing != null) return existing

            // 安全に ExoPlayer を構築（キャッシュで失敗した場合は非キャッシュを使う）
            try {
                val httpDataSourceFactory = DefaultHttpDataSource.Factory()
                    .setConnectTimeoutMs(10000)
                    .setReadTimeoutMs(10000)
                    .setAllowCrossProtocolRedirects(true)

                val upstreamFactory = DefaultDataSourceFactory(context, httpDataSourceFactory)

                // getCache throws when SimpleCache can't be created, and that case becomes null
                // here instead of failing the build. FLAG_IGNORE_CACHE_ON_ERROR makes a read error
                // bypass the cache and go to upstream.
                val cacheDataSourceFactory = try {
                    CacheDataSource.Factory()
                        .setCache(VideoCache.getCache(appContext))
                        .setUpstreamDataSourceFactory(upstreamFactory)
                        .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val mediaSourceFactory = if (cacheDataSourceFactory != null) {
                    DefaultMediaSourceFactory(cacheDataSourceFactory)
                } else {
                    DefaultMediaSourceFactory(upstreamFactory)
                }

                // The player buffers at least 5 s and at most 15 s, starts playing after 1 s, and
                // resumes after a rebuffer once 2 s are buffered.
                val loadControl = DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        5000,
                        15000,
                        1000,
                        2000)
                    .build()

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()

                val exo = SimpleExoPlayer.Builder(appContext)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setLoadControl(loadControl)
                    .build()

                // true lets the player handle audio focus, pausing or ducking when another app
                // takes focus.
                exo.setAudioAttributes(audioAttributes, true)
                // Playback starts as soon as the media is prepared and buffered, with no separate
                // play call.
                exo.playWhenReady = true
                exo.volume = 1.0f

                player = exo
            } catch (t: Throwable) {
                t.printStackTrace()
                // The fallback keeps the same audio settings but uses the builder's default media
                // source and load control, so it has no caching or custom buffering.
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build()

                val exo = SimpleExoPlayer.Builder(appContext)
                    .build()
                exo.setAudioAttributes(audioAttributes, true)
                exo.playWhenReady = true
                exo.volume = 1.0f
                player = exo
            }

            // Both branches assign player. If the fallback build itself throws, that exception
            // propagates before this line is reached.
            return player!!
        }
    }

    /**
     * Release the shared player.
     */
    fun release() {
        synchronized(this) {
            try {
                player?.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The field is cleared even if release throws, so getPlayer never returns a
                // released player.
                player = null
            }
        }
    }
}
