/*
 * Fills a list property, found by key on the target object, from the list held in the value field.
 * A list accessor is built over the property's native pointer, then all elements are added with
 * the given update policy and cache.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.v_2
import io.realm.kotlin.internal.RealmObjectReference
import realmlistops.addElements
import realmlists.createRealmAccessor
import io.realm.kotlin.UpdatePolicy
import realmtypes.RealmScope

class ChatRoomEntitySpecialSetValue7(
    private val target: RealmObjectReference<*>,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: UpdatePolicy,
    private val cache: Map<*, *>,
) : (RealmScope) -> Any? {

    override fun invoke(realmValue: RealmScope): Any? {
        val collectionPointer = v_2.n(key, target.objectPointer)
        v_2.k(collectionPointer)
        val accessor = createRealmAccessor(
            target.mediator,
            target.owner,
            collectionPointer,
            false,
            false,
        )
        // Elements are inserted starting at index 0, and a value that is not a RealmScope fails
        // here with ClassCastException.
        return accessor.addElements(0, (value as RealmScope).asRealmList(), updatePolicy, cache)
    }
}
