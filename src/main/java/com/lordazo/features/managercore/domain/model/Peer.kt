/*
 * Org-chart node linked to its parent by id, with an expansion flag; level gives its depth within
 * a list.
 */
package com.lordazo.features.managercore.domain.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Peer(
    val id: String,
    val parent: String,
    val name: String,
    val assignmentName: String,
    val period: String,
    val type: String,
    val profilePicUrl: String,
    val profilePicBase64: String = "",
    var isExpanded: Boolean = false
) {
    companion object {
        /**
         * Walks parent ids upward. A peer whose parent is not listed gets 0, and that peer's child
         * gets 1.
         */
        fun level(peer: Peer, peers: List<Peer>): Int {
            val parent = peers.find { it.id == peer.parent }
            return if (parent != null) {
                level(parent, peers) + 1
            } else {
                0
            }
        }
    }
}
