/*
 * Shows the job search results through a shared error container, choosing the error flag,
 * unauthorized state and message from the view model's job posts state. The normal results body is
 * passed in as a remembered composable, along with the icon and label actions built from the
 * navigator. When dialogState is true it also draws a not-found confirmation dialog with retry and
 * cancel buttons. Closing goes through onClose, which is handed to the dialog both on its own and
 * inside the confirm action.
 */
package app.candidate.ui3

import com.lordazo.R

import android.content.Context
import androidx.compose.material.ExperimentalMaterialApi
import app.ui.recompose.ComposableLambdas
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import com.lordazo.features.candidatesearchresult.domain.model.CandidateSearchFilter
import di.KoinApp
import java.util.Locale
import androidx.compose.material.ModalBottomSheetState as CoordinateState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterialApi::class)
class ErrorStateContent(
    val viewModel: CandidateSpotlightViewModel,
    val onClose: Function0<Unit>,
    val navigator: KoinApp,
    val keyword: String?,
    val flag: Boolean,
    val extra: String?,
    val coordinateState: CoordinateState,
    val offset: Float,
    val firstState: MutableState<FilterState>,
    val secondState: MutableState<CandidateSearchFilter>,
    val scopeHolder: CoroutineScopeHolder,
    val filterKeys: List<*>,
    val context: Context,
    val dialogState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) == 2 && (composer as Composer).skipping) {
            composer.skipToGroupEnd()
            return
        }
        val messages = arrayOfNulls<String>(1)
        val codes = IntArray(1)
        val viewModel = viewModel
        val hasError = booleanArrayOf(viewModel.jobPostsState.value.hasError).first()
        codes[0] = viewModel.jobPostsState.value.errorCode
        // The unauthorized flag is true only when the error code equals 401 exactly.
        val unauthorized = codes.contains(401)
        messages[0] = viewModel.jobPostsState.value.errorMessage
        // Picks the message to show. A null or empty message becomes the generic text. A message
        // containing "timeout" in lower case, such as "connect timeout", becomes the timeout
        // advice. The match is case-sensitive, so "Timeout" is shown as it is. Any other message
        // is shown unchanged.
        var message = messages[0] ?: ""
        if (message.length > 0) {
            if (message.contains("timeout")) {
                message = "Timeout due to internet loading speed. Please refresh and try again"
            }
        } else {
            message = "An error occurred. Please try again"
        }
        val navigator = navigator
        val iconAction = IconLambda(navigator, 1)
        val labelAction = LabelLambda(navigator, keyword, flag, extra, 0)
        // The error flag, the unauthorized flag and the message decide what the container shows.
        // The body lambda carries all the state needed to render results when there is no error.
        android.support.v4.media.session.SharedComposablesCalls.ErrorContainer(
            hasError,
            unauthorized,
            message,
            iconAction,
            null,
            labelAction,
            ComposableLambdas.rememberComposableLambda(2123111642, ErrorBody(viewModel, navigator, keyword, flag, extra, coordinateState, offset, firstState, secondState, scopeHolder, filterKeys, context, onClose), composer),
            composer,
            1572864,
            16
        )
        // The dialog is composed only while this state is true. Setting it to false removes the
        // dialog on the next recomposition.
        if (dialogState.value as Boolean) {
            val composer1 = composer as Composer
            composer1.startReplaceGroup(-931959168)
            // The dismiss handler is created once, on first composition, and is then read back
            // from the slot table, so every recomposition hands the dialog the same instance.
            var remembered = composer1.rememberedValue()
            if (remembered === androidx.compose.runtime.Composer.Empty) {
                remembered = GuardedListWrapper3(13)
                composer1.updateRememberedValue(remembered)
            }
            val dismissRequest = remembered as Function0<*>
            composer1.endReplaceGroup()
            val title = resources.stringResource(composer1, R.string.not_found)
            val icon = K6.ScreenHelpers.painter(R.drawable.ic_warning, composer1, 0)
            val retryText = resources.stringResource(composer1, R.string.retry)
            val locale = Locale.ROOT
            val confirmText = retryText.uppercase(locale)
            val dismissText = resources.stringResource(composer1, R.string.cancel).uppercase(locale)
            val onClose = onClose
            SearchScreenCalls.confirmDialog(
                dismissRequest,
                null,
                title,
                0,
                false,
                icon,
                confirmText,
                dismissText,
                null,
                false,
                false,
                false,
                DialogConfirmAction(10, onClose, navigator),
                onClose,
                null,
                composer1,
                262150,
                24576,
                40538
            )
        }
    }
}
