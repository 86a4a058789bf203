@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lordazo.features.chat.data.local.model

import Pi.l_2
import com.google.common.collect.l6_2
import app.version.b_2
import io.realm.kotlin.internal.interop.realmcJNI
import app.realm.unmanaged.C_2
import app.realm.unmanaged.d0_2
import app.realm.unmanaged.l0_2
import wg.a_2
import wg.d_2

// Stores the object held by the value as a link, importing it first when it is not managed yet.
class MemberLinkSetterA(
    private val obj: d0_2,
    private val key: Long,
    private val updatePolicy: b_2,
    private val cache: MutableMap<Any?, Any?>
) : (d_2) -> Unit {
    override fun invoke(realmValue: d_2) {
        // Throws ClassCastException unless the value is a C_2.
        var realmObject = (realmValue as C_2).k(a_2::class)
        obj.a()
        val mediator = obj.d
        val owner = obj.c
        val managedRealmObject = l_2.G(realmObject)
        if (managedRealmObject != null) {
            // A managed object whose c differs from this object's owner is rejected with
            // IllegalArgumentException, so nothing is linked across owners.
            if (managedRealmObject.c != owner) {
                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
            }
        } else {
            realmObject = l0_2.a(mediator, owner.o(), realmObject, updatePolicy, cache)
        }
        // Read again after the branch, since realmObject may now be the imported copy.
        val newRealmObject = l_2.G(realmObject)
        val scope = l6_2(20)
        val linkValue = scope.A(newRealmObject)
        realmcJNI.realm_set_value(obj.e.ptr, key, linkValue.a, linkValue, false)
        scope.m()
    }
}
