/*
 * Click handler for leaving the apply screen. With no existing application it sets up an exit
 * confirmation and calls onShowDialog; otherwise it runs the holder's navigation action at once.
 * The dialog type and message live in Compose MutableStates shared with the screen, so the dialog
 * reads whatever was last written into them.
 */
package app.candidate.ui;

import android.content.Context;

import app.navigation.routes.NavigationAction;

import com.lordazo.features.candidatemyapplications.domain.model.JobApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import navigation.ApplicationViewModelHolder;

public final class ExitDialogAction implements Function0 {
    /**
     * Selects the switch branch; 0 and every other value run the same steps, so the value only
     * changes which case label is taken.
     */
    public final int mode;
    public final JobApplication application;
    public final Context context;
    public final Function0 onShowDialog;
    public final ApplicationViewModelHolder viewModelHolder;
    public final androidx.compose.runtime.MutableState dialogState;
    public final androidx.compose.runtime.MutableState messageState;

    public ExitDialogAction(JobApplication jobApplication, Context context, Function0 function0, ApplicationViewModelHolder applicationViewModelHolder, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        this.mode = i;
        this.application = jobApplication;
        this.context = context;
        this.onShowDialog = function0;
        this.viewModelHolder = applicationViewModelHolder;
        this.dialogState = mutableState;
        this.messageState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A new application asks for confirmation before leaving
                if (this.application == null) {
                    ApplyDialogType dialogType = ApplyDialogType.EXIT_CONFIRM;
                    this.dialogState.setValue(dialogType);
                    // The message text is looked up in the context's string resources on each
                    // click, after the type is set and before the dialog is shown.
                    String message = this.context.getString(2131952838);
                    this.messageState.setValue(message);
                    this.onShowDialog.invoke();
                } else {
                    // A non-null application leaves through the holder's navigation action and
                    // writes neither state.
                    this.viewModelHolder.navigationAction.invoke();
                }
                return Unit.INSTANCE;
            // Any mode other than 0 lands here and repeats the case 0 steps: confirm when
            // application is null, navigate otherwise.
            default:
                if (this.application == null) {
                    ApplyDialogType dialogType2 = ApplyDialogType.EXIT_CONFIRM;
                    this.dialogState.setValue(dialogType2);
                    String message2 = this.context.getString(2131952838);
                    this.messageState.setValue(message2);
                    this.onShowDialog.invoke();
                } else {
                    this.viewModelHolder.navigationAction.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
