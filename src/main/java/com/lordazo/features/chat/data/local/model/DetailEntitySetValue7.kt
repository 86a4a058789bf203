package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.v_2
import app.util2.CommonHelpers
import app.realm.unmanaged.LinkTarget
import app.realm.unmanaged.RealmObjectValue
import app.version.ObjectImportContext
import types.RealmScope

// Fills the list stored under the property with the elements of the captured value.
class DetailEntitySetValue7(
    private val obj: LinkTarget,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: ObjectImportContext,
    private val cache: Map<*, *>
) : (RealmScope) -> Any? {

    /**
     * The argument is ignored. Elements come from the captured value, which must be a
     * RealmObjectValue or the cast throws.
     */
    override fun invoke(realmValue: RealmScope): Any? {
        val objectPointer = obj.objectPointer
        val wrapper = v_2.n(key, objectPointer)
        v_2.k(wrapper)
        val target = obj
        // Elements are added starting at index 0, and the result of that call is returned.
        return CommonHelpers.createRealmAccessor(target.mediator, target.owner, wrapper, false, false).insertAll(
            0,
            (value as RealmObjectValue).asList(),
            updatePolicy,
            cache
        )
    }
}
