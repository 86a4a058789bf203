package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.v_2
import app.util2.CommonHelpers
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.UpdatePolicy
import types.RealmScope

// Fills the list stored under the property with the elements of the captured value.
class DetailEntitySetValue7(
    private val obj: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>
) : (RealmScope) -> Any? {

    /**
     * The argument is ignored. Elements come from the captured value, which must be a
     * RealmAny or the cast throws.
     */
    override fun invoke(realmValue: RealmScope): Any? {
        val objectPointer = obj.objectPointer
        val wrapper = v_2.n(key, objectPointer)
        v_2.k(wrapper)
        val target = obj
        // Elements are added starting at index 0, and the result of that call is returned.
        return CommonHelpers.createRealmAccessor(target.mediator, target.owner, wrapper, false, false).insertAll(
            0,
            (value as RealmAny).asList(),
            updatePolicy,
            cache
        )
    }
}
