/*
 * Implements a mutable map whose contents live in an atomic reference to an immutable map. Each
 * write copies the current snapshot into a new map, changes the copy and swaps it in with an
 * atomic update. Reads see whichever snapshot is current when they run.
 */
package cache

import kotlinx.atomicfu.update
import kotlinx.atomicfu.atomic

class CopyOnWriteMap(
    vararg pairs: Pair<Any?, Any?>
) : MutableMap<Any?, Any?> {

    private val ref = atomic(mapOf(*pairs))

    override fun clear() {
        ref.update { _ -> emptyMap() }
    }

    override fun containsKey(key: Any?): Boolean {
        return ref.value.containsKey(key)
    }

    override fun containsValue(value: Any?): Boolean {
        return ref.value.containsValue(value)
    }

    override fun get(key: Any?): Any? {
        return ref.value[key]
    }

    override fun isEmpty(): Boolean {
        return ref.value.isEmpty()
    }

    override fun put(key: Any?, value: Any?): Any? {
        var res: Any? = null
        // update may run this lambda more than once if another writer swaps the reference first,
        // so res keeps the previous value from the attempt that was finally stored.
        ref.update { map: Map<Any?, Any?> ->
            buildMap {
                putAll(map)
                res = put(key, value)
            }
        }
        return res
    }

    override fun putAll(from: Map<out Any?, Any?>) {
        ref.update { map: Map<Any?, Any?> ->
            buildMap {
                putAll(map)
                putAll(from)
            }
        }
    }

    override fun remove(key: Any?): Any? {
        var res: Any? = null
        ref.update { map: Map<Any?, Any?> ->
            buildMap {
                putAll(map)
                res = remove(key)
            }
        }
        return res
    }

    /**
     * Entries, keys and values come from a fresh mutable copy of the snapshot, so edits made
     * through them never reach this map.
     */
    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = ref.value.toMutableMap().entries

    override val keys: MutableSet<Any?>
        get() = ref.value.toMutableMap().keys

    override val size: Int
        get() = ref.value.size

    override val values: MutableCollection<Any?>
        get() = ref.value.toMutableMap().values
}
