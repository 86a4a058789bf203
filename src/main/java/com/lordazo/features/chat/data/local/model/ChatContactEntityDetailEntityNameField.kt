/*
 * Gives untyped get and set access to the String name of ChatContactEntity.DetailEntity through a
 * mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityNameField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "name",
    "getName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).name
    }

    /**
     * A null value or the wrong receiver type throws at the cast, before name is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).name = value as String
    }

}
