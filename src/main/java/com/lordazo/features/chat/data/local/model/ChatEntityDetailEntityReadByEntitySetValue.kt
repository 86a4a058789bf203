/*
 * Sets one property of a managed Realm object from a RealmValue by calling the native setter
 * directly. The suppression lets this file compile against Realm's internal interop and
 * object-reference types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * Keeps the object reference and property key fixed, so one instance can write any number of
 * values to that same property.
 */
class ChatEntityDetailEntityReadByEntitySetValue(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
) : (RealmValue) -> Unit {
    override fun invoke(value: RealmValue) {
        invokeValue(value.value)
    }

    // Writes the converted value into the property of the managed object.
    fun invokeValue(realmValue: realm_value_t) {
        // The object pointer must be a LongPointerWrapper, or the cast throws. The value is passed
        // both as its C pointer and as the wrapper object.
        realmcJNI.realm_set_value((obj.objectPointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(realmValue), realmValue, false)
    }
}
