/*
 * Reloads a StaffProfileViewModel's unread items and publishes them through profileState. The use
 * case runs on Dispatchers.IO and writes its result into a shared Ref. That result then becomes
 * the data of a UIState built with false, and any Throwable goes to ErrorHandler with profileState
 * instead.
 */
package app.ui.callbacks

import com.lordazo.features.core.domain.model.UIState
import errors.ErrorHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RefreshStateCoroutine(private val viewModel: StaffProfileViewModel) {
    suspend fun refresh() {
        try {
            // The Ref carries the result out of the IO block.
            val resultRef = Ref.ObjectRef<Any?>()
            withContext(Dispatchers.IO) {
                UnreadItemsCollector(resultRef, viewModel).collect()
            }
            // Runs on the caller's dispatcher after withContext returns.
            viewModel.profileState.value = UIState(false, data = resultRef.element)
        } catch (t: Throwable) {
            ErrorHandler.handleError(t, viewModel.profileState)
        }
    }
}
