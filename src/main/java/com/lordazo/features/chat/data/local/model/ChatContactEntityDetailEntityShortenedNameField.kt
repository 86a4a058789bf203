/*
 * Gives untyped get and set access to the String shortenedName of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityShortenedNameField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "shortenedName",
    "getShortenedName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).shortenedName
    }

    /**
     * The receiver must be a DetailEntity and the value a non-null String, or the cast throws
     * before shortenedName changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).shortenedName = value as String
    }

}
