/*
 * Refills one property of obj. v_2.m turns key and obj.e into a pointer and v_2.c is called on it.
 * Pi.d_2.O wraps the pointer with obj.d and obj.c, and ScreenBuilders.L0 then gets that accessor,
 * value's d() result, updatePolicy and cache.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import Lg.ScreenBuilders
import app.version.b_2
import io.realm.kotlin.internal.interop.v_2
import app.realm.unmanaged.C_2
import app.realm.unmanaged.d0_2
import wg.d_2

// Clears the collection property and fills it with the value's entries.
class MemberObjectSetterA(
    private val obj: d0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: b_2,
    private val cache: MutableMap<Any?, Any?>
) : (d_2) -> Unit {
    override fun invoke(realmValue: d_2) {
        val updatedListPropertyPointer = v_2.m(key, obj.e)
        v_2.c(updatedListPropertyPointer)
        val setAccessor = Pi.d_2.O(obj.d, obj.c, updatedListPropertyPointer, false, false)
        // Cast after v_2.c has already run, so a null or non-C_2 value throws only after that
        // call.
        ScreenBuilders.L0(setAccessor, (value as C_2).d(), updatePolicy, cache)
    }
}
