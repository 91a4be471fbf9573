package app.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator

/**
 * Controller of the saved state registry of a [SavedStateOwner].
 */
class SavedStateController
/**
 * Instances come only from create().
 */
private constructor(
    private val owner: SavedStateOwner
) {
    val savedStateRegistry: androidx.savedstate.a_2 = androidx.savedstate.a_2()
    private var restored = false

    /**
     * Attach the registry to the owner lifecycle. Must be called during the owner's initialization stage.
     */
    fun performAttach() {
        val lifecycle = owner.getLifecycle()
        // Throws IllegalStateException once the lifecycle has moved past INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.e(lifecycle)
        // Marks the registry as attached, so performRestore does not attach again and add a second
        // Recreator observer.
        restored = true
    }

    /**
     * Restore the saved state, attaching first if needed. Must be called before [Lifecycle.State.STARTED].
     * @param savedInstanceState the previously saved state
     */
    fun performRestore(savedInstanceState: Bundle?) {
        // Attaching here is subject to the same INITIALIZED check.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.getLifecycle()
        // Restoring at STARTED or later throws IllegalStateException.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.f(savedInstanceState)
    }

    /**
     * Save the state to [outBundle].
     */
    fun performSave(outBundle: Bundle) {
        savedStateRegistry.g(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateOwner): SavedStateController = SavedStateController(owner)
    }
}
