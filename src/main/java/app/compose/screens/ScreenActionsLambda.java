/*
 * A two-argument composable content function that renders one of five screen sections. Each
 * constructor fixes kind at a value from 0 to 4 and packs its inputs into the shared slots: four
 * state slots, a flag, an action and an items slot. invoke casts those slots back to the types
 * that constructor took. Kind 0 draws an editable text field, 1 the declaration content, 2 the
 * profile form, 3 a timesheet view with error handling, and 4 an approver picker. A slot's meaning
 * therefore depends on which constructor built the instance, and each branch derives its changed
 * flags from its own fixed constant.
 */
package app.compose.screens;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.attachment.SessionStore;
import app.attachments2.CallbackInvoker;
import app.attachments2.ChatActionHandler;
import app.candidate.declaration.DeclarationScreenKt;
import app.chat2.ChatAction;
import app.compose.state.ComposeState;
import app.coroutines.CoroutineScopeHolder;
import app.location.TimesheetSaveHandler;
import app.payslip.ui.DataState;
import app.payslip.ui.ManagerContent;
import app.text.StyledText;
import app.timesheet.ui.TimesheetUi;
import app.timesheet.ui.TimesheetUiKt;
import app.types.PhoneField;
import app.ui.common.AppHelpers;
import app.ui.style.ColorSpec;
import candidate.form.ProfileFormKt;
import androidx.compose.ui.Modifier;

import com.lordazo.features.candidatecore.domain.model.CandidateProfile;
import com.lordazo.features.core.domain.model.ApprovedExtension;

