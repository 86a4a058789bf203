@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.N_2
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.LinkTarget

// Writes a primitive value straight into the property.
class ChatContactEntitySetValue13(
    private val obj: LinkTarget,
    private val key: Long
) : (C_2) -> Unit {

    /**
     * The captured key selects the property, and the value to write comes only from the argument.
     */
    override fun invoke(realmValue: C_2) {
        val value = realmValue.a
        val target = obj
        val propertyKey = key
        val objectPointer = target.objectPointer.ptr
        val interopConstant = N_2.a
        // The trailing false marks this as an ordinary write, not a default value.
        realmcJNI.realm_set_value(objectPointer, propertyKey, value.a, value, false)
    }
}
