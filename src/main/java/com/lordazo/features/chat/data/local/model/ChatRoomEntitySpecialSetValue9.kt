@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.N_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.LinkTarget

/**
 * Writes an already-built native value into field `key`; nothing is converted or imported here, so
 * the caller supplies a value fitting the field.
 */
class ChatRoomEntitySpecialSetValue9(
    private val target: LinkTarget,
    private val key: Long,
) : (C_2) -> Unit {

    override fun invoke(realmValue: C_2) {
        writeValue(realmValue.a)
    }

    /**
     * Lets callers that already hold a realm_value_t skip the wrapper.
     */
    fun writeValue(realmValue: realm_value_t) {
        val objectPtr = target.objectPointer.ptr
        // Static read kept ahead of the native call.
        N_2.a
        realmcJNI.realm_set_value(
            objectPtr,
            key,
            realmValue.a,
            realmValue,
            false,
        )
    }
}
