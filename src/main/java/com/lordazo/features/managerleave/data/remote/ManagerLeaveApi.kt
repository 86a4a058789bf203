package com.lordazo.features.managerleave.data.remote

import Ak.a_2
import Ak.f_2
import Ak.o_2
import Ak.t_2
import com.lordazo.features.core.data.remote.model.LeaveResponse
import com.lordazo.features.core.domain.model.RerouteRequest
import kotlinx.coroutines.Deferred

interface ManagerLeaveApi {
    @f_2("leave")
    fun getLeaves(@t_2("clientManagerQueryType") queryType: String, @t_2("queryString") queryString: String): Deferred<List<LeaveResponse>>

    @o_2("leave/approve")
    fun postApproveRejectLeave(@a_2 body: Map<String, @JvmSuppressWildcards Any>): Deferred<LeaveResponse>

    @o_2("leave/reRoute")
    fun postRerouteLeave(@a_2 body: RerouteRequest): Deferred<Map<String, Any>>
}
