/*
 * Converts a claim amount between two currencies on the IO dispatcher and rounds the two returned
 * rates to two decimals. It then publishes the result to currencyConversionState. For rate sources
 * other than SELF_DEFINED it first rewrites searchQuery and reloads assignments. Any exception in
 * the block goes to ErrorHandler with currencyConversionState.
 */
package app.jaldelio.viewmodel

import errors.ErrorHandler
import app.types.ExchangeRateSource
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.jaldelio.domain.model.CurrencyConversion
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class CurrencyConversionLambda(
    val this_: JaldeLioViewModel,
    val amount: String,
    val fromCurrency: String,
    val toCurrency: String
) {
    suspend operator fun invoke(): Unit {
        runCatching {
            val resultHolder = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                // The conversion writes its result into resultHolder instead of returning it, so
                // the holder is read only after withContext resumes.
                this_.convertClaimCurrencyCoroutine(resultHolder, amount, fromCurrency, toCurrency)
            }
            val resultObj = resultHolder.element as CurrencyConversion?
            var sgdFor1Currency: String = "0.0"
            try {
                // A rate that does not parse as a Double leaves the default "0.0" instead of
                // failing the conversion. A null result is also caught here, then fails at copy
                // below and reaches ErrorHandler.
                sgdFor1Currency = String.format(Locale.ROOT, "%.2f", resultObj!!.sgdFor1Currency.toDouble())
            } catch (e: Exception) {
            }
            var currencyFor1Sgd: String = "0.0"
            try {
                currencyFor1Sgd = String.format(Locale.ROOT, "%.2f", resultObj!!.currencyFor1Sgd.toDouble())
            } catch (e: Exception) {
            }
            val resp = resultObj!!.copy(sgdFor1Currency, currencyFor1Sgd)

            // Rates other than self-defined ones convert the amount with the unrounded rate
            if (this_.currencyMode != ExchangeRateSource.SELF_DEFINED) {
                // This reads the view model's own amount field, not the constructor's amount. For
                // example, amount "100" with currencyFor1Sgd "1.35" gives 100 / 1.35 = 74.07.
                this_.searchQuery =
                    String.format(Locale.ROOT, "%.2f", this_.amount.toDouble() / resultObj.currencyFor1Sgd.toDouble())
            }

            this_.loadAssignments()
            this_.currencyConversionState.value = UIState(isLoading = false, data = resp)
        }.getOrElse { ex -> ErrorHandler.handleError(ex, this_.currencyConversionState) }
    }
}
