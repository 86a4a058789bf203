/*
 * Writes an already built native realm_value_t straight into the target's property at key through
 * realm_set_value. invoke unwraps a RealmValue and passes it to writeValue, which can also be
 * called directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.realmcJNI

class ChatRoomEntitySpecialSetValue9(
    private val target: RealmObjectReference<*>,
    private val key: Long,
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        writeValue(realmValue.value)
    }

    /**
     * No memory is allocated or freed here, so realmValue must stay valid for the call and is
     * released by whoever built it.
     */
    fun writeValue(realmValue: realm_value_t) {
        val objectPtr = (target.objectPointer as LongPointerWrapper).ptr
        // Static read kept ahead of the native call.
        RealmInterop
        realmcJNI.realm_set_value(
            objectPtr,
            key,
            realm_value_t.getCPtr(realmValue),
            realmValue,
            false,
        )
    }
}
