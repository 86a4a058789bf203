package app.claims

import com.lordazo.features.core.domain.model.Claim
import kotlin.jvm.internal.Ref
import app.types.ApprovalListFilter
import app.types.RequestStatus

suspend fun loadManagerClaims(
    managerClaims: Ref.ObjectRef<List<Claim>>,
    manager: ManagerClaimsViewModel,
    flatNameParam: String,
    id: String,
) {
        val claimsResponse = manager.managerGetClaimsUseCase(flatNameParam, id)
        // apply changes each returned claim in place, so the list holds the same objects, then
        // sorted by ClaimSubmitTimeComparator.
        managerClaims.element = claimsResponse.map {
            it.apply {
                // Any filter other than pending or approved is tagged as rejected.
                managerStatus = when (flatNameParam) {
                    ApprovalListFilter.PENDING.value -> RequestStatus.PENDING.value
                    ApprovalListFilter.APPROVED.value -> RequestStatus.APPROVED.value
                    else -> RequestStatus.REJECTED.value
                }
            }
        }.sortedWith(ClaimSubmitTimeComparator())
}
