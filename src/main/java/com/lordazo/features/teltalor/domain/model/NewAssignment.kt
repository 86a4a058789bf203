/*
 * Mutable draft of an assignment: client and template can be replaced, and manager ids are held in
 * a set, so duplicates collapse.
 */
package com.lordazo.features.teltalor.domain.model

import java.util.UUID

data class NewAssignment(
    val id: String = UUID.randomUUID().toString(),
    var client: ClientTemplateList = ClientTemplateList(),
    var template: MutableMap<String, Any?> = mutableMapOf(),
    val selectedManagerIds: MutableSet<String> = mutableSetOf()
)
