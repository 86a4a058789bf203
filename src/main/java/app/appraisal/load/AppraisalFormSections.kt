package app.appraisal.load

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.attachments4.AttachmentHelpers
import app.types.ApprovalAction
import com.lordazo.R
import com.lordazo.features.core.domain.model.UIState
import forms.FormNavigator
import kotlin.jvm.internal.Ref

/*
 * The slots that AppraisalFormScreen hands each of its requests (app.ui3.HomeScreen): a request's
 * loading flag and answer, its error message, and its error flag.
 */

/**
 * A request's answer slot (Boolean, Any?, Composer, Int): the loading dialog ([navigator]) shows
 * while it runs; its first answer is told through [eventSink] and the form closes ([onDone]).
 * [submitted] keeps a second pass from telling it again.
 */
abstract class FormResultContent(
    private val navigator: FormNavigator,
    private val eventSink: (String) -> Unit,
    private val submitted: Ref.BooleanRef,
    private val onDone: () -> Unit,
) : Function4<Boolean, Any?, Composer, Int, Unit> {

    /** What the answer says done, as "… successfully" tells it. */
    abstract fun done(composer: Composer): String

    override fun invoke(isLoading: Boolean, data: Any?, composer: Composer, changed: Int) {
        if (isLoading) navigator.show() else navigator.dismiss()
        val message = Ng.ScreenCalls.stringResource(composer, R.string.success_format).format(done(composer))
        if (data != null && !submitted.element) {
            submitted.element = true
            eventSink(message)
            onDone()
        }
    }
}

/** The submit's answer (the view model's submitState). */
class MainContentLambda(
    navigator: FormNavigator, eventSink: (String) -> Unit, submitted: Ref.BooleanRef, viewModel: AppraisalViewModel, onDone: () -> Unit,
) : FormResultContent(navigator, eventSink, submitted, onDone) {
    override fun done(composer: Composer) = Ng.ScreenCalls.stringResource(composer, R.string.form_submitted)
}

/** The answer of the 360 review's submit with its colleagues (peersUpdateState). */
class ReviewersContentLambda(
    navigator: FormNavigator, eventSink: (String) -> Unit, submitted: Ref.BooleanRef, viewModel: AppraisalViewModel, onDone: () -> Unit,
) : FormResultContent(navigator, eventSink, submitted, onDone) {
    override fun done(composer: Composer) = Ng.ScreenCalls.stringResource(composer, R.string.form_submitted)
}

/** A draft's save (saveDraftState). */
class SummaryContentLambda(
    navigator: FormNavigator, eventSink: (String) -> Unit, submitted: Ref.BooleanRef, viewModel: AppraisalViewModel, onDone: () -> Unit,
) : FormResultContent(navigator, eventSink, submitted, onDone) {
    override fun done(composer: Composer) = Ng.ScreenCalls.stringResource(composer, R.string.item_saved)
}

/** An approval's or a rejection's answer (approveRejectState): [action] holds which it was. */
class DetailContentLambda(
    navigator: FormNavigator, eventSink: (String) -> Unit, private val action: Ref.ObjectRef<*>, viewModel: AppraisalViewModel,
    onDone: () -> Unit,
) : FormResultContent(navigator, eventSink, Ref.BooleanRef(), onDone) {
    override fun done(composer: Composer) = Ng.ScreenCalls.stringResource(
        composer,
        if (action.element == ApprovalAction.REJECT) R.string.status_word_rejected else R.string.status_word_approved,
    )
}

/**
 * A request's error slot (String, Composer, Int): the loading dialog goes, the message goes to
 * [messageState] and [onToggle] opens the message dialog; the request's state is cleared so that
 * it is told once. Kind 0 the approval's, 1 the submit's, 2 the 360 submit's, any other the draft's.
 */
class RefreshContentLambda(
    private val navigator: FormNavigator,
    private val onToggle: () -> Unit,
    private val viewModel: AppraisalViewModel,
    private val messageState: MutableState<String>,
    private val kind: Int,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(message: String, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(message)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        navigator.dismiss()
        messageState.value = message
        onToggle()
        when (kind) {
            0 -> viewModel.resultState.value = UIState()
            1 -> viewModel.actionState.value = UIState()
            2 -> viewModel.peersUpdateState.value = UIState()
            else -> viewModel.saveDraftState.value = UIState()
        }
    }
}

/** An error flag's slot (Boolean, Composer, Int) without a loading dialog: the error dialog, whose OK runs [onBack]. */
class ErrorDialogSlot(private val kind: Int, private val onBack: () -> Unit) : Function3<Boolean, Composer, Int, Unit> {
    override fun invoke(hasError: Boolean, composer: Composer, changed: Int) {
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(hasError)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        AttachmentHelpers.showConfirmDialog(hasError, onBack, composer, dirty and 14)
    }
}

/** An answer slot that shows nothing (the colleagues' list, which the picker shows). */
object AppraisalContentSingletons {
    @JvmField
    val emptyContent: Function4<Boolean, Any?, Composer, Int, Unit> = { _, _, _, _ -> }
}
