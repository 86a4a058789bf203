package com.google.common.util.concurrent

import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarAddress

/**
 * a selects the behavior, and b holds the value it works on: kind 18 starts with the set of native
 * values to release later, kind 8 holds the (status, addresses) function that a geocode result
 * goes to.
 */
class A_2 {
    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    constructor(kind: Int) {
        a = kind
        if (kind == 18) {
            b = LinkedHashSet<Any?>()
        }
    }

    constructor(kind: Int, value: Any?) {
        a = kind
        b = value
    }

    fun z(status: RadarStatus, addresses: Array<RadarAddress>?) {
        (b as Function2<RadarStatus, Array<RadarAddress>?, Any?>).invoke(status, addresses)
    }
}
