/*
 * Extends SizedCache with two behaviours chosen by constructor and held in mode. In mode 0, owned
 * by a MeasurementService, creating a missing value for a string key prepares the service's config
 * for that key and then looks the key up in a copy of the service cache. In mode 1, owned by a
 * CacheOwner, entries are weighed by their CacheEntry size and every removal is reported to the
 * owner's RemovalListener. Hooks a mode does not handle fall back to SizedCache.
 */
package app.measurement

import cachedata.CacheEntry
import cachedata.CacheKey
import checks.Checks
import collections.EntryMap
import com.google.android.gms.internal.measurement.J3_2
import common.CacheOwner
import common.SizedCache
import listeners.RemovalListener
import sync.CacheLock

import java.util.LinkedHashMap

public class ValueLookupTask : SizedCache {
    public val mode: Int
    public val owner: Any

    /**
     * Mode 0 with a fixed capacity of 20.
     */
    public constructor(owner: MeasurementService) : super(20) {
        mode = 0
        this.owner = owner
    }

    /**
     * Mode 1 with the capacity chosen by the caller.
     */
    public constructor(size: Int, owner: CacheOwner) : super(size) {
        mode = 1
        this.owner = owner
    }

    @Override
    public override fun create(obj: Any?): Any? {
        when (mode) {
            0 -> {
                val key = obj as String
                Checks.checkNotEmpty(key)
                val service = owner as MeasurementService
                // The service is readied before any config work, and the key is checked again
                // after that.
                service.ensureReady()
                Checks.checkNotEmpty(key)
                J3_2.c()
                val config = (service.runtime as MeasurementRuntime).config
                val flag = ConfigFlags.LOOKUP_ENABLED
                var result: com.google.android.gms.internal.measurement.D_2? = null
                // Both the lookup flag and the key's eligibility must hold; otherwise the result
                // stays null.
                if (config.isEnabled(null, flag) && service.isEligible(key)) {
                    // A stored non-null config for the key is applied directly; a missing or null
                    // one makes the service load it instead.
                    if (service.configs.containsKey(key) && service.configs[key] != null) {
                        service.applyConfig(
                            key,
                            service.configs[key] as com.google.android.gms.internal.measurement.u0_2
                        )
                    } else {
                        service.loadConfig(key)
                    }
                    val cache = service.cache
                    // Copy the cached entries under the cache lock before reading from them
                    val map: LinkedHashMap<Any?, Any?> = synchronized(cache.lock as CacheLock) {
                        val set = (cache.entries as EntryMap).map.entries
                        val size = set.size
                        val copy = LinkedHashMap<Any?, Any?>(size)
                        val set1 = (cache.entries as EntryMap).map.entries
                        for (entry in set1) {
                            copy[entry.key] = entry.value
                        }
                        copy
                    }
                    // Read from the copy after the lock is released; a key absent from the cache
                    // yields null.
                    result = map[key] as com.google.android.gms.internal.measurement.D_2?
                }
                return result
            }
            else -> {
                return super.create(obj)
            }
        }
    }

    @Override
    public override fun entryRemoved(z: Any?, obj: Any?, obj2: Any?) {
        // The key, value, extra data and size of the removed entry go to the owner's listener; the
        // replacing entry is not used.
        when (mode) {
            1 -> {
                val key = z as CacheKey?
                val removed = obj as CacheEntry
                obj2 as CacheEntry?
                val diagnosticAggregator = owner as CacheOwner
                (diagnosticAggregator.listener as RemovalListener)
                    .onEvicted(key, removed.value, removed.extra, removed.size)
            }
            else -> super.entryRemoved(z, obj, obj2)
        }
    }

    @Override
    public override fun sizeOf(obj: Any?, obj2: Any?): Int {
        // Mode 1 weighs each entry by its CacheEntry size rather than counting it as one.
        when (mode) {
            1 -> {
                obj as CacheKey?
                return (obj2 as CacheEntry).size
            }
            else -> return super.sizeOf(obj, obj2)
        }
    }
}
