@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.realmcJNI

// Writes an already converted native value straight into the object's property.
class MemberRawValueSetterA(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit {
    override fun invoke(realmValue: RealmValue) {
        // The whole value and its a field are both passed, so both come from one RealmValue.
        val value = realmValue.value
        realmcJNI.realm_set_value((obj.objectPointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(value), value, false)
    }
}
