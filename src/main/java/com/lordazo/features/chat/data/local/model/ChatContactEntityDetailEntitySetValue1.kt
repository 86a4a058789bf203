@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.C_2
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.functions.Function1
import app.realm.unmanaged.LinkTarget

/**
 * Binds one target object and one property key, so each instance writes only that property of that
 * object.
 */
public class ChatContactEntityDetailEntitySetValue1(
  private val obj: LinkTarget,
  private val key: Long
) : Function1<C_2, Unit> {
  override fun invoke(realmValue: C_2): Unit {
    val value = realmValue.a
    realmcJNI.realm_set_value(obj.objectPointer.ptr, key, value.a, value, false)
  }
}
