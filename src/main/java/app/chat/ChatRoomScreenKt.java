/*
 * Composes the chat room screen: it creates the screen's state holders, hands them to a
 * lifecycle-keyed effect and to the scaffold body, and registers itself for restart. Each holder
 * sits in its own composer slot and is created only while that slot returns the empty sentinel, so
 * the same objects are reused across recompositions. Most text and list states come from
 * K6.ScreenHelpers.rememberSaved with a remembered initializer. Selection, pending item, dialog
 * flags and message text are plain mutableStateOf values. ChatScreenRenderer and ChatScreenContent
 * receive many of the same MutableState objects, so a value written through one is seen by readers
 * of the other. The order of slot reads must stay fixed, because the composer matches slots by
 * position within each group.
 */
package app.chat;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ScopeUpdateScope;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.candidate.ui.CandidateLambda;
import app.chat.ui.ChatScreenRenderer;
import app.radar.QuickMenuScaffoldKt;
import app.fendaza.FendaZaLambda;
import app.ui.callbacks.ActionRunner;
import app.ui.callbacks.ClickActionHandler;
import app.ui.dialog.CandidateCompanionLambda;
import app.leave.ui4.ToggleFlagAction;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.chat.domain.model.ChatRoom;

import kotlin.jvm.functions.Function0;

import androidx.compose.material.ScaffoldState;

