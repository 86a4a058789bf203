/*
 * Holds the arguments for one of five composable calls and makes that call once Compose invokes it
 * with a composer and a changed mask. Each constructor fixes kind and spreads its arguments over
 * the shared fields subject, extra and content, whose types differ by kind, and invoke casts them
 * back in the branch for that kind. The casts only hold while each constructor and its branch
 * agree on what goes in which field, so a new variant needs both a constructor and a matching
 * case. enabled and onEvent are passed through unchanged in every branch.
 */
package app.roster.ui;

import android.support.v4.media.session.SelectionAction;

import androidx.compose.foundation.pager.PagerState;
import app.compose.runtime.Composer;
import app.compose.runtime.ComposeUtils;
import app.coroutines.CoroutineScopeHolder;
import app.jobcategory.ui.JobCategoryComposables;
import app.roster.ui5.AppUtils;
import androidx.compose.ui.Modifier;
import app.ui.handlers.ActionHandler;
import app.ui.recompose.ComposableLambda;
import app.ui.tabs.ConstantsKt;
import app.ui.text.TextGeometry;
import app.appraisal.ui.AssignmentPopupKt;

import com.lordazo.features.candidatecore.domain.model.JobCategory;
import com.lordazo.features.staffroster.domain.model.OpenShift;

import android.content.Context;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Content lambda for several composables; {@code kind} picks which one is rendered
 * with the captured arguments.
 */
public final class MultiKindContentLambda implements Function2 {
    /**
     * Chosen by the constructor: 0 builds an open shift card, 1 a job category item, 2 the leave
     * screen body, 3 calls select, and 4 shows the assignment popup through invoke's default
     * branch.
     */
    public final int kind;
    public final Object subject;
    public final Object extra;
    public final boolean enabled;
    public final Function1 onEvent;
    public final Object content;
    /**
     * For kinds 0 to 2 this is the mask that invoke marks and sends through updateChangedFlags;
     * kinds 3 and 4 pass it on as a plain argument instead.
     */
    public final int changedFlags;
    /**
     * Passed straight through as the last argument for kinds 0 to 2, used as the marked mask for
     * kind 3, and passed as a plain argument to the popup for kind 4.
     */
    public final int defaultFlags;

    public MultiKindContentLambda(Modifier modifier, OpenShift shift, boolean enabled, Function1 onEvent, Function1 onShiftAction, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.subject = modifier;
        this.extra = shift;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.content = onShiftAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public MultiKindContentLambda(Modifier modifier, String text, boolean enabled, int changedFlags, TextGeometry geometry, Function1 onEvent, int defaultFlags) {
        this.kind = 3;
        this.subject = modifier;
        this.extra = text;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.content = geometry;
        this.onEvent = onEvent;
        this.defaultFlags = defaultFlags;
    }

    public MultiKindContentLambda(Modifier2 modifier, CoroutineScopeHolder scopeHolder, List items, PagerState formState, boolean enabled, Function1 onEvent, Function2[] slots, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.subject = items;
        this.extra = formState;
        this.enabled = enabled;
        this.onEvent = onEvent;
        this.content = slots;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    public MultiKindContentLambda(Context context, List items, int changedFlags, int defaultFlags, boolean enabled, Function0 onAddClick, ActionHandler onMenuAction, Function1 onEvent, int unusedFlags) {
        this.kind = 4;
        this.subject = items;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.enabled = enabled;
        this.extra = onAddClick;
        this.content = onMenuAction;
        this.onEvent = onEvent;
    }

    public MultiKindContentLambda(JobCategory category, boolean enabled, Function0 onClick, Function1 onEvent, ComposableLambda content, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.subject = category;
        this.enabled = enabled;
        this.extra = onClick;
        this.onEvent = onEvent;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        int defaultsInt;
        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) subject;
                OpenShift shift = (OpenShift) extra;
                Function1<OpenShift, Unit> onShiftAction = (Function1) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Sets bit 0 of the captured mask before updateChangedFlags, so a captured 6 goes
                // in as 7 and a captured 7 stays 7; defaultFlags goes on unchanged.
                defaultsInt = ComposeUtils.updateChangedFlags(changedFlags | 1);
                AppUtils.openShiftCard(modifier, shift, this.enabled, this.onEvent, onShiftAction, composer, defaultsInt, defaultFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                JobCategory category = (JobCategory) subject;
                Function0<Unit> onClick = (Function0) extra;
                ComposableLambda slot = (ComposableLambda) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                defaultsInt = ComposeUtils.updateChangedFlags(changedFlags | 1);
                JobCategoryComposables.JobCategoryItem(category, this.enabled, onClick, this.onEvent, slot, composer, defaultsInt, defaultFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                List states = (List) subject;
                PagerState formState = (PagerState) extra;
                Function2[] slots = (Function2[]) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Hands LeaveScreenBody a new array holding the same slots, so the call cannot
                // alter the array kept in content, which later invocations reuse.
                slots = Arrays.copyOf(slots, slots.length);
                defaultsInt = ComposeUtils.updateChangedFlags(changedFlags | 1);
                ConstantsKt.LeaveScreenBody(states, formState, this.enabled, this.onEvent, slots, composer, defaultsInt, defaultFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                Modifier modifier = (Modifier) subject;
                String text = (String) extra;
                TextGeometry geom = (TextGeometry) content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // Here the roles swap: defaultFlags, with bit 0 set, becomes the mask, and
                // changedFlags reaches select as its fourth, ordinary argument.
                defaultsInt = ComposeUtils.updateChangedFlags(defaultFlags | 1);
                SelectionAction.select(modifier, text, enabled, changedFlags, geom, this.onEvent, composer, defaultsInt);
                return Unit.INSTANCE;
            }
            // Runs for kind 4 and for any kind value not matched above, so it expects subject to
            // hold a List, extra a Function0 and content an ActionHandler.
            default: {
                List items = (List) subject;
                Function0<Unit> onSectionClose = (Function0) this.extra;
                ActionHandler onActionChange = (ActionHandler) this.content;
                Composer composer = (Composer) composerArg;
                ((Integer) changed).intValue();
                // The mask comes from a fixed constant rather than from changedFlags, so it is the
                // same on every invocation of this kind.
                defaultsInt = ComposeUtils.updateChangedFlags(12779585);
                AssignmentPopupKt.AssignmentPopup(items, changedFlags, defaultFlags, enabled, onSectionClose, onActionChange, onEvent, composer, defaultsInt);
                return Unit.INSTANCE;
            }
        }
    }
}
