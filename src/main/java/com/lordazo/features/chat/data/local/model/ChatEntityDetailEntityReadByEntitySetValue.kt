package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.d0_2

/**
 * Callable that writes one value into the property at key on the object behind obj.
 */
class ChatEntityDetailEntityReadByEntitySetValue(
    private val obj: d0_2,
    private val key: Long,
) : (C_2) -> Unit {
    /**
     * invoke only unwraps value.a, so invoke and invokeValue perform the same write.
     */
    override fun invoke(value: C_2) {
        invokeValue(value.a)
    }

    // Writes the converted value into the property of the managed object.
    fun invokeValue(realmValue: realm_value_t) {
        // The key fixed at construction is reused for every write, and the final false is passed
        // unchanged.
        realmcJNI.realm_set_value(obj.e.`getPtr$cinterop_release`(), key, realmValue.a, realmValue, false)
    }
}
