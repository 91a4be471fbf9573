/*
 * Combines two checks into isUnsafe: a build-tag test and a probe of a fixed list of paths. Both
 * any and || stop at the first hit.
 */
package installation

import android.os.Build
import java.io.File

/**
 * Checks whether the device the app runs on has been altered: a system built with test keys, or a
 * su binary on one of the usual paths, which only a rooted device has.
 */
object InstallationChecker {
    private val suPaths = listOf(
        "/system/bin/su",
        "/system/xbin/su",
        "/sbin/su",
        "/system/sd/xbin/su",
        "/system/bin/failsafe/su",
        "/data/local/su",
        "/data/local/bin/su",
        "/data/local/xbin/su",
        "/su/bin/su",
    )

    fun isUnsafe(): Boolean = isTestKeysBuild() || hasSuBinary()

    /**
     * A null TAGS value gives false instead of throwing.
     */
    private fun isTestKeysBuild(): Boolean = Build.TAGS?.contains("test-keys") == true

    private fun hasSuBinary(): Boolean = suPaths.any { File(it).exists() }
}
