/*
 * Serves as a setter callback over a RealmValue: it takes the native value struct out of the
 * wrapper and passes it, with the target's native address and the column key, to the core set
 * call. The suppression lets the file use Realm's internal interop members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.realmcJNI

// Writes a primitive value straight into the property.
class ChatContactEntitySetValue1(
    private val obj: RealmObjectReference<*>,
    private val key: Long
) : (RealmValue) -> Unit {

    override fun invoke(realmValue: RealmValue) {
        val value = realmValue.value
        val target = obj
        val propertyKey = key
        // The cast throws ClassCastException if the object's pointer is not a LongPointerWrapper;
        // ptr is the raw native address the JNI call needs.
        val objectPointer = (target.objectPointer as LongPointerWrapper).ptr
        val interopConstant = RealmInterop
        realmcJNI.realm_set_value(objectPointer, propertyKey, realm_value_t.getCPtr(value), value, false)
    }
}
