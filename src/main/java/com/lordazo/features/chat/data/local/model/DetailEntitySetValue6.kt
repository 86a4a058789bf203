/*
 * Stores a link from the target's column to the object held in a RealmAny. An unmanaged object is
 * copied into the target's realm under the given update policy, and a managed one must share the
 * target's owner. The managed reference is then packed into a temporary native value for the core
 * set call.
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

// Links the property to the value's object, importing it first when it is not managed yet.
class DetailEntitySetValue6(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>
) : (RealmAny) -> Unit {

    /**
     * The linked object comes from the argument, not a captured value. Anything other than a
     * RealmAny fails the cast.
     */
    override fun invoke(realmValue: RealmAny) {
        val target = obj
        val propertyKey = key
        // asRealmObject throws if the RealmAny holds something other than an object.
        var realmLinkedObject = (realmValue as RealmAny).asRealmObject(BaseRealmObject::class)
        val policy = updatePolicy
        val objectCache = cache
        // Throws if the target object is no longer valid, before any import or write is attempted.
        target.checkValid()
        val mediator = target.mediator
        val owner = target.owner
        val existingReference = realmLinkedObject.realmObjectReference
        if (existingReference != null) {
            // A managed object tied to a different owner is rejected; one with the same owner is
            // linked as it is, without a copy.
            if (existingReference.owner != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // The shared cache goes along with the copy so that copies made earlier in the same
            // import can be reused.
            realmLinkedObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmLinkedObject, policy, objectCache)
        }
        val managedReference = realmLinkedObject.realmObjectReference
        // The allocator owns the temporary native struct, and the finally block frees it even when
        // the set call throws.
        val allocator = JvmMemTrackingAllocator()
        try {
            val linkValue = allocator.realmObjectTransport(managedReference).value
            val objectPointer = (target.objectPointer as LongPointerWrapper).ptr
            val interopConstant = RealmInterop
            realmcJNI.realm_set_value(objectPointer, propertyKey, realm_value_t.getCPtr(linkValue), linkValue, false)
        } finally {
            allocator.free()
        }
    }
}
