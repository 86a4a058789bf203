/*
 * Implements AppraisalRepository on top of AppraisalApi. The API is its only state, so it keeps no
 * cache and no call depends on an earlier one. Each call makes a new request, suspends in await
 * until it finishes, and then converts the result with a to… mapper.
 */
package com.lordazo.features.appraisal.data

import com.lordazo.features.appraisal.data.remote.AppraisalApi
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.appraisal.domain.model.AppraisalRequest
import com.lordazo.features.appraisal.domain.model.AssignmentPopup
import com.lordazo.features.core.domain.model.ApproverLevel

/**
 * Each method awaits one AppraisalApi call and maps the response to a domain model. Nothing is
 * caught here, so a failed call reaches the caller.
 */
class AppraisalRepositoryImpl(private val webService: AppraisalApi) : AppraisalRepository {

    /**
     * The query type goes to the API unchanged, and the whole response is turned into one
     * Appraisal.
     */
    override suspend fun getAppraisals(clientManagerQueryType: String): Appraisal {
        return webService.getAppraisals(clientManagerQueryType).await().toAppraisal()
    }

    override suspend fun getAppraisal(id: String): Appraisal.AppraisalItem {
        return webService.getAppraisal(id).await().toAppraisalItem()
    }

    override suspend fun getAppraisalApprovalDetails(appraisalId: String): List<ApproverLevel> {
        // map converts each approver level in the order it was received, and an empty response
        // gives an empty list.
        return webService.getAppraisalApprovalDetails(appraisalId).await().map { it.toApproverLevel() }
    }

    /**
     * The decision is sent as a post, and the single item in the reply is mapped back.
     */
    override suspend fun approveRejectAppraisal(body: AppraisalRequest): Appraisal.AppraisalItem {
        return webService.postApproveRejectAppraisal(body).await().toAppraisalItem()
    }

    override suspend fun getAssignmentsPopup(queryString: String): AssignmentPopup {
        return webService.getAssignmentsPopup(queryString).await().toAssignmentPopup()
    }

    /**
     * A new 360 appraisal is sent as a post and an update as a put. In both, every returned item
     * is mapped and the order is kept.
     */
    override suspend fun submitThreeSixtyAppraisal(body: AppraisalRequest): List<Appraisal.AppraisalItem> {
        return webService.postThreeSixtyAppraisal(body).await().map { it.toAppraisalItem() }
    }

    override suspend fun updateThreeSixtyAppraisal(body: AppraisalRequest): List<Appraisal.AppraisalItem> {
        return webService.putThreeSixtyAppraisal(body).await().map { it.toAppraisalItem() }
    }

    /**
     * The peers update is a put whose reply is one item rather than a list.
     */
    override suspend fun updateThreeSixtyForPeersAppraisal(body: AppraisalRequest): Appraisal.AppraisalItem {
        return webService.putThreeSixtyForPeersAppraisal(body).await().toAppraisalItem()
    }
}
