@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import com.google.common.collect.l6_2
import io.realm.kotlin.internal.interop.realmcJNI
import kotlin.jvm.functions.Function1
import realmhelpers.AppIcons
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.ObjectImporter
import app.realm.unmanaged.RealmObjectValue
import app.version.ObjectImportContext
import realmtypes.RealmLinkedObject
import realmtypes.RealmScope

public class ChatContactEntityDetailEntitySetValue10(
  private val obj: LinkTarget,
  private val key: Long,
  private val updatePolicy: ObjectImportContext,
  private val cache: MutableMap<Any?, Any?>
) : Function1<RealmScope, Unit> {
  override fun invoke(realmValue: RealmScope): Unit {
    var value = (realmValue as RealmObjectValue).asRealmObject(RealmLinkedObject::class)
    val updatePolicy = updatePolicy
    val cache = cache
    // Fails before mediator or owner is read, so an invalid target never starts an import.
    obj.checkValid()
    val mediator = obj.mediator
    val realm = obj.owner
    val existingObject = AppIcons.realmObjectReference(value)
    // Null means value is unmanaged; a managed value is linked as is and never copied.
    if (existingObject != null) {
      // Object is already managed - check if it's in the right realm
      if (existingObject.owner != realm) {
        // A managed object from another owner is rejected, not copied, even if its data matches.
        throw IllegalArgumentException(
          """Cannot import an outdated object. Use findLatest(object) to find an
                |up-to-date version of the object in the given context before importing
                |it.""".trimMargin()
        )
      }
    } else {
      // Object is unmanaged
      // We handle this by inserting a COPY of the object
      value = ObjectImporter.copyToRealm(
        mediator,
        realm.liveReference(),
        value,
        updatePolicy,
        cache
      )
    }
    // Read again because the unmanaged branch replaced value with its managed copy.
    val converted = AppIcons.realmObjectReference(value)

    val allocator = l6_2(20)
    val transportValue = allocator.A(converted)
    realmcJNI.realm_set_value(obj.objectPointer.ptr, key, transportValue.a, transportValue, false)
    allocator.m()
  }
}
