package com.google.common.util.concurrent

import io.radar.sdk.Radar.RadarStatus
import io.radar.sdk.model.RadarAddress

/**
 * [kind] selects the behavior, and [value] holds the value it works on: kind 18 starts with the set of native
 * values to release later, kind 8 holds the (status, addresses) function that a geocode result
 * goes to.
 */
class KindedValue {
    @JvmField
    val kind: Int

    @JvmField
    var value: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        if (kind == 18) {
            value = LinkedHashSet<Any?>()
        }
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        this.value = value
    }

    fun deliverGeocode(status: RadarStatus, addresses: Array<RadarAddress>?) {
        (value as Function2<RadarStatus, Array<RadarAddress>?, Any?>).invoke(status, addresses)
    }
}
