/*
 * Renders a voucher screen as two state-driven sections, a details container and an optional
 * alert. Both states share the same loading, error and content slots. The details are drawn
 * whatever those states are. The alert shows the text in message and leaves through onBack.
 */
package voucher

import voucheractions.VoucherDetailsActions as VoucherActions
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lordazo.features.zalretix.domain.model.Voucher
import app.ui.container.ScreenContainer as ContentContainer
import dialogs.AlertMessageDialog
import kotlinx.coroutines.CoroutineScope
import state.VoucherScreenState
import uistate.UiStateContent
import zalretix.ui.VoucherViewModel
import androidx.compose.material.ModalBottomSheetState

@Composable
fun VoucherScreenContent(
    screenState: VoucherScreenState,
    onBack: () -> Unit,
    viewModel: VoucherViewModel,
    message: MutableState<String>,
    actions: VoucherActions,
    sheetState: ModalBottomSheetState,
    voucher: Voucher,
    scope: CoroutineScope,
    isRedeemable: Boolean,
    context: Context,
    showMessageDialog: MutableState<Boolean>
) {
    // mainState and secondaryState are drawn one after the other with identical slots, so two
    // loading or error views can show at once.
    UiStateContent(
        screenState.mainState,
        { VoucherLoading(viewModel) },
        { VoucherError(viewModel, onBack, message) },
        { VoucherContent(viewModel, actions) }
    )
    UiStateContent(
        screenState.secondaryState,
        { VoucherLoading(viewModel) },
        { VoucherError(viewModel, onBack, message) },
        { VoucherContent(viewModel, actions) }
    )
    // The details section is outside either state check, so it is composed even while loading or
    // after an error.
    ContentContainer {
        VoucherDetails(actions, viewModel, context, voucher, scope, sheetState, isRedeemable)
    }
    if (showMessageDialog.value) {
        // The alert has only a confirm button, and confirming runs onBack. Nothing here sets
        // showMessageDialog back to false.
        AlertMessageDialog(
            title = message.value,
            icon = painterResource(2131231176),
            confirmText = stringResource(2131952683),
            showDismissButton = false,
            onConfirm = onBack
        )
    }
}
