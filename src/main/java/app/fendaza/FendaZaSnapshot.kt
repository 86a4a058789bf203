package app.fendaza

import app.attachment.SessionStore

internal class FendaZaSnapshot(
    viewModel: FendaZaRequestsViewModel,
    sharedPrefs: SessionStore,
) {
    val unreadItemsState = viewModel.unreadItemsState.value
    val swapRequestsState = viewModel.swapRequestsState.value
    val approvalState = viewModel.approvalState.value
    val currentPage = viewModel.pageCounter.intValue
    val swapRequests = sharedPrefs.availableRoles!!.toList()
    val staffId = sharedPrefs.activeRole
    val isManager = sharedPrefs.isCandidateRole()
    val isEnabled = sharedPrefs.hasChatModule()
}
