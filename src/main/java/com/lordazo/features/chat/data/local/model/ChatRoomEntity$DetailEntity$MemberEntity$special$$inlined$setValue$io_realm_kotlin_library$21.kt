/*
 * Writes an already built RealmValue into the field named by key on obj's object with
 * realm_set_value, with no owner check, no import and no allocation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.realmcJNI

class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$21`(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // Nothing here frees this native value, so its memory stays with whoever built it.
        val rValue = realmValue.value
        val objectPtr = (obj.objectPointer as LongPointerWrapper).ptr
        RealmInterop
        realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(rValue), rValue, false)
    }
}
