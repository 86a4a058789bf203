/*
 * Exposes DetailEntity's primary key as a mutable property reference; it names the same id
 * property and getter signature as the id field object, so both read and write one value.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityPrimaryKeyField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).id
    }

    /**
     * Setting through this object changes the same id that the id field object returns.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).id = value as String
    }

}
