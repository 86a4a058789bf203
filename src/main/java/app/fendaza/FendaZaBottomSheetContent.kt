package app.fendaza

import com.lordazo.R

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.selvilin.ui.ShiftDetailCard
import app.ui.components.CustomToolBarComponent
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.util2.CommonHelpers
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The swap request sheet that a card's tap opens (RequestClickHandler puts the request in
 * [selection] and shows [sheetState]): who asks, the shift given up and the one taken over, the
 * request's remarks and date, and its decision. Reject and approve post it for this request alone
 * (SwapRequestsActions.approveSwapRequest); they and dismiss hide the sheet and clear the selection.
 * The screen's other states and its close action come with it and are not drawn here.
 */
internal class FendaZaBottomSheetContent(
    private val selection: MutableState<Any?>,
    context: Context,
    private val actions: SwapRequestsActions,
    private val scope: CoroutineScope,
    actionState: MutableState<*>,
    private val sheetState: ModalBottomSheetState,
    onClose: () -> Unit,
    dialogState: MutableState<*>,
) : (ColumnScope, Composer, Int) -> Unit {
    private val content: @Composable ColumnScope.() -> Unit = { draw() }

    // The sheet's own content lambda: its change bits are not this class's, so none are handed on.
    // Called through ComposableLambda's invoke: Kotlin's cast to a three-argument function fails.
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        (content as ComposableLambda).invoke(columnScope, composer, 0)
    }

    private fun close() {
        scope.launch {
            sheetState.hide()
            selection.value = null
        }
    }

    private fun decide(request: FendaZa.RequestDetails, action: String) {
        actions.approveSwapRequest(FendaZaRequest(fendaZaRequestIds = listOf(request.id), action = action))
        close()
    }

    @Composable
    private fun draw() {
        val request = selection.value as? FendaZa.RequestDetails
        // An empty sheet until a card is tapped; the layout needs some height to lay it out.
        if (request == null) {
            Spacer(Modifier.size(1.dp))
            return
        }
        val style = Typography.textStyle12Surface(currentComposer)
        Column(Modifier.fillMaxWidth().padding(16.dp), Arrangement.Top) {
            ShiftDetailCard(Modifier, request.oldShift.profilePicture, request.oldShift.associateName, request.oldShift.role, request.oldShift.shiftPatternName, request.oldShift.shiftTime)
            Spacer(Modifier.size(10.dp))
            ShiftDetailCard(Modifier, request.newShift.profilePicture, request.newShift.associateName, request.newShift.role, request.newShift.shiftPatternName, request.newShift.shiftTime)
            Spacer(Modifier.size(10.dp))
            if (request.remarks.isNotEmpty()) Text(request.remarks, style = style)
            Text(request.createdDate, style = style)
            Spacer(Modifier.size(16.dp))
            Row(Modifier.fillMaxWidth(), Arrangement.Center) {
                CustomToolBarComponent(
                    text = CommonHelpers.getStringResource(R.string.action_reject),
                    onClick = { decide(request, "reject") },
                    modifier = Modifier.weight(1f),
                    borderColor = AppColors.secondary,
                    textColor = AppColors.primary
                )
                Spacer(Modifier.width(10.dp))
                CustomToolBarComponent(
                    text = String.format(CommonHelpers.getStringResource(R.string.action_approve_format), "").trim(),
                    onClick = { decide(request, "approve") },
                    modifier = Modifier.weight(1f)
                )
            }
            CustomToolBarComponent(
                text = CommonHelpers.getStringResource(R.string.action_dismiss),
                onClick = { close() },
                modifier = Modifier.fillMaxWidth().padding(top = 10.dp)
            )
        }
    }
}
