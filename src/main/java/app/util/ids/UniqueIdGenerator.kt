/*
 * Hands out increasing integer ids, starting at 1, from one atomic counter shared by the whole
 * process.
 */
package app.util.ids

import java.util.concurrent.atomic.AtomicInteger

abstract class UniqueIdGenerator {
  companion object {
    private val counter = AtomicInteger(0)

    fun nextId(): Int {
      return counter.incrementAndGet()
    }
  }
}
