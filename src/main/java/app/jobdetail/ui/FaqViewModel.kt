/*
 * Holds the FAQ screen state. uiState starts as a default UIState and is replaced by loadFaqs,
 * which eventHandler launches in viewModelScope so the load is cancelled once the ViewModel is
 * cleared.
 */
package app.jobdetail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.attachment.SessionStore
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.settings.domain.GetFaqsUseCase
import com.lordazo.features.settings.domain.model.FaqCategory
import kotlinx.coroutines.launch

class FaqViewModel(
    val getFaqsUseCase: GetFaqsUseCase,
    val sharedPrefs: SessionStore
) : ViewModel() {

    val uiState: MutableState<UIState<List<FaqCategory>>> = mutableStateOf(UIState())

    /**
     * Each call starts a separate coroutine, so repeated calls can overlap, and whichever finishes
     * last sets uiState.
     */
    val eventHandler: () -> Unit = { viewModelScope.launch { loadFaqs(this@FaqViewModel) } }
}
