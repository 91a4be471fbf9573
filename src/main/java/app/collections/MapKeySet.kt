/*
 * Exposes the keys of a MapBuilder as a mutable set, sending every read and write to the backing
 * map so a change made through either one shows in both. Bulk operations call checkIsMutable
 * before the inherited per-element loop runs. toReadOnly makes the backing read-only and returns
 * this same set.
 */
package app.collections

import java.io.Serializable

/**
 * A [Set] implementation over a backing [MapBuilder].
 */
class MapKeySet<K>(
    private val backing: MapBuilder<K, *>
) : AbstractMutableSet<K>(), Serializable {
    constructor() : this(MapBuilder<K, Nothing>())

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override operator fun iterator(): MutableIterator<K> = backing.keysIterator()
    
    /**
     * A non-negative result from the backing counts as a change.
     */
    override fun add(element: K): Boolean = backing.addKey(element) >= 0
    override fun addAll(elements: Collection<K>): Boolean {
        backing.checkIsMutable()
        return super.addAll(elements)
    }
    override fun remove(element: K): Boolean = backing.removeKey(element) >= 0
    override fun removeAll(elements: Collection<K>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<K>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
    
    override fun contains(element: K): Boolean = backing.containsKey(element)
    override fun clear() = backing.clear()

    fun toReadOnly(): Set<K> {
        // Marks the shared backing read-only, so the map and any other view over it become
        // read-only too.
        backing.setReadOnly()
        return this
    }
}
