/*
 * Gives untyped get and set access to the contacts list of ChatContactEntity through a mutable
 * property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl
import io.realm.kotlin.types.RealmList

internal object ChatContactEntityContactsField : MutablePropertyReference1Impl(
    ChatContactEntity::class.java,
    "contacts",
    "getContacts()Lio/realm/kotlin/types/RealmList;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity).contacts
    }

    /**
     * The unchecked cast only checks that the value is a RealmList; its element type is not
     * verified at this point.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity).contacts = value as RealmList<ChatContactEntity.DetailEntity>
    }

}
