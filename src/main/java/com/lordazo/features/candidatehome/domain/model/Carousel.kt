/*
 * Holds one carousel entry; Parcelize generates its Parcelable code, so instances can be put into
 * a Bundle or Intent.
 */
package com.lordazo.features.candidatehome.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Carousel(
    val id: String,
    val bannerPictureUrl: String,
    val carouselTitle: String,
    val carouselDescription: String,
    val jobPostingId: String
) : Parcelable
