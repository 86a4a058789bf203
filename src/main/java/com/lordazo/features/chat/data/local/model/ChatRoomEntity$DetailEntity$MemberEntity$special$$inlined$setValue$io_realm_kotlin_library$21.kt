@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.N_2
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.LinkTarget

/**
 * Writes an already converted value straight into column `key` of obj.
 */
class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$21`(
    private val obj: LinkTarget,
    private val key: Long
) : (C_2) -> Unit {
    override fun invoke(realmValue: C_2) {
        // Unlike the object setter, nothing is checked or imported before the write.
        val rValue = realmValue.a
        val objectPtr = obj.objectPointer.ptr
        N_2.a
        realmcJNI.realm_set_value(objectPtr, key, rValue.a, rValue, false)
    }
}
