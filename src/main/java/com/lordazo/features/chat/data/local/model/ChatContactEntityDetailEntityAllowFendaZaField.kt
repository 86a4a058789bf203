/*
 * Gives untyped get and set access to the Boolean allowFendaZa of ChatContactEntity.DetailEntity
 * through a mutable property reference object.
 */
package com.lordazo.features.chat.data.local.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ChatContactEntityDetailEntityAllowFendaZaField : MutablePropertyReference1Impl(
    ChatContactEntity.DetailEntity::class.java,
    "allowFendaZa",
    "getAllowFendaZa()Z",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as ChatContactEntity.DetailEntity).allowFendaZa
    }

    /**
     * A null value or a receiver that is not a DetailEntity fails its cast, and nothing is
     * assigned.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ChatContactEntity.DetailEntity).allowFendaZa = value as Boolean
    }

}
