/*
 * Backs Kotlin's Random with the calling thread's ThreadLocalRandom, reaching the internal
 * AbstractPlatformRandom base through the suppressed visibility checks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

internal class ThreadLocalRandomSource : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    /**
     * Resolved on every access, so each thread uses its own generator.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()
}
