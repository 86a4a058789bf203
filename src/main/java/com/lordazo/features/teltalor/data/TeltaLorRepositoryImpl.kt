/*
 * Fetches and submits staff, assignment, bank and client data through the injected TeltaLorApi,
 * awaiting each call and turning the returned objects into domain models with to-mapping
 * functions. The repository keeps no state besides webService, so its methods can be called in any
 * order, and since nothing here catches errors, any exception thrown by await reaches the caller.
 */
package com.lordazo.features.teltalor.data

import okhttp3.ResponseBody

import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.teltalor.data.remote.TeltaLorApi
import com.lordazo.features.teltalor.domain.model.ClientTemplateList
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

class TeltaLorRepositoryImpl(
    private val webService: TeltaLorApi
) : TeltaLorRepository {

    override suspend fun getStaffs(): List<MyAssociate> {
        val response = webService.getStaffs().await()
        // Each element is converted on its own, so an empty reply gives an empty list.
        return response.map { it.toMyAssociate() }
    }

    override suspend fun getExistingAssignments(): List<Assignment> {
        // Uses the same toAssignment conversion as getStaffAssignments, so both methods return
        // assignments of the same shape.
        val response = webService.getExistingAssignments().await()
        return response.map { it.toAssignment() }
    }

    /**
     * Unlike getExistingAssignments, the reply is returned as ResponseBody without mapping.
     */
    override suspend fun getRawExistingAssignments(): ResponseBody {
        return webService.getRawExistingAssignments().await()
    }

    override suspend fun getBankData(country: String): List<Bank> {
        // country goes to getBankData unchecked.
        val response = webService.getBankData(country).await()
        return response.map { it.toBank() }
    }

    override suspend fun getStaffAssignments(staffId: String): List<Assignment> {
        val response = webService.getStaffAssignments(staffId).await()
        return response.map { it.toAssignment() }
    }

    override suspend fun assignShiftToStaff(body: Map<String, Any>): ManagerAssignShift {
        // The body map is sent unchanged, so its keys and values must already match what
        // postAssignShift expects.
        val response = webService.postAssignShift(body).await()
        return response.toManagerAssignShift()
    }

    override suspend fun createStaff(body: AssociateRequest): StaffProfile {
        val response = webService.postAssociate(body).await()
        return response.toStaffProfile()
    }

    override suspend fun getClients(): List<ClientTemplateList> {
        val response = webService.getClients().await()
        return response.map { it.toClient() }
    }

    /**
     * Templates are returned as ResponseBody without mapping, unlike the client list.
     */
    override suspend fun getClientTemplates(clientId: String): ResponseBody {
        return webService.getClientTemplates(clientId).await()
    }
}
