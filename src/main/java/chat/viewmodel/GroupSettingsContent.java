/*
 * Composes the group settings screen for one chat room from state shared with the caller. Each
 * pass reads four operation states from the ChatRoomViewModel: profile update, leave, delete and
 * create. It hands each one to ComposeHelpers.ErrorContent with a ConfirmDialogLambda, an
 * ActionStateUpdater and a result handler, all built on the same ChatCallbacks. It then lays out a
 * modal bottom sheet whose sheet content and top bar receive most of the same MutableState
 * objects. Last, it may add a name input dialog and a save alert dialog, each gated by its own
 * state.
 */
package chat.viewmodel;

import app.ui.callbacks.ClickActionHandler;
import app.ui.callbacks.FieldChangeHandler;
import manager.dashboard.ItemSelectHandler;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.ui.lambdas5.StateUpdateLambda;
import app.ui3.ComposeHelpers;
import app.roster.ui5.ChatComponents;
import app.wallet.ui2.WalletComposeKt;
import app.ui.theme.AppColors;

import android.content.Context;

import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.internal.ComposableLambda;

/**
 * All fields are final and set once by the constructor. The values that change live inside the
 * MutableState objects, which invoke reads on each pass.
 */
public final class GroupSettingsContent implements Function2 {
    public final MutableState nameState;
    public final MutableState autoAddState;
    public final MutableState autoRemoveState;
    public final ChatRoomViewState viewModel;
    public final FieldChangeHandler onSourceSelected;
    public final ChatCallbacks actions;
    public final Function0 onDone;
    public final boolean isAdmin;
    public final ClickActionHandler onPickerResult;
    public final Function0 onCancel;
    public final ChatRoom.Detail roomDetail;
    /**
     * Used only by ChatComponents.InputDialog, together with context.
     */
    public final androidx.activity.compose.ManagedActivityResultLauncher snackbarHost;
    public final Context context;
    public final MutableState contactsState;
    public final MutableState inviteState;
    public final MutableState selectedState;
    public final MutableState memberState;
    public final MutableState isEnabledState;
    public final MutableState searchState;
    public final MutableState isHighlightedState;
    public final MutableState showNameField;
    public final MutableState nameValueState;
    public final MutableState showSaveButton;
    public final MutableState selectContactsState;
    /**
     * This CoroutineScope is only passed on, to ContactSheetContent and GroupInfoContent.
     */
    public final kotlinx.coroutines.CoroutineScope contactList;
    /**
     * Passed to the sheet content and the top bar, and also given to ModalBottomSheetLayout as its
     * sheet state.
     */
    public final ModalBottomSheetState navController;

