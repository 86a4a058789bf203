/*
 * Groups associates under one shift day id; the associate list is reassignable.
 */
package com.lordazo.features.quararix.domain.model

data class ManagerAssociates(
    val shiftDayId:String,
    var associates: List<Associate>
)
