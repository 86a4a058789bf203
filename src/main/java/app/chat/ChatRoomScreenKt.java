package app.chat;

import J0.Composer;
import J0.ComposerImpl;
import J0.MutableState;
import J0.X;
import J0.i0_2;
import J0.u0_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.candidate.ui.CandidateLambda;
import app.chat.ui.ChatScreenRenderer;
import app.radar.RadarCore;
import app.fendaza.ActionHandler;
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
     * Composable for one chat room. Every piece of per-screen UI state is kept in a composer slot,
     * so it survives recomposition. The same state holders are passed to the renderer, the
     * scaffold and the content lambda.
     */
    public static final void ChatRoomScreen(ChatRoom.Detail chat, ChatContact.Detail contact, ScaffoldState navigationActionHandler, DashboardViewModel viewModel, JobListKey jobListKey, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(592381653);
        Context context = (Context) composerImpl.l(AndroidCompositionLocals_androidKt.b);
        Object rememberedScope = composerImpl.M();
        // `empty` is the composer's marker for a slot not yet filled. Each "read slot, compare
        // with empty" step below builds its value only on first composition.
        X empty = J0.l_2.a;
        // A coroutine scope is built only when the slot is empty. Later recompositions reuse the
        // remembered one, so work launched from this screen keeps one scope.
        ki.e_2 coroutineScope = ((J0.y_2) (rememberedScope == empty ? androidx.lifecycle.f_2.k(J0.d_2.z(composerImpl), composerImpl) : rememberedScope)).a;
        androidx.lifecycle.y_2 owner = (androidx.lifecycle.y_2) composerImpl.l(Q2.b_2.a);
        ClickActionHandler clickActionHandler = new ClickActionHandler(context, 25);
        composerImpl.W(2003709905);
        // The initializer is stored in the slot so the same instance reaches q0 on every
        // recomposition.
        Object titleInit = composerImpl.M();
        if (titleInit == empty) {
            titleInit = new CandidateCompanionLambda(21);
            composerImpl.g0(titleInit);
        }
        composerImpl.q(false);
        // The W/q pair around each remembered value must stay balanced. Adding or removing one
        // means changing its group start and end together.
        MutableState titleState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) titleInit, composerImpl, 3080, 6);
        composerImpl.W(2003713603);
        Object subtitleInit = composerImpl.M();
        if (subtitleInit == empty) {
            subtitleInit = new CandidateCompanionLambda(22);
            composerImpl.g0(subtitleInit);
        }
        composerImpl.q(false);
        MutableState subtitleState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) subtitleInit, composerImpl, 3080, 6);
        composerImpl.W(2003716849);
        Object avatarInit = composerImpl.M();
        if (avatarInit == empty) {
            avatarInit = new CandidateCompanionLambda(23);
            composerImpl.g0(avatarInit);
        }
        composerImpl.q(false);
        MutableState avatarState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) avatarInit, composerImpl, 3080, 6);
        composerImpl.W(2003719473);
        Object statusInit = composerImpl.M();
        if (statusInit == empty) {
            statusInit = new CandidateCompanionLambda(24);
            composerImpl.g0(statusInit);
        }
        composerImpl.q(false);
        MutableState statusState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) statusInit, composerImpl, 3080, 6);
        composerImpl.W(2003721844);
        Object participantsInit = composerImpl.M();
        if (participantsInit == empty) {
            participantsInit = new CandidateCompanionLambda(25);
            composerImpl.g0(participantsInit);
        }
        composerImpl.q(false);
        MutableState participantsState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) participantsInit, composerImpl, 3080, 6);
        composerImpl.W(2003723921);
        Object messagesInit = composerImpl.M();
        if (messagesInit == empty) {
            messagesInit = new CandidateCompanionLambda(26);
            composerImpl.g0(messagesInit);
        }
        composerImpl.q(false);
        MutableState messagesState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) messagesInit, composerImpl, 3080, 6);
        composerImpl.W(2003726099);
        Object selectionInit = composerImpl.M();
        if (selectionInit == empty) {
            selectionInit = new CandidateCompanionLambda(27);
            composerImpl.g0(selectionInit);
        }
        composerImpl.q(false);
        MutableState selectionState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) selectionInit, composerImpl, 3080, 6);
        composerImpl.W(2003728049);
        Object draftInit = composerImpl.M();
        if (draftInit == empty) {
            draftInit = new CandidateCompanionLambda(28);
            composerImpl.g0(draftInit);
        }
        composerImpl.q(false);
        MutableState draftState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) draftInit, composerImpl, 3080, 6);
        composerImpl.W(2003730160);
        Object selectedItem = composerImpl.M();
        if (selectedItem == empty) {
            // The selected item and the pending item both start as null until something is picked.
            selectedItem = J0.d_2.O(null, X.c);
            composerImpl.g0(selectedItem);
        }
        MutableState selectedItemState = (MutableState) selectedItem;
        Object pendingItem = n.d_2.x(composerImpl, false, 2003733296);
        if (pendingItem == empty) {
            pendingItem = J0.d_2.O(null, X.c);
            composerImpl.g0(pendingItem);
        }
        MutableState pendingItemState = (MutableState) pendingItem;
        Object optionsFlag = n.d_2.x(composerImpl, false, 2003736765);
        if (optionsFlag == empty) {
            // The four dialog flags start false. Each ToggleFlagAction is remembered together with
            // the exact MutableState it flips, so a toggle never targets a stale flag.
            optionsFlag = J0.d_2.O(Boolean.FALSE, X.f);
            composerImpl.g0(optionsFlag);
        }
        MutableState optionsVisible = (MutableState) optionsFlag;
        Object optionsToggle = n.d_2.x(composerImpl, false, 2003738955);
        if (optionsToggle == empty) {
            optionsToggle = new ToggleFlagAction(optionsVisible, 3);
            composerImpl.g0(optionsToggle);
        }
        Function0 toggleOptions = (Function0) optionsToggle;
        Object confirmFlag = n.d_2.x(composerImpl, false, 2003741597);
        if (confirmFlag == empty) {
            confirmFlag = J0.d_2.O(Boolean.FALSE, X.f);
            composerImpl.g0(confirmFlag);
        }
        MutableState confirmVisible = (MutableState) confirmFlag;
        Object confirmToggle = n.d_2.x(composerImpl, false, 2003743821);
        if (confirmToggle == empty) {
            confirmToggle = new ToggleFlagAction(confirmVisible, 2);
            composerImpl.g0(confirmToggle);
        }
        Function0 toggleConfirm = (Function0) confirmToggle;
        Object deleteFlag = n.d_2.x(composerImpl, false, 2003746461);
        if (deleteFlag == empty) {
            deleteFlag = J0.d_2.O(Boolean.FALSE, X.f);
            composerImpl.g0(deleteFlag);
        }
        MutableState deleteVisible = (MutableState) deleteFlag;
        Object deleteToggle = n.d_2.x(composerImpl, false, 2003748617);
        if (deleteToggle == empty) {
            deleteToggle = new ToggleFlagAction(deleteVisible, 4);
            composerImpl.g0(deleteToggle);
        }
        Function0 toggleDelete = (Function0) deleteToggle;
        Object reportFlag = n.d_2.x(composerImpl, false, 2003751005);
        if (reportFlag == empty) {
            reportFlag = J0.d_2.O(Boolean.FALSE, X.f);
            composerImpl.g0(reportFlag);
        }
        MutableState reportVisible = (MutableState) reportFlag;
        Object reportToggle = n.d_2.x(composerImpl, false, 2003753025);
        if (reportToggle == empty) {
            reportToggle = new ToggleFlagAction(reportVisible, 5);
            composerImpl.g0(reportToggle);
        }
        Function0 toggleReport = (Function0) reportToggle;
        Object text = n.d_2.x(composerImpl, false, 2003755226);
        if (text == empty) {
            // The message text starts as an empty string and is handed to ChatRoomContent for
            // editing.
            text = J0.d_2.O("", X.f);
            composerImpl.g0(text);
        }
        MutableState messageText = (MutableState) text;
        // This closes the group opened before selectedItem. The n.d_2.x calls in between must keep
        // their group ids in the same order.
        composerImpl.q(false);
        composerImpl.W(2003759092);
        Object loadingInit = composerImpl.M();
        if (loadingInit == empty) {
            loadingInit = new CandidateCompanionLambda(29);
            composerImpl.g0(loadingInit);
        }
        composerImpl.q(false);
        MutableState loadingState = (MutableState) K6.a_2.q0(new Object[0], null, (Function0) loadingInit, composerImpl, 3080, 6);
        // The index state is initialised from viewModel, using its own initializer rather than a
        // remembered one.
        i0_2 indexState = (i0_2) K6.a_2.q0(new Object[0], null, new com.skydoves.balloon.internals.a_2(5, viewModel), composerImpl, 8, 6);
        // Built fresh on each recomposition, but it only captures state holders that are
        // themselves remembered.
        FendaZaLambda fendaZaLambda = new FendaZaLambda(viewModel, coroutineScope, loadingState, selectionState, indexState, jobListKey);
        composerImpl.W(2003782305);
        // `|` is used instead of `||` so both change checks always run. Skipping one would shift
        // later slot reads.
        boolean keysChanged = composerImpl.g(loadingState) | composerImpl.g(selectionState);
        Object resetAction = composerImpl.M();
        // Rebuilt whenever either captured state holder changes, so the reset action never holds
        // an outdated loading or selection state.
        if (keysChanged || resetAction == empty) {
            resetAction = new CandidateLambda(loadingState, selectionState, 6);
            composerImpl.g0(resetAction);
        }
        Function0 resetSelection = (Function0) resetAction;
        composerImpl.q(false);
        // The renderer writes into the same title, avatar, status, participants, subtitle,
        // messages and index holders that the scaffold and content read below.
        J0.d_2.d(owner, new ChatScreenRenderer(owner, jobListKey, contact, chat, viewModel, fendaZaLambda, resetSelection, messagesState, titleState, avatarState, statusState, participantsState, subtitleState, indexState), composerImpl);
        // The title is read from titleState at each recomposition, so a value the renderer sets
        // shows up on the next frame.
        RadarCore.ScreenScaffold(navigationActionHandler, null, (String) titleState.getValue(), false, false, false, false, false, null, null, null, null, null, null, null, new ChatRoomAction(jobListKey, 0), null, new ActionRunner(chat, jobListKey, viewModel, contact, 17), true, false, false, null, false, false, 0, 0.0f, null, null, R0.q_2.e(-621931035, new ChatRoomContent(viewModel, toggleOptions, toggleConfirm, toggleDelete, toggleReport, jobListKey, messageText, messagesState, draftState, clickActionHandler, contact, chat, selectionState, context, fendaZaLambda, participantsState, selectedItemState, pendingItemState, optionsVisible, subtitleState, avatarState, statusState, confirmVisible, deleteVisible, reportVisible), composerImpl), composerImpl, 0, 100663296, 100663296, 268009466);
        u0_2 recomposeScope = composerImpl.u();
        // When a recompose scope exists, it gets a restart action with the same arguments, so this
        // screen can be recomposed on its own.
        if (recomposeScope != null) {
            recomposeScope.d = new ActionHandler(chat, contact, navigationActionHandler, context, coroutineScope, owner, viewModel, jobListKey, changed);
        }
    }
}
