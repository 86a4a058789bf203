/*
 * Publishes a country's bank list into the view model's banks state. It tries the remote use case
 * on the IO dispatcher first. If that throws anything other than cancellation, it parses the
 * bundled JSON asset instead. Either path ends with a non-loading UIState that holds the list
 * sorted by name.
 */
package app.ui.callbacks

import android.content.Context
import com.lordazo.features.core.data.remote.model.BankResponse
import com.lordazo.features.core.domain.model.Bank
import com.lordazo.features.core.domain.model.UIState
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Fetches banks through the use case, falling back to the bundled asset list.
 */
suspend fun loadBanksCoroutine(viewModel: StaffProfileViewModel, context: Context, country: String) {
    try {
        val banks = Ref.ObjectRef<List<Bank>>()
        withContext(Dispatchers.IO) {
            fetchBanksCoroutine(banks, viewModel, country)
        }
        viewModel.banksState.value = UIState(false, data = banks.element)
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops instead of falling through to the
        // asset list.
        throw e
    } catch (_: Throwable) {
        // Fallback to local asset
        val jsonString = context.assets.open("list_banks.json")
            .bufferedReader().use { it.readText() }
        val moshi = Moshi.Builder().build()
        val listType = Types.newParameterizedType(List::class.java, BankResponse::class.java)
        val adapter = moshi.adapter<List<BankResponse>>(listType)
        val localBanks = adapter.fromJson(jsonString) ?: emptyList()
        // Only banks whose first location has the requested country, compared while ignoring case,
        // are kept.
        val banks = localBanks
            .map { it.toBank() }
            .filter { it.location.first().country.equals(country, ignoreCase = true) }
            .sortedBy { it.name }
        viewModel.banksState.value = UIState(false, data = banks)
    }
}
