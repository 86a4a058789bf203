/*
 * Links one Realm object, wrapped in a RealmAny, into the property at key on a managed target
 * object. Once the target is confirmed valid, a managed value must share the target's owner, and
 * an unmanaged value is first copied into that realm using the given update policy and cache. The
 * managed reference is then packed into a native realm_value_t from a tracking allocator and
 * written with realm_set_value. The allocator is freed whether or not the write succeeds.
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

class ChatRoomEntitySpecialSetValue6(
    private val target: RealmObjectReference<*>,
    private val key: Long,
    private val updatePolicy: UpdatePolicy,
    private val cache: MutableMap<BaseRealmObject, BaseRealmObject>,
) : (RealmAny) -> Unit {

    override fun invoke(realmValue: RealmAny) {
        // This is a var because an unmanaged object is replaced below by its managed copy.
        var value: BaseRealmObject = realmValue.asRealmObject(BaseRealmObject::class)

        target.checkValid()

        val mediator = target.mediator
        val owner = target.owner
        val link: RealmObjectReference<*>? = value.realmObjectReference
        if (link != null) {
            // A managed object whose owner differs from the target's is refused, and the message
            // tells callers to use findLatest.
            if (link.owner != owner) {
                throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                    "up-to-date version of the object in the given context before importing\n" +
                    "it."
                )
            }
        } else {
            // Unmanaged objects are imported into the owning realm first.
            value = copyToRealm(
                mediator,
                owner.asValidLiveRealmReference(),
                value,
                updatePolicy,
                cache,
            )
        }

        val allocator = JvmMemTrackingAllocator()
        try {
            // By this point value is managed, so its reference is non-null when it is wrapped as a
            // link.
            val linkValue: realm_value_t = allocator.realmObjectTransport(value.realmObjectReference).value
            val objectPtr = (target.objectPointer as LongPointerWrapper).ptr
            // Static read kept ahead of the native call.
            RealmInterop
            realmcJNI.realm_set_value(
                objectPtr,
                key,
                realm_value_t.getCPtr(linkValue),
                linkValue,
                false,
            )
        } finally {
            // Releases the native memory held for linkValue, and runs even when realm_set_value
            // throws.
            allocator.free()
        }
    }
}
