@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import com.google.common.collect.l6_2
import app.version.ObjectImportContext
import io.realm.kotlin.internal.interop.N_2
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.ObjectImporter
import app.realm.unmanaged.RealmObjectValue
import realmsupport.AppIcons
import realmvalue.RealmLinkedObject
import realmvalue.RealmScope

/**
 * Writes an object link into column `key` of obj, importing the value into obj's realm first when
 * it is not yet managed.
 */
class `ChatRoomEntity$DetailEntity$MemberEntity$special$$inlined$setValue$io_realm_kotlin_library$22`(
    private val obj: LinkTarget,
    private val key: Long,
    private val updatePolicy: ObjectImportContext,
    private val cache: Map<Any?, Any>
) : (RealmScope) -> Unit {
    override fun invoke(realmValue: RealmScope) {
        // Any value that is not a RealmObjectValue fails this cast with ClassCastException.
        val latestUser = ((realmValue) as RealmObjectValue).asRealmObject(RealmLinkedObject::class)
        // Validity is checked before obj.owner is read for the comparison below.
        obj.checkValid()
        // A managed object must come from the same realm version; an unmanaged one is imported first
        val user = AppIcons.objectReferenceOf(latestUser)?.let { o ->
            val ref = obj.owner
            if (o.owner != ref) {
                throw IllegalArgumentException(
                    """Cannot import an outdated object. Use findLatest(object) to find an
up-to-date version of the object in the given context before importing
it."""
                )
            }
            // With the same owner, the object is linked as is, with no import or copy.
            latestUser
        } ?: ObjectImporter.importObject(
            obj.mediator,
            obj.owner.liveReference(),
            latestUser,
            updatePolicy,
            cache
        )
        // This is read from `user`, not `latestUser`, so an imported object supplies its new
        // managed reference.
        val managedReference = AppIcons.objectReferenceOf(user)
        val c = l6_2(20)
        val rValue = c.A(managedReference)
        val objectPtr = obj.objectPointer.ptr
        N_2.a
        realmcJNI.realm_set_value(objectPtr, key, rValue.a, rValue, false)

        Unit
        c.m()
    }
}
