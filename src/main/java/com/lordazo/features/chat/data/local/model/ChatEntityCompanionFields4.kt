/*
 * Reads and writes the Boolean hasFetchedRemoteData of ChatEntity through a mutable property
 * reference. The Z in the descriptor is the JVM boolean return type.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatEntityCompanionFields4 : MutablePropertyReference1Impl(ChatEntity::class.java, "hasFetchedRemoteData", "getHasFetchedRemoteData()Z", 0) {
    override fun get(receiver: Any?): Any? = (receiver as ChatEntity).hasFetchedRemoteData
    /**
     * The boxed Boolean is unboxed on assignment, so a null value makes the cast throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatEntity).hasFetchedRemoteData = value as Boolean
    }
}
