/*
 * Declares the appraisal data operations as suspending calls that return domain models, so callers
 * never see remote response types. Reads take an id or a query string, and writes take one
 * AppraisalRequest body.
 */
package com.lordazo.features.appraisal.data

import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * The appraisal use cases' one data source. Every member suspends; implementations turn the
 * remote responses into these domain models.
 */
interface AppraisalRepository {
    /**
     * The query type string is passed through to the implementation as given.
     */
    suspend fun getAppraisals(clientManagerQueryType: String): Appraisal

    suspend fun getAppraisal(id: String): Appraisal.AppraisalItem

    suspend fun getAppraisalApprovalDetails(appraisalId: String): List<ApproverLevel>

    suspend fun approveRejectAppraisal(body: AppraisalRequest): Appraisal.AppraisalItem

    suspend fun getAssignmentsPopup(queryString: String): AssignmentPopup

    /**
     * The submit and update calls for a 360 appraisal return lists of items, while the peers
     * update returns a single item.
     */
    suspend fun submitThreeSixtyAppraisal(body: AppraisalRequest): List<Appraisal.AppraisalItem>

    suspend fun updateThreeSixtyAppraisal(body: AppraisalRequest): List<Appraisal.AppraisalItem>

    suspend fun updateThreeSixtyForPeersAppraisal(body: AppraisalRequest): Appraisal.AppraisalItem
}
