/*
 * Exposes ChatContactEntity's primary key as a mutable property reference that names the same id
 * property and getter signature as the id field object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityPrimaryKeyField : MutablePropertyReference1Impl(
    ChatContactEntity::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity).id
    }

    /**
     * Writing here changes the same id that the id field object reads.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity).id = value as String
    }

}
