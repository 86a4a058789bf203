package app.viewmodel

import json.io.BaseHolder

/**
 * Creation extras that start as a copy of the given initial extras.
 */
class MutableCreationExtras(initialExtras: BaseHolder = CreationExtras.EMPTY) : BaseHolder(4) {
    /**
     * Both maps must be LinkedHashMap instances or the casts throw; copying keeps entry order.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (map as LinkedHashMap<Any?, Any?>).putAll(initialExtras.map as LinkedHashMap<Any?, Any?>)
    }
}
