/*
 * Draws an appraisal form screen as a function that Compose calls with a Composer and change
 * flags. It renders five HomeScreen sections in a fixed order, one for each UIState holder (main,
 * reviewers, summary, detail and peer list), and gives each one remembered back, refresh and
 * content lambdas. It then derives an error flag, a 401 check and a message from appraisalState,
 * and passes them to ErrorContainer together with an ActionDispatcher and a ContentLambdas block
 * that holds the pager, index and save and loading state. Last, it shows a MessageDialog while
 * showErrorDialogState is true. The MutableState fields are shared: invoke reads some of them and
 * hands the same holders to the nested lambdas, which can write to them.
 */
package app.appraisal.load

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.attachment.SessionStore
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder
import app.leave.ui4.DelegatingAction
import app.dialogs.DialogLauncher
import app.ui.callbacks.SwitchableComposable as ScreenContentLambda2
import app.events.EventSink
import app.handlers.RefreshStateAction
import app.appraisal.load.ErrorDialogSlot as NavigationAction
import staffprofile.ui.ActionDispatcher
import app.ui3.HomeScreen
import app.wallet.ui2.MessageDialog
import com.lordazo.features.appraisal.domain.model.Appraisal
import com.lordazo.features.core.domain.model.UIState

/**
 * Holds the state and callbacks for every section. A MutableState whose value is read inside
 * invoke makes this block recompose when that value changes elsewhere.
 */
