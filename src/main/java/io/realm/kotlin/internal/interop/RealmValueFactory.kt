package io.realm.kotlin.internal.interop

/** Gives a new native value struct to fill. */
interface RealmValueFactory {
    fun a(): realm_value_t
}
