package app.fendaza

import androidx.compose.runtime.MutableState
import com.lordazo.features.core.domain.model.FendaZa
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class RequestClickHandler(
    private val scope: CoroutineScope,
    private val source: ModalBottomSheetState,
    private val selection: MutableState<FendaZa.RequestDetails?>
) : (FendaZa.RequestDetails) -> Unit {
    override fun invoke(request: FendaZa.RequestDetails) {
        // Selection is written before source.show() runs in the same coroutine, so the request is
        // already current when that call starts.
        scope.launch {
            selection.value = request
            source.show()
        }
    }
}
