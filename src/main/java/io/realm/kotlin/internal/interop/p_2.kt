package io.realm.kotlin.internal.interop

/** Gives a new native value struct to fill. */
interface p_2 {
    fun a(): realm_value_t
}
