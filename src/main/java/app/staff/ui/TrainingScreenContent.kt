/*
 * Renders a training course screen as a composable lambda. invoke receives the composer and change
 * flags and, unless composition can be skipped, draws four things: a state-driven scaffold, an
 * error container wrapping the course listing, and up to two message dialogs. Every input arrives
 * through a constructor field typed Any? or as a state holder, and invoke casts each one back to
 * the type it was given as. The state holders are shared with the listing, the top-bar actions and
 * the dialog callbacks. A write from any of them therefore changes what the next recomposition
 * shows.
 */
package app.staff.ui

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState
import android.content.Context
import android.support.v4.media.session.SharedComposables
import app.callbacks.ClickCallback
import app.actions.CapturedAction as ConfirmAction
import androidx.compose.foundation.pager.PagerState as ContentPager
import app.leave.ui2.TrainingViewModel as CourseListState
import app.wallet.ui2.MessageDialog
import kotlinx.coroutines.CoroutineScope as SnackbarEvents
import app.flags.StateToggle
import app.attachment2.AttachmentViewModel as EventHandler
import app.listing.ListingContent
import app.navigation.AppNavigator
import app.callbacks.ClickCallback as ProfileController
import app.resources.StringResources
import app.scaffold.StateScaffold
import app.attachment.SessionStore as UserSession
import app.topbar.TopBarBack
import app.topbaractions.TrainingTopBarActions
import app.training.course.LaunchTrainingAction as TrainingAction
import app.training.course.TrainingComposables
import app.training.course.CourseLoadState as TrainingViewModel
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.Course
import kotlin.jvm.functions.Function2
import androidx.compose.material.DrawerState as H0_2

/**
 * Screen content shared by several screens; [caseIndex] selects which one is rendered. Case 3, the
 * course screen, is built here; the others wait in TrainingScreenContentCases.kt.
 */
