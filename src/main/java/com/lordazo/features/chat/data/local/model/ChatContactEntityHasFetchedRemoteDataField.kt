/*
 * Gives untyped get and set access to the Boolean hasFetchedRemoteData of ChatContactEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityHasFetchedRemoteDataField : MutablePropertyReference1Impl(
    ChatContactEntity::class.java,
    "hasFetchedRemoteData",
    "getHasFetchedRemoteData()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity).hasFetchedRemoteData
    }

    /**
     * A null value fails the Boolean cast, so the flag can only be set to true or false.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity).hasFetchedRemoteData = value as Boolean
    }

}