public abstract class ChatRoomScreenKt {
    /**
     * Reads the local context and lifecycle owner from composition locals, so it must run inside a
     * composition; the changed bitmask is only passed on to the restart lambda at the end.
     */
    public static final void ChatRoomScreen(ChatRoom.Detail chat, ChatContact.Detail contact, ScaffoldState navigationActionHandler, ChatScreenDependencies viewModel, ChatRequestActions jobListKey, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Opens the restart group closed at the end; the groups and slot reads inside it must keep
        // their order, or stored values would be matched to the wrong reads on the next pass.
        composerImpl.startRestartGroup(592381653);
        Context context = composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        Object rememberedScope = composerImpl.rememberedValue();
        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
        // On the first composition the slot holds the empty sentinel, so a composition coroutine
        // scope with an empty context is created and passed to rememberScopeCanceller; later
        // passes reuse the stored object. Either way it is cast to
        // CompositionScopedCoroutineScopeCanceller, so the slot must hold that type.
        kotlinx.coroutines.CoroutineScope coroutineScope = ((androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller) (rememberedScope == empty ? androidx.lifecycle.ComposeNodeHelpers.rememberScopeCanceller(androidx.compose.runtime.EffectsKt.createCompositionCoroutineScope(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composerImpl), composerImpl) : rememberedScope)).getCoroutineScope();
        androidx.lifecycle.LifecycleOwner owner = composerImpl.consume(androidx.lifecycle.compose.LocalLifecycleOwnerKt.getLocalLifecycleOwner());
        // Built anew on every recomposition rather than kept in a slot.
        ClickActionHandler clickActionHandler = new ClickActionHandler(context, 25);
        composerImpl.startReplaceGroup(2003709905);
        // The initializer is stored in the slot so the same instance reaches rememberSaved on every
        // recomposition.
        Object titleInit = composerImpl.rememberedValue();
        if (titleInit == empty) {
            titleInit = new CandidateCompanionLambda(21);
            composerImpl.updateRememberedValue(titleInit);
        }
        composerImpl.endReplaceGroup();
        // Passes an empty key array and null along with the remembered initializer; the result is
        // cast to MutableState, and its value becomes the scaffold title at the AppScaffold call.
        MutableState titleState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) titleInit, composerImpl, 3080, 6);
        // The same pattern repeats for the subtitle, avatar, status, participants, messages,
        // selection and draft states, each with its own group key and a CandidateCompanionLambda
        // tag from 22 to 28.
        composerImpl.startReplaceGroup(2003713603);
        Object subtitleInit = composerImpl.rememberedValue();
        if (subtitleInit == empty) {
            subtitleInit = new CandidateCompanionLambda(22);
            composerImpl.updateRememberedValue(subtitleInit);
        }
        composerImpl.endReplaceGroup();
        MutableState subtitleState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) subtitleInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003716849);
        Object avatarInit = composerImpl.rememberedValue();
        if (avatarInit == empty) {
            avatarInit = new CandidateCompanionLambda(23);
            composerImpl.updateRememberedValue(avatarInit);
        }
        composerImpl.endReplaceGroup();
        MutableState avatarState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) avatarInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003719473);
        Object statusInit = composerImpl.rememberedValue();
        if (statusInit == empty) {
            statusInit = new CandidateCompanionLambda(24);
            composerImpl.updateRememberedValue(statusInit);
        }
        composerImpl.endReplaceGroup();
        MutableState statusState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) statusInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003721844);
        Object participantsInit = composerImpl.rememberedValue();
        if (participantsInit == empty) {
            participantsInit = new CandidateCompanionLambda(25);
            composerImpl.updateRememberedValue(participantsInit);
        }
        composerImpl.endReplaceGroup();
        MutableState participantsState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) participantsInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003723921);
        Object messagesInit = composerImpl.rememberedValue();
        if (messagesInit == empty) {
            messagesInit = new CandidateCompanionLambda(26);
            composerImpl.updateRememberedValue(messagesInit);
        }
        composerImpl.endReplaceGroup();
        MutableState messagesState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) messagesInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003726099);
        Object selectionInit = composerImpl.rememberedValue();
        if (selectionInit == empty) {
            selectionInit = new CandidateCompanionLambda(27);
            composerImpl.updateRememberedValue(selectionInit);
        }
        composerImpl.endReplaceGroup();
        MutableState selectionState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) selectionInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003728049);
        Object draftInit = composerImpl.rememberedValue();
        if (draftInit == empty) {
            draftInit = new CandidateCompanionLambda(28);
            composerImpl.updateRememberedValue(draftInit);
        }
        composerImpl.endReplaceGroup();
        MutableState draftState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) draftInit, composerImpl, 3080, 6);
        composerImpl.startReplaceGroup(2003730160);
        Object selectedItem = composerImpl.rememberedValue();
        if (selectedItem == empty) {
            // neverEqualPolicy makes every write notify readers even when the new value equals the
            // old one, so setting the same item again still triggers recomposition.
            selectedItem = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            composerImpl.updateRememberedValue(selectedItem);
        }
        MutableState selectedItemState = (MutableState) selectedItem;
        Object pendingItem = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003733296);
        if (pendingItem == empty) {
            pendingItem = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(null, androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
            composerImpl.updateRememberedValue(pendingItem);
        }
        MutableState pendingItemState = (MutableState) pendingItem;
        Object optionsFlag = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003736765);
        if (optionsFlag == empty) {
            // Dialog visibility flags start false and use structural equality, so writing the
            // current value again causes no recomposition.
            optionsFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(optionsFlag);
        }
        MutableState optionsVisible = (MutableState) optionsFlag;
        Object optionsToggle = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003738955);
        if (optionsToggle == empty) {
            // The toggle is kept in its own slot so ChatScreenContent gets the same Function0
            // instance on each pass; the tags differ per flag: 3 options, 2 confirm, 4 delete, 5
            // report.
            optionsToggle = new ToggleFlagAction(optionsVisible, 3);
            composerImpl.updateRememberedValue(optionsToggle);
        }
        Function0 toggleOptions = (Function0) optionsToggle;
        Object confirmFlag = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003741597);
        if (confirmFlag == empty) {
            confirmFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(confirmFlag);
        }
        MutableState confirmVisible = (MutableState) confirmFlag;
        Object confirmToggle = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003743821);
        if (confirmToggle == empty) {
            confirmToggle = new ToggleFlagAction(confirmVisible, 2);
            composerImpl.updateRememberedValue(confirmToggle);
        }
        Function0 toggleConfirm = (Function0) confirmToggle;
        Object deleteFlag = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003746461);
        if (deleteFlag == empty) {
            deleteFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(deleteFlag);
        }
        MutableState deleteVisible = (MutableState) deleteFlag;
        Object deleteToggle = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003748617);
        if (deleteToggle == empty) {
            deleteToggle = new ToggleFlagAction(deleteVisible, 4);
            composerImpl.updateRememberedValue(deleteToggle);
        }
        Function0 toggleDelete = (Function0) deleteToggle;
        Object reportFlag = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003751005);
        if (reportFlag == empty) {
            reportFlag = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(reportFlag);
        }
        MutableState reportVisible = (MutableState) reportFlag;
        Object reportToggle = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003753025);
        if (reportToggle == empty) {
            reportToggle = new ToggleFlagAction(reportVisible, 5);
            composerImpl.updateRememberedValue(reportToggle);
        }
        Function0 toggleReport = (Function0) reportToggle;
        Object text = n.ComposerSteps.nextGroupRemembered(composerImpl, false, 2003755226);
        if (text == empty) {
            // Message text starts empty and lives only in this composer slot, unlike draftState,
            // which comes from rememberSaved.
            text = androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            composerImpl.updateRememberedValue(text);
        }
        MutableState messageText = (MutableState) text;
        // This closes the group opened before selectedItem. The n.ComposerSteps.nextGroupRemembered calls in between must keep
        // their group ids in the same order.
        composerImpl.endReplaceGroup();
        composerImpl.startReplaceGroup(2003759092);
        Object loadingInit = composerImpl.rememberedValue();
        if (loadingInit == empty) {
            loadingInit = new CandidateCompanionLambda(29);
            composerImpl.updateRememberedValue(loadingInit);
        }
        composerImpl.endReplaceGroup();
        // Loading state follows the same initializer pattern, with tag 29, after the group that
        // held the plain mutable states.
        MutableState loadingState = (MutableState) K6.ScreenHelpers.rememberSaved(new Object[0], null, (Function0) loadingInit, composerImpl, 3080, 6);
        // Unlike the other rememberSaved calls, the initializer here is a new
        // ChatBlockCountdownStart built from viewModel on each pass, not one kept in a slot, and
        // the result is a MutableIntState.
        MutableIntState indexState = (MutableIntState) K6.ScreenHelpers.rememberSaved(new Object[0], null, new com.skydoves.balloon.internals.ChatBlockCountdownStart(5, viewModel), composerImpl, 8, 6);
        // Built on every pass and shared by the effect and the screen content, so both see the
        // same viewModel, scope, loading, selection and index state.
        FendaZaLambda fendaZaLambda = new FendaZaLambda(viewModel, coroutineScope, loadingState, selectionState, indexState, jobListKey);
        composerImpl.startReplaceGroup(2003782305);
        // The non-short-circuit | makes both changed calls run on every pass; with ||, the second
        // check would be skipped whenever the first is true, shifting the slots that follow.
        boolean keysChanged = composerImpl.changed(loadingState) | composerImpl.changed(selectionState);
        Object resetAction = composerImpl.rememberedValue();
        // The reset action is rebuilt on the first pass, or whenever either state object is a
        // different instance than on the last pass.
        if (keysChanged || resetAction == empty) {
            resetAction = new CandidateLambda(loadingState, selectionState, 6);
            composerImpl.updateRememberedValue(resetAction);
        }
        Function0 resetSelection = (Function0) resetAction;
        composerImpl.endReplaceGroup();
        // Keyed on the lifecycle owner: when a different owner arrives, the current effect is
        // disposed and ChatScreenRenderer runs again with the values of that pass.
        androidx.compose.runtime.EffectsKt.DisposableEffect(owner, new ChatScreenRenderer(owner, jobListKey, contact, chat, viewModel, fendaZaLambda, resetSelection, messagesState, titleState, avatarState, statusState, participantsState, subtitleState, indexState), composerImpl, 0);
        // titleState is read here, inside this restart group, so a change to the title recomposes
        // this whole function. The body goes through rememberComposableLambda with a fixed key and
        // wraps ChatScreenContent with all the states, toggles and the FendaZaLambda built above.
        QuickMenuScaffoldKt.AppScaffold(navigationActionHandler, null, (String) titleState.getValue(), false, false, false, false, false, null, null, null, null, null, null, null, new ChatRoomAction(jobListKey, 0), null, new ActionRunner(chat, jobListKey, viewModel, contact, 17), true, false, false, null, false, false, 0, 0.0f, null, null, (kotlin.jvm.functions.Function3) R0.ComposableLambdaCalls.rememberComposableLambda(-621931035, new ChatScaffoldBody(new ChatScreenContent(viewModel, toggleOptions, toggleConfirm, toggleDelete, toggleReport, jobListKey, messageText, messagesState, draftState, clickActionHandler, contact, chat, selectionState, context, fendaZaLambda, participantsState, selectedItemState, pendingItemState, optionsVisible, subtitleState, avatarState, statusState, confirmVisible, deleteVisible, reportVisible)), composerImpl), composerImpl, 0, 100663296, 100663296, 268009466);
        ScopeUpdateScope recomposeScope = composerImpl.endRestartGroup();
        // The restart lambda is registered only when endRestartGroup returns a scope; it receives
        // the original arguments and changed flags, plus the context, scope and lifecycle owner
        // found above.
        if (recomposeScope != null) {
            recomposeScope.updateScope(new ChatRoomScreenRestart(chat, contact, navigationActionHandler, context, coroutineScope, owner, viewModel, jobListKey, changed));
        }
    }
}
