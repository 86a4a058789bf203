/*
 * Stores a Realm object link in the field named by key on obj's object. An already managed
 * argument is used as it is, as long as its owner matches obj's owner, and an unmanaged one is
 * imported with copyToRealm under updatePolicy and cache. The managed reference becomes a native
 * transport value, which realm_set_value writes before the allocator frees it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.RealmInterop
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

class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$2`(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {
    override fun invoke(realmValue: RealmAny) {
        // Any value that is not a RealmAny fails this cast with ClassCastException.
        val latestUser = ((realmValue) as RealmAny).asRealmObject(BaseRealmObject::class)
        obj.checkValid()
        // A managed object must come from the same realm version; an unmanaged one is imported first
        val user = latestUser.realmObjectReference?.let { o ->
            val ref = obj.owner
            // Owners are compared as references. For example, an object read in another realm
            // context does not match obj.owner, so this throws and nothing is written or imported.
            if (o.owner != ref) {
                throw IllegalArgumentException(
                    """Cannot import an outdated object. Use findLatest(object) to find an
up-to-date version of the object in the given context before importing
it."""
                )
            }
            latestUser
        } ?: copyToRealm(
            obj.mediator,
            obj.owner.asValidLiveRealmReference(),
            latestUser,
            updatePolicy,
            cache
        )
        val managedReference = user.realmObjectReference
        val c = JvmMemTrackingAllocator()
        try {
            val rValue = c.realmObjectTransport(managedReference).value
            // realm_set_value takes a raw long address, and it is read here through
            // LongPointerWrapper. Any other pointer type fails this cast with ClassCastException.
            val objectPtr = (obj.objectPointer as LongPointerWrapper).ptr
            RealmInterop
            realmcJNI.realm_set_value(objectPtr, key, realm_value_t.getCPtr(rValue), rValue, false)

            Unit
        } finally {
            // Freeing in finally releases the native value even when the write throws.
            c.free()
        }
    }
}