    public GroupSettingsContent(
            ChatRoomViewState viewModel,
            ModalBottomSheetState navController,
            Context context,
            androidx.activity.compose.ManagedActivityResultLauncher snackbarHost,
            MutableState nameState,
            Function0 onCancel,
            Function0 onDone,
            ChatCallbacks actions,
            MutableState autoAddState,
            MutableState autoRemoveState,
            MutableState selectContactsState,
            MutableState isEnabledState,
            ClickActionHandler onPickerResult,
            MutableState isHighlightedState,
            FieldChangeHandler onSourceSelected,
            MutableState contactsState,
            boolean isAdmin,
            kotlinx.coroutines.CoroutineScope contactList,
            MutableState searchState,
            MutableState selectedState,
            MutableState memberState,
            MutableState inviteState,
            ChatRoom.Detail roomDetail,
            MutableState showNameField,
            MutableState nameValueState,
            MutableState showSaveButton) {

        // Stores the arguments only. The constructor's parameter order differs from the field
        // order, so callers must match arguments by name, not by position.
        this.viewModel = viewModel;
        this.navController = navController;
        this.context = context;
        this.snackbarHost = snackbarHost;
        this.nameState = nameState;
        this.onCancel = onCancel;
        this.onDone = onDone;
        this.actions = actions;
        this.autoAddState = autoAddState;
        this.autoRemoveState = autoRemoveState;
        this.selectContactsState = selectContactsState;
        this.isEnabledState = isEnabledState;
        this.onPickerResult = onPickerResult;
        this.isHighlightedState = isHighlightedState;
        this.onSourceSelected = onSourceSelected;
        this.contactsState = contactsState;
        this.isAdmin = isAdmin;
        this.contactList = contactList;
        this.searchState = searchState;
        this.selectedState = selectedState;
        this.memberState = memberState;
        this.inviteState = inviteState;
        this.roomDetail = roomDetail;
        this.showNameField = showNameField;
        this.nameValueState = nameValueState;
        this.showSaveButton = showSaveButton;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // The composer arrives as a Composer and is cast to ComposerImpl, so callers must pass
        // that implementation. Every remembered value and group below goes through it.
        ComposerImpl i = (ComposerImpl) ((Composer) o1);
        int changed = ((Number) o2).intValue();


        // Only when (changed & 0x0B) is exactly 2 and i.getSkipping() is true does this call i.skipToGroupEnd() and build
        // nothing else. Example: changed 0x02 can return here, while 0x03 or 0x0A always falls
        // through.
        if ((changed & 0x0B) == 2 && i.getSkipping()) {
            i.skipToGroupEnd();
            return Unit.INSTANCE;
        }


            // Index 1 selects the MembersCallback variant handed to BackHandler before any result
            // block is built.
            MembersCallback membersCallback = new MembersCallback(this.actions, this.viewModel, 1);
            // BackHandler receives false as its enabled argument, so this registration does not
            // take back presses while false is passed.
            androidx.activity.compose.BackHandlerKt.BackHandler(false, membersCallback, i, 0, 0);

            // Accessing viewModel from ChatRoomViewState
            ChatRoomViewModel viewModel = this.viewModel.getViewModel();

            // The four blocks below follow one pattern. Each reads an operation state and wraps a
            // ConfirmDialogLambda and an ActionStateUpdater with the same index. It adds a result
            // handler and passes all of them to ErrorContent with flags 3512.
            UIState uiState = (UIState) viewModel.updateGroupProfileState.getValue();
            // Index 1 here and in the ActionStateUpdater below pair this block's dialog with its
            // updater. The confirm path of ConfirmDialogLambda calls retry() and then onDismiss
            // for any index.
            ComposableLambda resultComposable = app.ui.recompose.ComposableLambdas.composableLambda(-743459849, new ConfirmDialogLambda(this.actions, 1), i);
            ActionStateUpdater dialog = new ActionStateUpdater(
                    this.actions,
                    this.onDone,
                    this.autoAddState,
                    this.autoRemoveState,
                    this.selectContactsState,
                    this.isEnabledState,
                    1
            );
            // The integer first argument of R0.ComposableLambdaCalls.rememberComposableLambda is different at every call site in this
            // method. Keep new or copied blocks distinct too.
            ComposableLambda dialogComposable = app.ui.recompose.ComposableLambdas.composableLambda(1543959705, dialog, i);

            ClickActionHandler fieldChange = this.onPickerResult;
            // Gets the same onPickerResult handler as the handlers of the next two blocks, so
            // those three report through one callback.
            ChatDetailResultHandler resultDialog = new ChatDetailResultHandler(this.actions, fieldChange);
            ComposableLambda resultDialogComposable = app.ui.recompose.ComposableLambdas.composableLambda(-599446154, resultDialog, i);

            // The casts fix the shapes ErrorContent receives: the first two lambdas take three
            // arguments and the last takes four. OnDetailLoaded and OnDetailSaved show that the
            // four-argument form gets a Boolean, a ChatRoom.Detail, the composer and a flag word.
            ComposeHelpers.ErrorContent(uiState, (kotlin.jvm.functions.Function3) resultComposable, (kotlin.jvm.functions.Function3) dialogComposable, (kotlin.jvm.functions.Function4) resultDialogComposable, i, 3512);


            // The leave-group block uses index 2 for both its dialog and its updater.
            UIState uiState1 = (UIState) viewModel.leaveGroupState.getValue();
            ComposableLambda postItemComposed = app.ui.recompose.ComposableLambdas.composableLambda(-1449125394, new ConfirmDialogLambda(this.actions, 2), i);
            ActionStateUpdater pagerDialog = new ActionStateUpdater(
                    this.actions,
                    this.onDone,
                    this.autoAddState,
                    this.autoRemoveState,
                    this.selectContactsState,
                    this.isEnabledState,
                    2
            );
            ComposableLambda dialogComposable1 = app.ui.recompose.ComposableLambdas.composableLambda(2032777744, pagerDialog, i);

            ClickActionHandler onPickerResult3 = this.onPickerResult;
            ComposableLambda postItemComposed2 = app.ui.recompose.ComposableLambdas.composableLambda(-490917971, new ChatDetailLoadedHandler(this.actions, onPickerResult3), i);
            ComposeHelpers.ErrorContent(uiState1, (kotlin.jvm.functions.Function3) postItemComposed, (kotlin.jvm.functions.Function3) dialogComposable1, (kotlin.jvm.functions.Function4) postItemComposed2, i, 3512);


            // In the delete block, OnDetailLoaded acts on a non-null detail: it calls retry(),
            // shows a string through onPickerResult, calls onToggle and resets deleteRoomState,
            // the same state read here.
            UIState uiState2 = (UIState) viewModel.deleteRoomState.getValue();
            ComposableLambda lambdaDeleteRoom = app.ui.recompose.ComposableLambdas.composableLambda(903732847, new ConfirmDialogLambda(this.actions, 3), i);
            ActionStateUpdater actionStateUpdaterWith3Steps = new ActionStateUpdater(
                    this.actions,
                    this.onDone,
                    this.autoAddState,
                    this.autoRemoveState,
                    this.selectContactsState,
                    this.isEnabledState,
                    3
            );
            ComposableLambda composableLambda2 = app.ui.recompose.ComposableLambdas.composableLambda(90668689, actionStateUpdaterWith3Steps, i);

            ClickActionHandler fieldChangeHandler1ToOnDetailLoaded = this.onPickerResult;
            ComposableLambda composableLambda3 = app.ui.recompose.ComposableLambdas.composableLambda(1861940270, new OnDetailLoaded(this.actions, fieldChangeHandler1ToOnDetailLoaded), i);
            ComposeHelpers.ErrorContent(uiState2, (kotlin.jvm.functions.Function3) lambdaDeleteRoom, (kotlin.jvm.functions.Function3) composableLambda2, (kotlin.jvm.functions.Function4) composableLambda3, i, 3512);

            // In the create block, index 0 takes ConfirmDialogLambda's first branch. OnDetailSaved
            // gets only actions: on a non-null detail it calls onRemove with that detail and
            // resets createRoomState.
            UIState uiState3 = (UIState) viewModel.createRoomState.getValue();
            ComposableLambda registerHandler = app.ui.recompose.ComposableLambdas.composableLambda(-1038376208, new ConfirmDialogLambda(this.actions, 0), i);
            ActionStateUpdater pagerDialogAction = new ActionStateUpdater(
                    this.actions,
                    this.onDone,
                    this.autoAddState,
                    this.autoRemoveState,
                    this.selectContactsState,
                    this.isEnabledState,
                    0
            );
            ComposableLambda pagerDialogLambda = app.ui.recompose.ComposableLambdas.composableLambda(-1851440366, pagerDialogAction, i);

            ComposableLambda onInitiateDeletion = app.ui.recompose.ComposableLambdas.composableLambda(-80168785, new OnDetailSaved(this.actions), i);
            ComposeHelpers.ErrorContent(uiState3, (kotlin.jvm.functions.Function3) registerHandler, (kotlin.jvm.functions.Function3) pagerDialogLambda, (kotlin.jvm.functions.Function4) onInitiateDeletion, i, 3512);



            // One copy of the admin flag goes to both the sheet content and the top bar, so both
            // see the same value for this pass.
            boolean isUserAdmin = this.isAdmin;

            boolean passedAdminStatus = isUserAdmin;

            // isHighlightedState must hold a non-null Boolean, because unboxing null would throw.
            // true picks the highlight background and false the surface background, and the chosen
            // color is later handed to ModalBottomSheetLayout.
            long itemColor = (Boolean) this.isHighlightedState.getValue() ?
                    AppColors.getHighlightBackground() : AppColors.getSurfaceBackground();

        MutableState contacts = this.contactsState;

            long finalItemColor = itemColor;
            // ContactSheetContent and GroupInfoContent receive overlapping sets of the same state
            // objects, but in different orders. Follow each constructor's own parameter order when
            // adding an argument.
            ContactSheetContent sheetContentInstance = new ContactSheetContent(
                    this.onSourceSelected,
                    contacts,
                    this.isHighlightedState,
                    passedAdminStatus,
                    this.contactList,
                    this.navController,
                    this.actions,
                    this.viewModel,
                    this.onDone,
                    this.context,
                    this.searchState,
                    this.autoAddState,
                    this.autoRemoveState,
                    this.selectContactsState,
                    this.isEnabledState,
                    this.selectedState,
                    this.memberState,
                    this.inviteState
            );
            ComposableLambda contentComposable = app.ui.recompose.ComposableLambdas.composableLambda(-1167549663, sheetContentInstance, i);

            GroupInfoContent topBarInstance = new GroupInfoContent(
                    passedAdminStatus,
                    this.searchState,
                    this.viewModel,
                    this.selectedState,
                    this.contactList,
                    this.navController,
                    this.isHighlightedState,
                    this.memberState,
                    this.context,
                    this.inviteState,
                    this.actions,
                    this.roomDetail,
                    this.contactsState,
                    this.onDone,
                    this.autoRemoveState,
                    this.isEnabledState,
                    this.autoAddState,
                    this.selectContactsState
            );
            ComposableLambda contentSlotComposable = app.ui.recompose.ComposableLambdas.composableLambda(-528786278, topBarInstance, i);
             // Positions matter here: the sheet content is first, navController third,
             // finalItemColor seventh and the top-bar slot tenth. The defaults mask 442 is passed
             // as it is.
             app.ui.support.ModalSheetsKt.ModalBottomSheetLayout(
                (kotlin.jvm.functions.Function3) contentComposable,
                null,
                this.navController,
                false,
                null,
                0f,
                finalItemColor,
                0L,
                0L,
                (kotlin.jvm.functions.Function2) contentSlotComposable,
                442,
                i,
                0,
                0
            );


        // Every i.startReplaceGroup(...) here is paired with exactly one i.endReplaceGroup() on every path. This holds even
        // when the name field is hidden, because that q(false) sits outside the if.
        i.startReplaceGroup(-1566767908);
        boolean isNameFieldVisible = (Boolean) this.showNameField.getValue();
        if (isNameFieldVisible) {
            // nameValueState supplies the dialog's current text, while the change handler below is
            // built over nameState, a different state object.
            String roomName = (String) this.nameValueState.getValue();
            // Callbacks are remembered and only recreated when their captured state changes
            i.startReplaceGroup(-1566758043);
            MutableState nameState = this.nameState;
            // A new StateUpdateLambda is built only when i.changed(nameState) is true or i.rememberedValue() returned
            // the androidx.compose.runtime.Composer.Companion.getEmpty() marker. Otherwise the held object is used again.
            boolean nameStateChanged = i.changed(nameState);
            Object nameChangeHandler = i.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // Example: on the first pass rememberedValue returns the empty marker, so a
            // StateUpdateLambda is built and stored. On the next pass with the same nameState, the
            // stored one comes back.
            if (nameStateChanged || nameChangeHandler == empty) {
                nameChangeHandler = new StateUpdateLambda(nameState, 10);
                i.updateRememberedValue(nameChangeHandler);
            }
            Function1 onNameChange = (Function1) nameChangeHandler;
            i.endReplaceGroup();
            i.startReplaceGroup(-1566753300);
            Object navigationHandler = i.rememberedValue();
            // Unlike the name handler, this one is checked only against the empty marker. It is
            // built once and keeps the onDone, autoAddState and isEnabledState it captured then,
            // even if this object is later built with different ones.
            if (navigationHandler == empty) {
                navigationHandler = new ItemSelectHandler(this.onDone, this.autoAddState, this.isEnabledState, 6);
                i.updateRememberedValue(navigationHandler);
            }
            Function1 executeNavigation = (Function1) navigationHandler;
            i.endReplaceGroup();
            // The false third argument and the flag words 1769928 and 0 are fixed. roomName,
            // onNameChange, onCancel and executeNavigation fill positions four to seven.
            ChatComponents.InputDialog(this.context, this.snackbarHost, false, roomName, onNameChange, this.onCancel, executeNavigation, i, 1769928, 0);
        }
        i.endReplaceGroup();

            // showSaveButton decides whether the alert dialog is drawn. It must hold a non-null
            // Boolean.
            Boolean isAdmin = (Boolean) this.showSaveButton.getValue();
            if (isAdmin) {
                // autoAddState is read here as a String and becomes the dialog's main text.
                // autoRemoveState below gives the description.
                String buttonText = (String) this.autoAddState.getValue();
                androidx.compose.ui.graphics.painter.Painter iconPainter;

                // Each icon branch has its own replace group key. Switching isEnabledState
                // therefore swaps the group of the painterResource call instead of reusing the
                // other branch's group.
                if ((Boolean) this.isEnabledState.getValue()) {
                    i.startReplaceGroup(-1324344723);
                    iconPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource( 2131231176, i, 0 );
                    i.endReplaceGroup();
                } else {
                    i.startReplaceGroup(-1324256404);
                    iconPainter = androidx.compose.ui.res.PainterResources_androidKt.painterResource( 2131231151, i, 0 );
                    i.endReplaceGroup();
                }
                boolean isLoading = (Boolean) this.isEnabledState.getValue();
                // Same string resource as the title drawn by SettingsLambdas.
                String loadingText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951812, i, 0);
                String description = (String) this.autoRemoveState.getValue();
                // isEnabledState is read again for the enabled argument and inverted. true gives
                // the first icon and a disabled dialog; false gives the second icon and an enabled
                // one.
                boolean isEnabled = !isLoading;
                Function0 onClickAction = this.onDone;
                // selectContactsState holds a function, not data. Its current value is passed as
                // the dialog's thirteenth argument and onDone as the fourteenth.
                Function0 onEnableToggleAction = (Function0) this.selectContactsState.getValue();
                // The cancel text is the dialog's hint, which shows its Cancel beside the confirm (style 2, not left to its default).
                WalletComposeKt.AlertDialog(
                        null,
                        null,
                        buttonText,
                        2,
                        false,
                        iconPainter,
                        description,
                        null,
                        loadingText,
                        isEnabled,
                        false,
                        false,
                        onEnableToggleAction,
                        onClickAction,
                        null,
                        i,
                        262144,
                        24576,
                        39507
                );
            }

        // Unit is the only result; all drawing happens through the composer.
        return Unit.INSTANCE;
    }
}
