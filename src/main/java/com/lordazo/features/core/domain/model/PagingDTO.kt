package com.lordazo.features.core.domain.model

/**
 * Results that come a page at a time, such as a chat room's messages.
 */
class PagingDTO {

    /**
     * The items loaded so far, oldest page first.
     */
    data class Content<T>(
        val items: List<T> = emptyList()
    )
}
