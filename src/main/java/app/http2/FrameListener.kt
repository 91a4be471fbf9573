package app.http2

import okhttp3.internal.http2.ErrorCode
import okio.BufferedSource

/**
 * Listener for frames received on a stream.
 */
interface FrameListener {
    /**
     * @param streamId The id of the stream being requested
     * @param requestHeaders The request headers
     */
    fun onRequestHeaders(streamId: Int, requestHeaders: List<*>): Boolean

    /**
     * @param streamId The id of the stream
     * @param responseHeaders The response headers
     * @param inFinished Whether this is the last frame of the stream
     */
    fun onResponseHeaders(streamId: Int, responseHeaders: List<*>, inFinished: Boolean): Boolean

    /**
     * Notifies that given stream was reset.
     *
     * @param streamId The id of the stream being reset
     * @param errorCode The error code for the reset
     */
    fun onRstStream(streamId: Int, errorCode: ErrorCode)

    /**
     * Accepts data from a [BufferedSource].
     *
     * @param streamId The id of the stream to provide the data
     * @param source The source of the data
     * @param byteCount The number of bytes in the data
     * @param inFinished Whether this is the last frame of the stream
     */
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, inFinished: Boolean): Boolean

    /**
     * Stateless, so this one shared instance can serve any number of streams.
     */
    companion object {
        /**
         * Default implementation that accepts every frame and skips incoming data.
         */
        @JvmField
        val NONE: FrameListener = object : FrameListener {

            // Every request header block is accepted; nothing is recorded.
            override fun onRequestHeaders(
                streamId: Int,
                requestHeaders: List<*>,
            ): Boolean {
                return true
            }

            override fun onResponseHeaders(
                streamId: Int,
                responseHeaders: List<*>,
                inFinished: Boolean,
            ): Boolean {
                return true
            }

            // Resets are ignored because this listener keeps no per-stream state.
            override fun onRstStream(streamId: Int, errorCode: ErrorCode) {
                // do nothing
            }

            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                inFinished: Boolean,
            ): Boolean {
                // The payload is consumed rather than left in the source, so the next read starts
                // after these byteCount bytes.
                source.skip(byteCount.toLong())
                return true
            }
        }
    }
}
