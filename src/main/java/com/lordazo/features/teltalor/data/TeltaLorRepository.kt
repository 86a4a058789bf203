/*
 * Declares suspending operations for clients, staff, client templates, shift assignment, bank data
 * and assignments; two of them return an unparsed OkHttp ResponseBody instead of models.
 */
package com.lordazo.features.teltalor.data

import okhttp3.ResponseBody
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.teltalor.domain.model.ClientTemplateList
import com.lordazo.features.teltalor.domain.model.MyAssociate
import com.lordazo.features.quararix.domain.model.ManagerAssignShift
import com.lordazo.features.staffcore.domain.model.Assignment
import com.lordazo.features.staffprofile.domain.model.AssociateRequest
import com.lordazo.features.staffprofile.domain.model.StaffProfile

interface TeltaLorRepository {
    suspend fun getClients(): List<ClientTemplateList>
    suspend fun getStaffs(): List<MyAssociate>
    /**
     * Callers must read and close this unparsed ResponseBody, as OkHttp requires, to free the
     * connection.
     */
    suspend fun getClientTemplates(clientId: String): ResponseBody
    suspend fun createStaff(body: AssociateRequest): StaffProfile
    /**
     * The untyped map body leaves key names and value types unchecked at compile time.
     */
    suspend fun assignShiftToStaff(body: Map<String, Any>): ManagerAssignShift
    suspend fun getBankData(country: String): List<Bank>
    suspend fun getExistingAssignments(): List<Assignment>
    /**
     * Unlike getExistingAssignments, this returns ResponseBody rather than a List<Assignment>.
     */
    suspend fun getRawExistingAssignments(): ResponseBody
    suspend fun getStaffAssignments(staffId: String): List<Assignment>
}
