@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import accessors.AppIcons
import com.google.common.collect.l6_2
import io.realm.kotlin.internal.interop.N_2
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.ObjectImporter
import app.realm.unmanaged.RealmObjectValue
import app.version.ObjectImportContext
import types.RealmLinkedObject
import types.RealmScope

// Links the property to the value's object, importing it first when it is not managed yet.
class DetailEntitySetValue6(
    private val obj: LinkTarget,
    private val key: Long,
    private val updatePolicy: ObjectImportContext,
    private val cache: Map<*, *>
) : (RealmScope) -> Unit {

    /**
     * The linked object comes from the argument, not a captured value. Anything other than a
     * RealmObjectValue fails the cast.
     */
    override fun invoke(realmValue: RealmScope) {
        val target = obj
        val propertyKey = key
        var realmLinkedObject = (realmValue as RealmObjectValue).asObject(RealmLinkedObject::class)
        val policy = updatePolicy
        val objectCache = cache
        target.checkValid()
        val mediator = target.mediator
        val owner = target.owner
        val existingReference = AppIcons.objectReference(realmLinkedObject)
        if (existingReference != null) {
            // An already managed object is linked only if it shares the target's owner. Otherwise
            // nothing is imported or written.
            if (existingReference.owner != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            // An unmanaged object has no reference to link, so it is imported first using the
            // given policy and cache.
            realmLinkedObject = ObjectImporter.importObject(mediator, owner.realm(), realmLinkedObject, policy, objectCache)
        }
        // This is read again because the import above replaced realmLinkedObject.
        val managedReference = AppIcons.objectReference(realmLinkedObject)
        val allocator = l6_2(20)
        val linkValue = allocator.A(managedReference)
        val objectPointer = target.objectPointer.ptr
        val interopConstant = N_2.a
        realmcJNI.realm_set_value(objectPointer, propertyKey, linkValue.a, linkValue, false)
        allocator.m()
    }
}
