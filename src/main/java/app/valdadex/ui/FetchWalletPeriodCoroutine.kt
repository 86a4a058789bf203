/*
 * Loads the wallet balance for the selected period tab and publishes it in walletState. Tab 0
 * requests no period. Any other tab reformats its label twice to get integer month and year
 * values. The use case runs on the IO dispatcher, and any throwable, including a parse failure, is
 * handed to ErrorHandler with walletState.
 */
package app.valdadex.ui

import errors.ErrorHandler
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchWalletPeriodCoroutine(viewModel: ValdaDexViewModel)  {
    val localSelectedTab = viewModel.selectedTab
    val localSelectedPeriodLabel = viewModel.selectedPeriodLabel
    try {
        var fromDate : Int? = null;
        var toDate : Int? = null;

        // Tab 0 sends null for both month and year.
        if (localSelectedTab.intValue == 0) {
            fromDate = null;
            toDate = null;
        } else {
            // The label is picked by tab index, and toInt throws if the reformatted text is not
            // numeric; the catch below handles that.
            fromDate = DateTimeUtils.reformatDate(
                date = "${(localSelectedPeriodLabel.value)[localSelectedTab.intValue]}",
                fromFormat = "",
                toFormat = ""
            ).toInt()

            toDate = DateTimeUtils.reformatDate(
                date = "${(localSelectedPeriodLabel.value)[localSelectedTab.intValue]}",
                fromFormat = "",
                toFormat = ""
            ).toInt()
        }

        var result: Any? = null
        // Only the use case call moves to IO, and the result is captured outside so the state is
        // written back on the caller's context.
        withContext(Dispatchers.IO) {

            result = viewModel.walletBalanceUseCase(
                month = fromDate,
                year = toDate
            )
        }
        // Clears loading and stores whatever the use case returned.
        viewModel.walletState.value = UIState(isLoading = false, data = result)
    } catch (t: Throwable) {
        ErrorHandler.handleError(t, viewModel.walletState)
    }

}
