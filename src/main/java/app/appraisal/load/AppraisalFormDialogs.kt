/*
 * Draws the appraisal form's peer picker and confirmation dialog as an extension of the form
 * class, reading the form's states directly. While showInfoDialogState is on, Popup3 gets the peer
 * list, the appraisal's minimum and maximum peer counts, the list's loading flag, and handlers for
 * close, selection and message changes. While showConfirmDialogState is on, ConfirmationDialog
 * gets two string resources, a DispatchingLambda of kind 28 built over the form's context, states
 * and handlers, and onCloseClick.
 */
package app.appraisal.load

import androidx.compose.runtime.Composer
import app.actions.DispatchingLambda
import app.appraisal.ui.Popup3
import app.bringintoview.ConfirmationDialog
import app.timesheet.ui3.ValueUpdateHandler
import app.ui.handlers.ActionHandler
import com.lordazo.features.appraisal.domain.model.Appraisal

/**
 * The appraisal form's two other dialogs, moved out of [AppraisalFormScreen]'s body: the colleague
 * picker of an approval (Popup3, app.appraisal.ui.AssignmentPopupKt, whose list, field and button
 * pieces exist nowhere) and the rejection's reason (its DispatchingLambda, app.actions, can't compile).
 * Not in the build; README names it.
 */
fun AppraisalFormScreen.dialogs(composer: Composer) {
        // The group opens and closes whether or not the popup shows, so its slots stay balanced
        // between compositions; the confirmation dialog lies outside it.
        composer.startReplaceableGroup(-1366549633)

        if (showInfoDialogState.value) {
            // When the peer list has no data, the picker gets an empty list.
            val list = peerListState.value.data as List<*>? ?: emptyList<Any>()

            // A missing appraisal or review setup gives a bound of 0; for example, no data yields
            // a minimum of 0 and a maximum of 0.
            val peerMinNumber =
                (appraisalState.value.data as Appraisal.AppraisalItem?)?.formReviewSetup?.peerMinNumber
                    ?: 0

            val peerMaxNumber =
                (appraisalState.value.data as Appraisal.AppraisalItem?)?.formReviewSetup?.peerMaxNumber
                    ?: 0

            val loading = peerListState.value.isLoading
            val onPeerSelected = ActionHandler(29, actionHandler, onPeerDialogClose)

            composer.startReplaceableGroup(-1366528856)
            // Composer.Empty marks the first composition of this slot, so the handler is built
            // once and then reused. It keeps the onToggleMessageDialog and messageState of that
            // first pass.
            var remembered = composer.rememberedValue()
            if (remembered === Composer.Empty) {
                remembered = ValueUpdateHandler(onToggleMessageDialog, messageState, 1)
                composer.updateRememberedValue(remembered)
            }
            val onMessageChange = remembered as Function1<*, *>
            composer.endReplaceableGroup()

            Popup3(
                list,
                peerMinNumber,
                peerMaxNumber,
                loading,
                onPeerDialogClose,
                onPeerSelected,
                onMessageChange,
                composer,
                12779584
            )
        }

        composer.endReplaceableGroup()

        if (showConfirmDialogState.value) {
            ConfirmationDialog(
                Ng.ScreenCalls.stringResource(composer, 2131952841),
                null,
                true,
                false,
                0,
                Ng.ScreenCalls.stringResource(composer, 2131952069),
                null,
                null,
                null,
                DispatchingLambda(
                    context,
                    onToggleMessageDialog,
                    onCloseClick,
                    messageState,
                    actionHandler,
                    appraisalState,
                    28
                ),
                onCloseClick,
                composer,
                384,
                48,
                954
            )
        }
}
