/*
 * A two-argument composable content function for a claim form screen. It captures the screen's
 * inputs at construction and passes all fifteen of them, in a fixed order, to
 * ScreenHelpers.ClaimFormContent each time it is invoked. No field is changed after construction,
 * so every invocation renders from the same captured values and view model references.
 */
package app.compose.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import android.content.Context;

import app.attachment.SessionStore;
import app.attachment2.AttachmentViewModel;
import app.coroutines.CoroutineScopeHolder;
import forms.FormNavigator;
import app.navigation3.NavAction;
import app.navigation3.NavCallback;
import androidx.compose.material.ScaffoldState;
import app.staff.sections.SectionState;
import app.jaldelio.viewmodel.JaldeLioViewModel;
import app.ui.util.ScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final JaldeLioViewModel claimRepository;
    public final ScaffoldState formState;
    public final FormNavigator filterState;
    public final AttachmentViewModel listState;
    public final boolean isEditable;
    public final NavAction headerState;
    public final NavAction leftState;
    public final NavAction middleState;
    public final NavAction rightState;
    public final NavCallback firstEvents;
    public final SectionState sectionState;
    public final NavCallback secondEvents;
    public final String title;
    public final Context context;
    public final SessionStore navigator;

    /**
     * Several parameters are stored under different names: navController as navigator, navigation3
     * as title, args as formState, formState as filterState, and backstack as sectionState.
     */
    public ScreenContent(
            Context context,
            SessionStore navController,
            String navigation3,
            ScaffoldState args,
            CoroutineScopeHolder ownerHolder,
            FormNavigator formState,
            JaldeLioViewModel claimRepository,
            AttachmentViewModel listState,
            boolean isEditable,
            NavAction headerState,
            NavAction leftState,
            NavAction middleState,
            NavAction rightState,
            NavCallback firstEvents,
            SectionState backstack,
            NavCallback secondEvents,
            int changed
    ) {
        this.context = context;
        this.navigator = navController;
        this.title = navigation3;
        this.formState = args;
        this.filterState = formState;
        this.claimRepository = claimRepository;
        this.listState = listState;
        this.isEditable = isEditable;
        this.headerState = headerState;
        this.leftState = leftState;
        this.middleState = middleState;
        this.rightState = rightState;
        this.firstEvents = firstEvents;
        this.sectionState = backstack;
        this.secondEvents = secondEvents;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerOpt = (Composer) composer;
        ((Integer) changed).getClass();
        // The flags come from one constant, so every invocation passes the same changed bits
        // whatever value arrives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(19136585);
        // The argument order must match ClaimFormContent's parameter list. The four NavAction
        // fields share a type, so swapping any of them would still compile but wire the wrong
        // actions.
        ScreenHelpers.ClaimFormContent(this.context, this.navigator, this.title, this.formState, this.filterState, this.claimRepository, this.listState, this.isEditable, this.headerState, this.leftState, this.middleState, this.rightState, this.firstEvents, this.sectionState, this.secondEvents, composerOpt, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
