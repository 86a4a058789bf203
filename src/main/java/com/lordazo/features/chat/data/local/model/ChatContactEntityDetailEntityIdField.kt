/*
 * Gives untyped get and set access to the String id of ChatContactEntity.DetailEntity through a
 * mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityIdField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).id
    }

    /**
     * Writes id directly, and a null value fails the String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).id = value as String
    }

}
