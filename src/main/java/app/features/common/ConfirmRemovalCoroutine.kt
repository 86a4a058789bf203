/*
 * Suspending block that reads the clients list in the view model's clientsState. When that list
 * has fewer than two entries, it sets the state to UIState(true) and launches selectClientTemplate
 * on the main dispatcher in viewModelScope, not in the scope passed to invoke.
 */
package app.features.common

import androidx.lifecycle.viewModelScope
import app.compose.ManagerViewModel
import app.compose.selectClientTemplate
import com.lordazo.features.core.domain.model.UIState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmRemovalCoroutine(
    private val viewModel: ManagerViewModel,
    private val parentId: String,
    private val childId: String,
    private val tenantId: String,
    private val managerId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null data counts as an empty list, so it also takes the branch below.
        val children = ((viewModel.clientsState.value as UIState<*>).data as List<*>?) ?: emptyList<Any?>()
        if (children.size < 2) {
            viewModel.clientsState.value = UIState(true)
            viewModel.viewModelScope.launch(
                Dispatchers.Main,
            ) {
                viewModel.selectClientTemplate(
                    parentId,
                    childId,
                    tenantId,
                    managerId
                )
            }
        }
    }
}
