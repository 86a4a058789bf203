/*
 * Wraps a single ClaimConf under the claimConfiguration property name.
 */
package com.lordazo.features.jaldelio.domain.model

data class ClaimConfiguration(
    val claimConfiguration: ClaimConf,
)
