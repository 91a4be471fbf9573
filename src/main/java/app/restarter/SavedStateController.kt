package app.restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Controller of the saved state registry of a [SavedStateRegistryOwner].
 */
class SavedStateController
/**
 * Instances come only from create().
 */
private constructor(
    private val owner: SavedStateRegistryOwner
) {
    val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()
    private var restored = false

    /**
     * Attach the registry to the owner lifecycle. Must be called during the owner's initialization stage.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        // Throws IllegalStateException once the lifecycle has moved past INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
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
        val lifecycle = owner.lifecycle
        // Restoring at STARTED or later throws IllegalStateException.
        check(lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED).not()) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }
        savedStateRegistry.performRestore(savedInstanceState)
    }

    /**
     * Save the state to [outBundle].
     */
    fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    companion object {
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateController = SavedStateController(owner)
    }
}
