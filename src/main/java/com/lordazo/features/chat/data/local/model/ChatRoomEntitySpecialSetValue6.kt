@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import com.google.common.collect.l6_2
import io.realm.kotlin.internal.interop.N_2
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.ObjectImporter
import realmhelpers.getLinkTarget
import app.version.ObjectImportContext
import realmtypes.RealmLinkedObject
import realmtypes.RealmScope

/**
 * Writes one object link into field `key` of `target`; runs as a callback that receives the realm
 * scope.
 */
class ChatRoomEntitySpecialSetValue6(
    private val target: LinkTarget,
    private val key: Long,
    private val updatePolicy: ObjectImportContext,
    private val cache: Map<*, *>,
) : (RealmScope) -> Unit {

    override fun invoke(realmValue: RealmScope) {
        var value: RealmLinkedObject = realmValue.asRealmObject(RealmLinkedObject::class)

        // Validity is checked before mediator and owner are read, so an invalid target throws
        // before any import happens.
        target.checkValid()

        val mediator = target.mediator
        val owner = target.owner
        val link: LinkTarget? = getLinkTarget(value)
        if (link != null) {
            // A managed object must come from this same owner; otherwise this throws and nothing
            // is written.
            if (link.owner != owner) {
                throw IllegalArgumentException(
                    "Cannot import an outdated object. Use findLatest(object) to find an\n" +
                    "up-to-date version of the object in the given context before importing\n" +
                    "it."
                )
            }
        } else {
            // Unmanaged objects are imported into the owning realm first.
            value = ObjectImporter.importObject(
                mediator,
                owner.asLiveReference(),
                value,
                updatePolicy,
                cache,
            )
        }

        val allocator = l6_2(20)
        // The link is read from `value` after the import, so an unmanaged input ends up linked
        // through its imported copy.
        val linkValue: realm_value_t = allocator.A(getLinkTarget(value))
        val objectPtr = target.objectPointer.ptr
        // Static read kept ahead of the native call.
        N_2.a
        realmcJNI.realm_set_value(
            objectPtr,
            key,
            linkValue.a,
            linkValue,
            false,
        )
        // Reached only after realm_set_value returns; if the native call throws, this line is
        // skipped.
        allocator.m()
    }
}
