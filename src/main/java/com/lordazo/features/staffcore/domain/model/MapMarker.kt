/*
 * Immutable pairing of a title, a Google Maps LatLng position and an Int pinDrawable value.
 */
package com.lordazo.features.staffcore.domain.model

import com.google.android.gms.maps.model.LatLng

data class MapMarker(
    val title: String,
    val latLng: LatLng,
    val pinDrawable: Int
)
