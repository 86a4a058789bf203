/*
 * Domain model in which a Form wraps a list of FormList entries. Each entry holds its status,
 * creator name, approval and rejection records and the ids of the next approvers.
 */
package com.lordazo.features.form.domain.model

data class Form(
    val formResponseList: List<FormList>
) {
    data class FormList(
        val id: String,
        val title: String,
        val status: String,
        val createdTime: String,
        val userName: String,
        val approved: List<Approved>,
        val rejected: List<Rejected>,
        val nextApprovers: List<String>
    ) {
        /**
         * True only while both lists are empty. A single Approved or Rejected record makes this
         * return false, whatever status says.
         */
        fun isEditable(): Boolean = approved.isEmpty() && rejected.isEmpty()

        data class Approved(
            val approverId: String,
            val approveTime: String
        )

        data class Rejected(
            val rejecterId: String,
            val rejectTime: String
        )
    }
}
