/*
 * Calls the view model's unread-items use case and stores its untyped result in resultRef for
 * LoadUnreadItemsState to publish.
 */
package app.payslip.ui

class FetchUnreadItems constructor(
    private val resultRef: kotlin.jvm.internal.Ref.ObjectRef<kotlin.Any?>,
    private val viewModel: app.payslip.ui.PayslipViewModel,
) {
    suspend fun run() {
        val getUnreadItemsUseCase = viewModel.getUnreadItemsUseCase
        val unreadStaff = getUnreadItemsUseCase.invoke()
        resultRef.element = unreadStaff
    }
}
