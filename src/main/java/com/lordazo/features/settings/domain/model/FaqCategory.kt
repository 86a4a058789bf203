/*
 * Groups FAQs under one title, with a random default id and a mutable expanded flag.
 */
package com.lordazo.features.settings.domain.model

import java.util.UUID

data class FaqCategory(
    val id: String = UUID.randomUUID().toString(),
    val category: String,
    val faqs: List<Faq>,
    var isExpanded: Boolean = true
)
