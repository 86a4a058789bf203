/*
 * Builds the body of the requests screen: a list area that cross-fades between loading and loaded
 * states and, when isEnabled, a bar of three actions over the selected requests. The list area
 * takes the column's free height and receives only the display and selection inputs. The bar reads
 * selectedRequests to build the counts and enable its buttons. It hands context, callbacks, and
 * the click and sheet flags to the three click handlers.
 */
package app.fendaza.ui

import com.lordazo.R

import android.content.Context
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.LabeledButton
import com.lordazo.features.core.domain.model.FendaZa
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import app.ui.theme.AppColors

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RequestsScreenContent(
    viewModel: FendaZaState,
    isEnabled: Boolean,
    date: String,
    type: String,
    requests: List<FendaZa.RequestDetails>,
    owner: FendaZaActions,
    scope: CoroutineScope,
    sink: SheetState,
    selected: MutableState<FendaZa.RequestDetails>,
    isAcceptClicked: MutableState<Boolean>,
    isRejectClicked: MutableState<Boolean>,
    showReassignShiftSheet: MutableState<Boolean>,
    context: Context,
    selectedRequests: ArrayList<FendaZa.RequestDetails>,
    onRefresh: () -> Unit,
    onSetLoading: () -> Unit,
    originalSwapState: MutableState<FendaZa.RequestDetails?>,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // isLoading, not isRefreshing, decides between the placeholders and the list.
        val isRefreshing = viewModel.listUiState.isLoading

        // The content lambda uses loading rather than isRefreshing, so the outgoing view keeps its
        // old state while it fades out over the 300 ms tween.
        Crossfade(
            targetState = isRefreshing,
            modifier = Modifier.weight(1f),
            animationSpec = tween(300),
        ) { loading ->
            RequestsListContent(
                isRefreshing = loading,
                state = selected,
                date = date,
                type = type,
                requests = requests,
                scope = scope,
                owner = owner,
                viewModel = viewModel,
                sink = sink,
                isEnabled = isEnabled
            )
        }

        // Action buttons, shown only when enabled
        if (isEnabled) {
            Divider()
            // selectedRequests is a plain ArrayList, so the counts and enabled states reflect its
            // contents as of the latest recomposition.
            Row(
                modifier = Modifier.padding(horizontal = 15.dp, vertical = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // With three selected requests every label gets "(3)". With none, the suffix is
                // empty and all three buttons are disabled.
                val requestCount = if (selectedRequests.isNotEmpty()) {
                    "(${selectedRequests.size})"
                } else {
                    ""
                }
                // Each label is uppercased with Locale.ROOT, so the case mapping does not depend
                // on the device locale, and only then formatted with the count.
                val outsideText =
                    stringResource(R.string.outside_by_request)
                        .uppercase(Locale.ROOT)
                        .format(requestCount)

                // Only this button uses the highlight colours. It passes the onRefresh callback
                // and both click flags, but not the selection itself.
                LabeledButton(
                    text = outsideText,
                    onClick = {
                        onOutsideByRequestClick(context, onRefresh, isAcceptClicked, isRejectClicked)
                    },
                    modifier = Modifier.weight(1f),
                    isEnable = selectedRequests.isNotEmpty(),
                    backgroundColor = AppColors.highlight,
                    textColor = AppColors.onHighlight,
                )
                Spacer(modifier = Modifier.size(10.dp))

                val selectedText =
                    stringResource(R.string.selected_shift)
                        .uppercase(Locale.ROOT)
                        .format(requestCount)
                // Unlike the first button, this one passes selectedRequests and owner to its
                // handler, and only the reject flag.
                LabeledButton(
                    text = selectedText,
                    onClick = {
                        onSelectedShiftClick(context, selectedRequests, owner, isRejectClicked)
                    },
                    modifier = Modifier.weight(1f),
                    isEnable = selectedRequests.isNotEmpty(),
                )
                Spacer(modifier = Modifier.size(10.dp))

                val replaceText =
                    stringResource(R.string.replace_shift_in_outside_by_rq)
                        .uppercase(Locale.ROOT)
                        .format(requestCount)
                // This one passes the swap-state holder, the selection, onSetLoading and the
                // reassign-sheet flag to its handler, along with the reject flag.
                LabeledButton(
                    text = replaceText,
                    onClick = {
                        onReplaceShiftClick(
                            originalSwapState,
                            selectedRequests,
                            context,
                            onSetLoading,
                            showReassignShiftSheet,
                            isRejectClicked
                        )
                    },
                    modifier = Modifier.weight(1f),
                    isEnable = selectedRequests.isNotEmpty(),
                )
            }
        }
    }


}
