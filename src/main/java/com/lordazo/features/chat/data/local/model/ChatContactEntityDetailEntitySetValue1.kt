/*
 * Writes an already converted RealmValue into one column of a managed object through the native
 * interop call, as a function object that holds the target object reference and the column key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.realmcJNI

public class ChatContactEntityDetailEntitySetValue1(
  private val obj: RealmObjectReference<*>,
  private val key: Long
) : (RealmValue) -> Unit {
  override fun invoke(realmValue: RealmValue): Unit {
    val value = realmValue.value
    // The object pointer is cast to LongPointerWrapper, so any other pointer type fails here
    // before the native write.
    realmcJNI.realm_set_value((obj.objectPointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(value), value, false)
  }
}
