/*
 * Refills one property of obj. key and obj.e go through v_2.n to give a pointer, which v_2.k
 * receives before ScreenCalls.K wraps it with obj.d and obj.c. I5.LoadingLook.I gets that
 * accessor, index 0 and value's g() result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import Ng.ScreenCalls
import app.version.b_2
import io.realm.kotlin.internal.interop.v_2
import app.realm.unmanaged.C_2
import app.realm.unmanaged.d0_2
import wg.d_2

// Clears the list property and inserts the value's elements from the start.
class MemberLinkSetterD(
    private val obj: d0_2,
    private val key: Long,
    private val value: Any?,
    private val updatePolicy: b_2,
    private val cache: MutableMap<Any?, Any?>
) : (d_2) -> Any? {
    override fun invoke(realmValue: d_2): Any? {
        val updatedListPropertyPointer = v_2.n(key, obj.e)
        v_2.k(updatedListPropertyPointer)
        val listAccessor = ScreenCalls.K(obj.d, obj.c, updatedListPropertyPointer, false, false)
        // value is cast only after v_2.k has run, so a null or non-C_2 value fails after that
        // call; the result of I5.LoadingLook.I is passed back unchanged.
        return I5.LoadingLook.I(listAccessor, 0, (value as C_2).g(), updatePolicy, cache)
    }
}
