/*
 * Describes one approval level: how many approvals it needs, its status and its managers, plus a
 * mutable title and an expanded flag.
 */
package com.lordazo.features.core.domain.model

data class ApproverLevel(
    val approverRequired: Int,
    var level: String,
    var managers: List<ApproverManager>,
    val status: String,
    var title: String = "",
    var isExpanded: Boolean = true,
)
{

    data class ApproverManager(
        val clientManagerName: String,
        val adminName: String,
        val email: String,
        val time: String,
        val action: String,
        var showAsPending: Boolean = false,
    )
    {
        /**
         * Prefers clientManagerName and falls back to adminName only when clientManagerName is
         * empty.
         */
        val name: String
            get() = if (clientManagerName.isEmpty()) adminName
            else clientManagerName
    }
}