import j$.time.LocalTime;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenActionsLambda implements Function2 {
    public final int kind;
    public final Object stateA;
    public final Object stateB;
    public final Object stateC;
    public final Object stateD;
    public final boolean flag;
    public final Function action;
    public final Object items;

    /**
     * Builds kind 1, the declaration section. values, user, avatar and onProfileChange go into
     * stateA to stateD, onValidChange into action, and reloadData into items.
     */
    public ScreenActionsLambda(
            Context context,
            CoroutineScope scope,
            SessionStore repository,
            ComposeState values,
            CandidateProfile user,
            boolean isEditable,
            Bitmap avatar,
            ChatActionHandler onProfileChange,
            ChatActionHandler onValidChange,
            CallbackInvoker reloadData,
            int flags
    ) {
        this.kind = 1;
        this.stateA = values;
        this.stateB = user;
        this.flag = isEditable;
        this.stateC = avatar;
        this.stateD = onProfileChange;
        this.action = onValidChange;
        this.items = reloadData;
    }

    /**
     * Builds kind 3. Unlike the other forms, the label goes into stateC and the view model into
     * stateB, and invoke reads them back from those same slots.
     */
    public ScreenActionsLambda(Context context, String label, boolean isEditable, ManagerContent viewModel, ChatAction onPrimaryClick, DataState onSecondaryClick, Function1 onActionButtonClicked, int disabledColor) {
        this.kind = 3;
        this.stateA = context;
        this.stateC = label;
        this.flag = isEditable;
        this.stateB = viewModel;
        this.stateD = onPrimaryClick;
        this.action = onSecondaryClick;
        this.items = onActionButtonClicked;
    }

    /**
     * Builds kind 4. The LocalTime sits in stateD, the save handler in items and the Function0 in
     * action, which does not follow the parameter order.
     */
    public ScreenActionsLambda(List approved, List callback, boolean shared, ApprovedExtension picker, LocalTime navigator, TimesheetSaveHandler primaryLabel, Function0 claim, int isDateEntry) {
        this.kind = 4;
        this.stateA = approved;
        this.stateB = callback;
        this.flag = shared;
        this.stateC = picker;
        this.stateD = navigator;
        this.items = primaryLabel;
        this.action = claim;
    }

    /**
     * Builds kind 0. items holds an ArrayList and invoke casts it back to ArrayList, so this slot
     * needs that concrete type.
     */
    public ScreenActionsLambda(Modifier viewModelParam, StyledText title, String route, Function2 onClick, boolean navController, Function0 chatRepository, ArrayList userRepo, ColorSpec uiSettings, int searchViewModel) {
        this.kind = 0;
        this.stateA = viewModelParam;
        this.stateB = title;
        this.stateC = route;
        this.stateD = onClick;
        this.flag = navController;
        this.action = chatRepository;
        this.items = userRepo;
    }

    /**
     * Builds kind 2. The clock state goes into stateA, the profile into stateB, the format string
     * into stateC and the phone field into stateD, with the two handlers in action and items.
     */
    public ScreenActionsLambda(Context context, CoroutineScopeHolder paymentClient, ComposeState clock, boolean message, CandidateProfile filterState, String format, PhoneField msgType, ChatActionHandler onDurationChange, ChatActionHandler default2, int searchNavigator) {
        this.kind = 2;
        this.stateA = clock;
        this.flag = message;
        this.stateB = filterState;
        this.stateC = format;
        this.stateD = msgType;
        this.action = onDurationChange;
        this.items = default2;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                Modifier viewModelParam = (Modifier) this.stateA;
                StyledText title = (StyledText) this.stateB;
                String route = (String) this.stateC;
                Function2 onClick = (Function2) this.stateD;
                Function0 chatRepository = (Function0) this.action;
                ArrayList userRepo = (ArrayList) this.items;
                androidx.compose.runtime.Composer composerOpt = (androidx.compose.runtime.Composer) composer;
                ((Integer) changed).getClass();
                // The flags come from a fixed constant rather than from changed, so the incoming
                // bits never reach EditableTextField.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(16777223);
                AppHelpers.EditableTextField(viewModelParam, title, route, onClick, this.flag, chatRepository, userRepo, composerOpt, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                ComposeState values = (ComposeState) this.stateA;
                CandidateProfile user = (CandidateProfile) this.stateB;
                Bitmap avatar = (Bitmap) this.stateC;
                ChatActionHandler onProfileChange = (ChatActionHandler) this.stateD;
                ChatActionHandler onValidChange = (ChatActionHandler) this.action;
                CallbackInvoker reloadData = (CallbackInvoker) this.items;
                Composer composerOpt = (Composer) composer;
                ((Integer) changed).getClass();
                // The base value given to updateChangedFlags is the integer constant
                // android.R.string.copy.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(android.R.string.copy);
                DeclarationScreenKt.DeclarationContent(values, user, this.flag, avatar, onProfileChange, onValidChange, reloadData, composerOpt, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ComposeState clock = (ComposeState) this.stateA;
                CandidateProfile filterState = (CandidateProfile) this.stateB;
                String format = (String) this.stateC;
                PhoneField msgType = (PhoneField) this.stateD;
                ChatActionHandler onDurationChange = (ChatActionHandler) this.action;
                ChatActionHandler default2 = (ChatActionHandler) this.items;
                Composer composerOpt = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(262145);
                ProfileFormKt.ProfileForm(clock, this.flag, filterState, format, msgType, onDurationChange, default2, composerOpt, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.stateA;
                // stateC is read before stateB here, matching how the kind 3 constructor stored
                // the label and the view model.
                String label = (String) this.stateC;
                ManagerContent viewModel = (ManagerContent) this.stateB;
                ChatAction onPrimaryClick = (ChatAction) this.stateD;
                DataState onSecondaryClick = (DataState) this.action;
                Function1 onActionButtonClicked = (Function1) this.items;
                Composer composerOpt = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1572865);
                TimesheetUi.showWithErrorHandling(context, label, this.flag, viewModel, onPrimaryClick, onSecondaryClick, onActionButtonClicked, composerOpt, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Only kind 4 reaches this branch, because the constructors set kind only to values
            // from 0 to 4 and each of 0 to 3 has its own case.
            default: {
                List approved = (List) this.stateA;
                List callback = (List) this.stateB;
                ApprovedExtension picker = (ApprovedExtension) this.stateC;
                LocalTime navigator = (LocalTime) this.stateD;
                // primaryLabel is read from items and claim from action, the reverse of their
                // argument order in the call below, matching the kind 4 constructor.
                TimesheetSaveHandler primaryLabel = (TimesheetSaveHandler) this.items;
                Function0 claim = (Function0) this.action;
                Composer composerOpt = (Composer) composer;
                ((Integer) changed).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1605705);
                TimesheetUiKt.buildApproverPicker(approved, callback, this.flag, picker, navigator, primaryLabel, claim, composerOpt, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