class AppraisalFormScreen(
    val onBackClick: () -> Unit,
    val onPeerDialogClose: () -> Unit,
    val onCloseClick: () -> Unit,
    val mainState: MutableState<UIState<*>>,
    val modifier: forms.FormNavigator,
    val onToggleMessageDialog: () -> Unit,
    val actionHandler: AppraisalViewModel,
    val messageState: MutableState<String>,
    val eventSink: EventSink,
    val formStateHolder: kotlin.jvm.internal.Ref.BooleanRef,
    val dialogLauncher: DialogLauncher,
    val reviewersState: MutableState<UIState<*>>,
    val summaryState: MutableState<UIState<*>>,
    val detailState: MutableState<UIState<*>>,
    val detailHolder: kotlin.jvm.internal.Ref.ObjectRef<*>,
    val peerListState: MutableState<UIState<*>>,
    val appraisalState: MutableState<UIState<*>>,
    val appraisalId: String,
    val context: Context,
    val sessionStore: SessionStore,
    val peerList: List<*>,
    pagerState: androidx.compose.foundation.pager.PagerState,
    val indexState: androidx.compose.runtime.MutableIntState,
    val isSaveEnabledState: MutableState<Boolean>,
    val isLoadingState: MutableState<Boolean>,
    val errorHandler: CoroutineScopeHolder,
    val showInfoDialogState: MutableState<Boolean>,
    val showErrorDialogState: MutableState<Boolean>,
    val showConfirmDialogState: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {

    /**
     * Kept as a property so invoke can pass the same PagerState to ContentLambdas.
     */
    val pagerState: androidx.compose.foundation.pager.PagerState = pagerState

    /**
     * Compose calls this entry point directly. The changed bits say which inputs differ from the
     * previous composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition.
        if ((changed and 11) == 2 && composer.skipping) {
            // Skipping must still close the current group, so the composer's slot structure stays
            // the same as in the last full pass.
            composer.skipToGroupEnd()
            return
        }

        // Each section pairs one state with three lambdas. The numeric keys given to
        // rememberComposableLambda must be distinct and stay constant, so that Compose finds the
        // same remembered lambda on every recomposition.
        HomeScreen(
            mainState.value,
            R0.ComposableLambdaCalls.rememberComposableLambda(1482342891, ScreenContentLambda2(modifier, onBackClick, 5), composer),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -1239082871,
                RefreshContentLambda(modifier, onToggleMessageDialog, actionHandler, messageState, 1),
                composer
            ),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -289968487,
                MainContentLambda(modifier, eventSink, formStateHolder, actionHandler, dialogLauncher),
                composer
            ),
            composer,
            3512
        )

        // Same shape as the main section, but ScreenContentLambda2 and RefreshContentLambda get
        // the tags 6 and 2, and ReviewersContentLambda supplies the content.
        HomeScreen(
            reviewersState.value,
            R0.ComposableLambdaCalls.rememberComposableLambda(368313684, ScreenContentLambda2(modifier, onBackClick, 6), composer),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                713239666,
                RefreshContentLambda(modifier, onToggleMessageDialog, actionHandler, messageState, 2),
                composer
            ),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -2015871358,
                ReviewersContentLambda(modifier, eventSink, formStateHolder, actionHandler, dialogLauncher),
                composer
            ),
            composer,
            3512
        )

        // Summary section, with the tags 7 and 3 and SummaryContentLambda as content. Its other
        // arguments match the two sections above.
        HomeScreen(
            summaryState.value,
            R0.ComposableLambdaCalls.rememberComposableLambda(-1275635085, ScreenContentLambda2(modifier, onBackClick, 7), composer),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -930709103,
                RefreshContentLambda(modifier, onToggleMessageDialog, actionHandler, messageState, 3),
                composer
            ),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -863863619,
                SummaryContentLambda(modifier, eventSink, formStateHolder, actionHandler, dialogLauncher),
                composer
            ),
            composer,
            3512
        )

        // Detail section. Unlike the other three content lambdas, DetailContentLambda receives
        // detailHolder in place of formStateHolder.
        HomeScreen(
            detailState.value,
            R0.ComposableLambdaCalls.rememberComposableLambda(1375383442, ScreenContentLambda2(modifier, onBackClick, 4), composer),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                1720309424,
                RefreshContentLambda(modifier, onToggleMessageDialog, actionHandler, messageState, 0),
                composer
            ),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                1787154908,
                DetailContentLambda(modifier, eventSink, detailHolder, actionHandler, dialogLauncher),
                composer
            ),
            composer,
            3512
        )

        // This section shows no content of its own. The peer list's dialog (Popup3, shown while
        // showInfoDialogState is true) stands in AppraisalFormDialogs.kt, out of the build.
        HomeScreen(
            peerListState.value,
            R0.ComposableLambdaCalls.rememberComposableLambda(-268565327, NavigationAction(8, onBackClick), composer),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                76360655,
                RefreshStateAction(onToggleMessageDialog, actionHandler, messageState, 16),
                composer
            ),
            AppraisalContentSingletons.emptyContent,
            composer,
            3512
        )

        // hasError is wrapped in a one-element array for ArrayUtils.anyTrue, and the result
        // becomes the first flag passed to ErrorContainer.
        val showError = util.ArrayUtils.anyTrue(booleanArrayOf(appraisalState.value.hasError))
        // The error code is checked against 401, and that result is passed to ErrorContainer as
        // its second argument.
        val isUnauthorized = util.ArrayUtils.contains(intArrayOf(appraisalState.value.errorCode), 401)
        // A null message becomes empty, so it takes the generic-text branch below.
        var errorMessage = appraisalState.value.errorMessage ?: ""
        // Replace timeout errors and empty messages with readable text.
        if (errorMessage.length > 0) {
            // A non-empty message that containsIgnoringCase matches against "timeout" is replaced
            // whole. For example, "Read timeout after 30s" becomes the fixed timeout text, and any
            // other non-empty message passes through unchanged.
            if (K6.ScreenHelpers.containsIgnoringCase(errorMessage, "timeout")) {
                errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
            }
        } else {
            errorMessage = "An error occurred. Please try again"
        }
        // ErrorContainer receives the derived flags and text, onBackClick, an ActionDispatcher
        // built from actionHandler, appraisalId, context and sessionStore, and the remembered
        // ContentLambdas block with the pager, index, loading and dialog state.
        android.support.v4.media.session.SharedComposables.ErrorContainer(
            showError,
            isUnauthorized,
            errorMessage,
            onBackClick,
            null,
            ActionDispatcher(actionHandler, appraisalId, context, sessionStore),
            R0.ComposableLambdaCalls.rememberComposableLambda(
                -310545884,
                ContentLambdas(
                    sessionStore,
                    peerList,
                    pagerState,
                    indexState,
                    appraisalState,
                    onPeerDialogClose,
                    actionHandler,
                    isSaveEnabledState,
                    peerListState,
                    onToggleMessageDialog,
                    messageState,
                    isLoadingState,
                    formStateHolder,
                    detailHolder,
                    onCloseClick,
                    errorHandler,
                    context
                ),
                composer
            ),
            composer,
            1572864,
            16
        )

        // The conditional dialog sits in its own replaceable group, so its slots are added or
        // dropped as a unit. The matching endReplaceableGroup runs whether or not the branch runs,
        // which keeps start and end balanced.
        composer.startReplaceableGroup(-1366523753)

        if (showErrorDialogState.value) {
            // Reading messageState here means that a new message recomposes the open dialog.
            val message = messageState.value
            // The icon and title are loaded from resource ids through composable helpers, so they
            // stay inside the group that was just opened.
            val icon = K6.ScreenHelpers.painter(2131231176, composer, 0)
            val title = Ng.ScreenCalls.stringResource(composer, 2131952683)

            composer.startReplaceableGroup(-1366513423)
            // On the first composition the slot holds Composer.Empty, so a DelegatingAction is
            // built and stored. Later compositions get that same stored instance back.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = DelegatingAction(17, onToggleMessageDialog)
                composer.updateRememberedValue(remembered)
            }
            // The remembered slot is untyped, so the value is cast back to a Function0 before it
            // is used as the dismiss callback.
            val onDismiss = remembered as Function0<*>
            composer.endReplaceableGroup()

            // The dialog gets the current message, the loaded icon and title, and the remembered
            // dismiss action. The trailing integers are Compose parameter flags.
            MessageDialog(
                null,
                null,
                message,
                0,
                false,
                icon,
                title,
                null,
                null,
                false,
                false,
                false,
                onDismiss,
                null,
                null,
                composer,
                262144,
                3078,
                56155
            )
        }

        // Closes the group opened before the showErrorDialogState check.
        composer.endReplaceableGroup()
    }

}
