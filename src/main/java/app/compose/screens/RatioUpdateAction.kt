/*
 * For a non-null currency code, selects that code and publishes amount divided by exchange rate as
 * text. It then reloads assignments or triggers the initial load, depending on whether the
 * selected currency matches the currency code.
 */
package app.compose.screens

import app.jaldelio.viewmodel.JaldeLioViewModel
import kotlinx.coroutines.CoroutineScope

internal class RatioUpdateAction(
    private val viewModel: JaldeLioViewModel,
    private val input: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if(input!=null){
            viewModel.selectedCurrencyListener.invoke(input)
            // Example: amount 100 and rate 8 give 12.5, which is formatted as "12.50".
            val currencyValue = viewModel.getAmount().toDouble() / viewModel.getExchangeRate().toDouble()
            viewModel.searchQueryListener.invoke(String.format("%.2f", currencyValue))
            if (viewModel.getSelectedCurrency()==viewModel.getCurrencyCode()){
                viewModel.loadAssignments()
            }else{
                viewModel.initialLoadListener.invoke()
            }
        }
    }
}