class TrainingScreenContent private constructor(
    @JvmField val caseIndex: Int,
    @JvmField val navigator: Any?,
    @JvmField val currentUser: Any?,
    @JvmField val uiState: MutableState<*>,
    @JvmField val controller: Any?,
    @JvmField val onDismiss: Function0<Unit>,
    @JvmField val actionHandler: Any?,
    @JvmField val messageState: MutableState<*>,
    @JvmField val viewModel: Any?,
    @JvmField val primaryAction: Function<*>,
    @JvmField val primaryErrorState: MutableState<*>,
    @JvmField val secondaryErrorState: MutableState<*>,
    @JvmField val tertiaryState: Any?,
    @JvmField val onBack: Any?,
    @JvmField val navigationState: Any?,
    @JvmField val items: Any?,
    @JvmField val context: Any?,
    @JvmField val listener: Any?,
    @JvmField val eventHandler: Any?,
    @JvmField val secondaryAction: Function0<*>,
    @JvmField val visibilityState: Any?,
    @JvmField val tertiaryAction: Function<*>,
    @JvmField val roleDialogState: Any?,
    @JvmField val errorDialogState: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Arguments are not stored in fields of matching names. course goes to actionHandler, pager to
     * controller, session to currentUser, trainingViewModel to onBack, events to items,
     * messageVisible to primaryErrorState, errorState to secondaryErrorState and confirmVisible to
     * navigationState. Any change to this argument order must be matched by the casts in invoke,
     * or those casts fail at run time with a ClassCastException.
     */
    constructor(
        navigator: AppNavigator,
        uiState: MutableState<*>,
        trainingViewModel: TrainingViewModel,
        messageState: MutableState<*>,
        messageVisible: MutableState<*>,
        errorState: MutableState<*>,
        course: Course,
        context: Context,
        hostState: H0_2,
        courseState: CourseListState,
        trainingAction: TrainingAction,
        pager: ContentPager,
        listener: MutableIntState,
        profileController: ProfileController,
        secondaryTrainingAction: TrainingAction,
        tertiaryState: MutableState<*>,
        events: SnackbarEvents,
        session: UserSession,
        eventHandler: EventHandler,
        secondaryAction: ClickCallback,
        onDismiss: Function0<Unit>,
        confirmVisible: MutableState<*>,
        tertiaryAction: ClickCallback
    ) : this(
        3, navigator, session, uiState, pager, onDismiss, course, messageState, listener, profileController,
        messageVisible, errorState, tertiaryState, trainingViewModel, confirmVisible, events, context,
        secondaryTrainingAction, eventHandler, secondaryAction, hostState, tertiaryAction, courseState,
        trainingAction
    )

    /**
     * p1 is the Composer and p2 carries the change flags that decide whether this pass may be
     * skipped.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 3 is stored here (0, 1 and 2 wait in TrainingScreenContentCases.kt).
        when (caseIndex) {
            else -> {
                // These casts hold only for objects built by the public constructor, since the
                // private one accepts any values for every field.
                val events = items as SnackbarEvents
                val appNavigator = navigator as AppNavigator
                val trainingViewModel = onBack as TrainingViewModel
                val composer = p1 as androidx.compose.runtime.Composer
                // When the masked flags equal 2 and the composer reports it is skipping, nothing
                // is emitted and the group is skipped to its end. Otherwise the whole screen is
                // emitted.
                if (((p2 as Number).toInt() and 0xb) == 2 && (composer as androidx.compose.runtime.Composer).skipping) {
                    (composer as androidx.compose.runtime.Composer).skipToGroupEnd()
                } else {
                    // The current UI state is read on every pass and handed to the scaffold, so
                    // changes written to uiState drive what the scaffold shows.
                    val value = uiState.value as UIState<*>
                    val topBar = R0.ComposableLambdaCalls.rememberComposableLambda(-2121377479, TopBarBack(appNavigator, 14), composer)
                    val message: State<*> = messageState
                    val messageVisible = primaryErrorState
                    // The top-bar actions receive the view model together with the message text
                    // and its visibility flag. These are the same two states that gate the first
                    // dialog below.
                    StateScaffold.render(
                        value, topBar,
                        R0.ComposableLambdaCalls.rememberComposableLambda(-547835945, TrainingTopBarActions(trainingViewModel, message, messageVisible, 6), composer),
                        TrainingComposables.actions, composer, 3512
                    )
                    // The error code and message are copied from secondaryErrorState, which holds
                    // the errorState argument, through one-element arrays. hasError comes from its
                    // hasError flag, and unauthorized is true only when its code is 401.
                    val messages = arrayOfNulls<String>(1)
                    val codes = IntArray(1)
                    val errorState: State<*> = secondaryErrorState
                    val hasError = util.ArrayUtils.anyTrue(booleanArrayOf((errorState.value as UIState<*>).hasError))
                    codes[0] = (errorState.value as UIState<*>).errorCode
                    val unauthorized = util.ArrayUtils.contains(codes, 401)
                    messages[0] = (errorState.value as UIState<*>).errorMessage
                    var errorMessage = messages[0]
                    // How the message is chosen: null becomes "" and then the generic retry text.
                    // A non-empty message the helper matches against "timeout" is replaced by the
                    // timeout advice. Any other non-empty message, such as "Not found", is shown
                    // as it is.
                    if (errorMessage == null) {
                        errorMessage = ""
                    }
                    if (errorMessage.length > 0) {
                        if (K6.ScreenHelpers.containsIgnoringCase(errorMessage, "timeout")) {
                            errorMessage = "Timeout due to internet loading speed. Please refresh and try again"
                        }
                    } else {
                        errorMessage = "An error occurred. Please try again"
                    }
                    val course = actionHandler as Course
                    val screenContext = context as Context
                    // Retry is S9.CourseRetry built from the course, the view model and the context, with
                    // index 2.
                    val retry = S9.CourseRetry(course, trainingViewModel, screenContext, 2)
                    // The container takes the two flags, the final message, the navigator and the
                    // retry. The listing lambda holds the course screen body and gets the
                    // remaining fields cast back: visibilityState is the drawer state,
                    // roleDialogState the course list state, errorDialogState the first training
                    // action, controller the pager, viewModel the int state, primaryAction the
                    // profile controller and listener the second training action.
                    SharedComposables.ErrorContainer(
                        hasError, unauthorized, errorMessage, appNavigator, null, retry,
                        R0.ComposableLambdaCalls.rememberComposableLambda(
                            380701042,
                            ListingContent(
                                visibilityState as H0_2, roleDialogState as CourseListState,
                                errorDialogState as TrainingAction, secondaryErrorState, controller as ContentPager,
                                viewModel as MutableIntState, primaryAction as ProfileController, listener as TrainingAction,
                                tertiaryState as MutableState<*>, events, trainingViewModel, screenContext,
                                currentUser as UserSession, eventHandler as EventHandler,
                                secondaryAction as ClickCallback, onDismiss
                            ),
                            composer
                        ),
                        composer, 1572864, 16
                    )
                    val group = composer as androidx.compose.runtime.Composer
                    // This replace group is opened whether or not the dialog shows and is closed
                    // after the if. That keeps the composer's group structure the same shape on
                    // both branches.
                    group.startReplaceGroup(-1194573232)
                    // The message dialog appears while the flag in primaryErrorState is true and
                    // shows message.value as its text. That value is cast to String, so the
                    // message state must hold a String whenever the flag is set.
                    if (messageVisible.value as Boolean) {
                        val dialogMessage = message.value as String
                        val icon: androidx.compose.ui.graphics.painter.Painter = K6.ScreenHelpers.painter(2131231176, group, 0)
                        val buttonText = StringResources.get(group, 2131952683)
                        group.startReplaceGroup(-1194563336)
                        // The dismiss lambda is created only when the slot returns the androidx.compose.runtime.Composer.Empty
                        // sentinel. The stored one is then reused, so later calls hand the dialog
                        // the same StateToggle.
                        var remembered = group.rememberedValue()
                        if (remembered === androidx.compose.runtime.Composer.Empty) {
                            remembered = StateToggle(messageVisible, 21)
                            group.updateRememberedValue(remembered)
                        }
                        val dismiss = remembered as Function0<Unit>
                        // The inner group is closed before MessageDialog is called, so only the
                        // remember step lives inside it.
                        group.endReplaceGroup()
                        MessageDialog(
                            null, null, dialogMessage, 0, false, icon, buttonText, null, null, false, false, false,
                            dismiss, null, null, group, 262144, 3078, 56155
                        )
                    }
                    group.endReplaceGroup()
                    // A second dialog is shown while navigationState, which holds the
                    // confirmVisible argument, is true. Its button action is a ConfirmAction built
                    // on every pass from onDismiss, the coroutine scope, tertiaryAction, the view
                    // model and secondaryErrorState.
                    if ((navigationState as MutableState<*>).value as Boolean) {
                        val confirmMessage = StringResources.get(group, 2131952050)
                        val icon: androidx.compose.ui.graphics.painter.Painter = K6.ScreenHelpers.painter(2131231176, group, 0)
                        val buttonText = StringResources.get(group, 2131952683)
                        val clickCallback = tertiaryAction as ClickCallback
                        val dismiss = onDismiss
                        MessageDialog(
                            null, null, confirmMessage, 0, false, icon, buttonText, null, null, false, false, false,
                            ConfirmAction(dismiss, events, clickCallback, trainingViewModel, secondaryErrorState, 11),
                            null, null, group, 262144, 6, 56155
                        )
                    }
                }
            }
        }
        // Unit is returned on both the skip path and the render path.
        return Unit
    }
}
