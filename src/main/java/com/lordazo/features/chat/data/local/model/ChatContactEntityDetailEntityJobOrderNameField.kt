/*
 * Gives untyped get and set access to the String jobOrderName of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityJobOrderNameField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "jobOrderName",
    "getJobOrderName()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).jobOrderName
    }

    /**
     * The receiver must be a DetailEntity and the value a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).jobOrderName = value as String
    }

}
