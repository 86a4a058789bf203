/*
 * Extension type and limit range; the defaults are DO_NOT_SHOW with limits 0 to 1.
 */
package com.lordazo.features.core.domain.model

import app.types.TimeDisplayMode

data class ApprovedExtension(

    val type: String = TimeDisplayMode.DO_NOT_SHOW.value,
    val limitStart: Int = 0,
    val limitEnd: Int = 1,

    )
