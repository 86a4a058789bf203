/*
 * Gives untyped get and set access to the String id of ChatContactEntity through a mutable
 * property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityIdField : MutablePropertyReference1Impl(
    ChatContactEntity::class.java,
    "id",
    "getId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity).id
    }

    /**
     * The receiver must be a ChatContactEntity and the value a non-null String.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity).id = value as String
    }

}
