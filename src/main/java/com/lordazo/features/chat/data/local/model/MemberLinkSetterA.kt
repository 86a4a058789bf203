/*
 * Links a Realm object carried in a RealmAny into one property of an existing managed object.
 * invoke checks the target, keeps the incoming object if it is already managed, or else copies it
 * into the target's realm with the given updatePolicy and cache. It then writes a native link
 * value to the property chosen by key.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.realmcJNI

// Stores the object held by the value as a link, importing it first when it is not managed yet.
class MemberLinkSetterA(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Throws ClassCastException unless the value is a RealmValue.
        var realmObject = (realmValue as RealmAny).asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        val mediator = obj.mediator
        val owner = obj.owner
        val managedRealmObject = realmObject.realmObjectReference
        if (managedRealmObject != null) {
            // An already managed object must have the same owner as the target; any other owner
            // throws instead of being linked.
            if (managedRealmObject.owner != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, updatePolicy, cache)
        }
        // Read again after the branch, so the link points at a managed reference whether it was
        // reused or freshly copied.
        val newRealmObject = realmObject.realmObjectReference
        val scope = JvmMemTrackingAllocator()
        try {
            val linkValue = scope.realmObjectTransport(newRealmObject).value
            realmcJNI.realm_set_value((obj.objectPointer as LongPointerWrapper).ptr, key, realm_value_t.getCPtr(linkValue), linkValue, false)
        } finally {
            // Freed in finally, so the native memory behind linkValue is released even when
            // realm_set_value throws.
            scope.free()
        }
    }
}
