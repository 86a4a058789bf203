/*
 * Fills a dictionary column of a managed object from the dictionary held in the value captured at
 * construction. invoke gets the column's native dictionary from the key and object pointer and
 * wraps it through ManagedObjectFactory. It then puts every captured entry using the stored update
 * policy and cache.
 */
package com.lordazo.features.chat.data.local.model

import io.realm.kotlin.internal.interop.v_2
import kotlin.jvm.functions.Function1
import realmdictionaries.DictionaryOperators
import realmhelpers.ManagedObjectFactory
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.UpdatePolicy
import realmtypes.RealmScope

public class ChatContactEntityDetailEntitySetValue12(
  private val obj: RealmObjectReference<*>,
  private val key: Long,
  private val value: Any?,
  private val updatePolicy: UpdatePolicy,
  private val cache: MutableMap<Any?, Any?>
) : Function1<RealmScope, Unit> {
  override fun invoke(realmValue: RealmScope): Unit {
    val dictionaryPointer = v_2.m(key, obj.objectPointer)
    v_2.c(dictionaryPointer)
    val managed = ManagedObjectFactory.createDictionaryOperator(obj.mediator, obj.owner, dictionaryPointer, false, false)
    // The captured value must be a RealmScope and a RealmAny holding a dictionary; otherwise a
    // cast throws after the dictionary pointer has already been obtained.
    val unmanaged = ((value as RealmScope) as RealmAny).asDictionary()
    // Unlike the list version, invoke returns Unit, so no result from putAll reaches the caller.
    DictionaryOperators.putAll(managed, unmanaged, updatePolicy, cache)
  }
}
