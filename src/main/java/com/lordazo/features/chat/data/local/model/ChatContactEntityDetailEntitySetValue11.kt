/*
 * Fills a list column of a managed object from the list held in the value captured at
 * construction. invoke gets the column's native list from the key and object pointer, wraps it as
 * a managed list, and inserts the captured elements with the stored update policy and cache. It
 * returns insertAll's result.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.v_2
import kotlin.jvm.functions.Function1
import realmcollections.CollectionInserts
import realmlists.ListOperators
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.UpdatePolicy
import realmtypes.RealmScope

public class ChatContactEntityDetailEntitySetValue11(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<Any?, Any?>
) : Function1<RealmScope, Any?> {
  override fun invoke(realmValue: RealmScope): Any? {
    val listPointer = v_2.n(key, obj.objectPointer)
    v_2.k(listPointer)
    val managed = ListOperators.create(obj.mediator, obj.owner, listPointer, false, false)
    // The captured value must be both a RealmScope and a RealmAny holding a list, or a cast throws
    // before any insertion.
    val unmanaged = ((value as RealmScope) as RealmAny).asList()
    // Index 0 places the new elements ahead of any already in the list, so inserting [a, b] into
    // an empty list yields [a, b].
    val result = CollectionInserts.insertAll(managed, 0, unmanaged, updatePolicy, cache)
    return result
  }
}
