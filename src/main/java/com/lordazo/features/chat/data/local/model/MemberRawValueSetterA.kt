@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.d0_2

// Writes an already converted native value straight into the object's property.
class MemberRawValueSetterA(
    private val obj: d0_2,
    private val key: Long
) : (C_2) -> Unit {
    override fun invoke(realmValue: C_2) {
        // The whole value and its a field are both passed, so both come from one C_2.
        val value = realmValue.a
        realmcJNI.realm_set_value(obj.e.ptr, key, value.a, value, false)
    }
}
