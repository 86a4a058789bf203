/*
 * Gives untyped get and set access to the String lastUpdateDate of ChatContactEntity through a
 * mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityLastUpdateDateField : MutablePropertyReference1Impl(
    ChatContactEntity::class.java,
    "lastUpdateDate",
    "getLastUpdateDate()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity).lastUpdateDate
    }

    /**
     * The value is stored exactly as given, and a null value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity).lastUpdateDate = value as String
    }

}
