/*
 * Stores the realm object wrapped in a RealmAny into one column of a managed object. invoke checks
 * the target, rejects managed objects from a different realm reference, and copies unmanaged ones
 * in using the stored update policy and cache. It then turns the resulting reference into a native
 * transport value and writes it. The transport memory is freed whether the write succeeds or
 * throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.realmcJNI

/**
 * The cache is handed to copyToRealm on every invoke of this instance, so copies made in earlier
 * calls stay in it.
 */
public class ChatContactEntityDetailEntitySetValue10(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : Function1<RealmAny, Unit> {
  override fun invoke(realmValue: RealmAny): Unit {
    // The RealmAny must hold an object, since asRealmObject is asked for a BaseRealmObject.
    var value = (realmValue as RealmAny).asRealmObject(BaseRealmObject::class)
    val updatePolicy = updatePolicy
    val cache = cache
    // The validity check runs before any copy, so an invalid target throws without inserting
    // anything into the realm.
    obj.checkValid()
    val mediator = obj.mediator
    val realm = obj.owner
    val existingObject = value.realmObjectReference
    // A managed object is referenced as it is and never copied; only unmanaged objects go through
    // copyToRealm.
    if (existingObject != null) {
      // Object is already managed - check if it's in the right realm
      if (existingObject.owner != realm) {
        // The exception is thrown before anything is written, so the column keeps its previous
        // value.
        throw IllegalArgumentException(
          """Cannot import an outdated object. Use findLatest(object) to find an
                |up-to-date version of the object in the given context before importing
                |it.""".trimMargin()
        )
      }
    } else {
      // Object is unmanaged
      // We handle this by inserting a COPY of the object
      value = copyToRealm(
        mediator,
        realm.asValidLiveRealmReference(),
        value,
        updatePolicy,
        cache
      )
    }
    // After either branch, value is managed by this realm, so its reference is the one sent to
    // native code.
    val converted = value.realmObjectReference

    // The allocator owns the native memory of the transport value, and free in the finally block
    // releases it even if realm_set_value throws.
    val allocator = JvmMemTrackingAllocator()
    try {
      val transportValue = allocator.realmObjectTransport(converted).value
      realmcJNI.realm_set_value((obj.objectPointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(transportValue), transportValue, false)
    } finally {
      allocator.free()
    }
  }
}
