/*
 * Packs four different composable item renderers into one Function2 so that one class can serve as
 * the content lambda for each of them. Each constructor captures an item, an enabled flag and two
 * further objects, and fixes kind. invoke is called with a composer and a changed-flags Integer.
 * It picks the renderer by kind and casts the captured objects to that renderer's parameter types.
 */
package app.compose.lambda;

import android.os.Parcelable;

import app.navigation.routes.NavActionHandler;
import app.navigation.routes.SearchOrAnswerAction;

import com.lordazo.features.candidateapplyjob.domain.model.CandidateApplicationManagement;
import com.lordazo.features.form.domain.model.Form;
import com.lordazo.features.teltalor.domain.model.NewAssignment;
import com.lordazo.features.managershiftrequests.domain.model.ManagerOpenShift;

import androidx.compose.runtime.Composer;

import coroutines.CoroutineScopeHolder;

import helpers.ComposeHelpers;

import icons.AppIcons;

import app.candidate.ui.SectionComposables;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import callback.ChatCallbackHolder;

public final class ActionLambda implements Function2 {
    /**
     * Chooses the renderer in invoke: 0 selects FormItem, 1 renderSection, 2 renderAssignment, and
     * any other value RenderJalvoNixItem. The first two constructors fix it at 0 and 2, and the
     * third takes it from its caller.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * item, handler and onAction are stored untyped, so their runtime classes must match the casts
     * in the case that kind selects, or invoke throws ClassCastException.
     */
    public final Object item;
    public final Object handler;
    public final Object onAction;

    /**
     * key becomes item, tag becomes handler and action becomes onAction, matching the argument
     * order FormItem receives.
     */
    public ActionLambda(String key, boolean supported, Form.FormList tag, NavActionHandler action, int number1) {
        this.kind = 0;
        this.item = key;
        this.enabled = supported;
        this.handler = tag;
        this.onAction = action;
    }

    /**
     * Builds a kind 2 lambda in which the assignment is the item and the two Function1 values
     * reach renderAssignment in the order isEnabled, then handler.
     */
    public ActionLambda(CoroutineScopeHolder scope, NewAssignment assignment, boolean enabled, Function1 isEnabled, Function1 handler, int number1) {
        this.kind = 2;
        this.item = assignment;
        this.enabled = enabled;
        this.handler = isEnabled;
        this.onAction = handler;
    }

    public ActionLambda(Object key, boolean supported, Parcelable item, Object handler, ChatCallbackHolder onAction, int number1, int kind) {
        this.kind = kind;
        this.enabled = supported;
        this.item = item;
        this.handler = handler;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Object item = this.item;
        Object handler = this.handler;
        Object onAction = this.onAction;
        ((Integer)p2).getClass();
        switch(kind) {
            case 0: {
                FormCardKt.FormItem((String)item, this.enabled, (Form.FormList)handler, (NavActionHandler)onAction, (Composer)p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097));
                return Unit.INSTANCE;
            }
            case 1: {
                CandidateApplicationManagement.Section section = (CandidateApplicationManagement.Section) item;
                Map stateMap = (Map) handler;
                SearchOrAnswerAction searchAction = (SearchOrAnswerAction) onAction;
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4609);

                SectionComposables.renderSection(flags, (Composer) p1, section, searchAction, stateMap, this.enabled);
                return Unit.INSTANCE;
            }
            case 2: {
                AppIcons.renderAssignment((NewAssignment) item, this.enabled, (Function1) handler, (Function1) onAction, (Composer)p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;
            }
            default: {
                ComposeHelpers.RenderJalvoNixItem(this.enabled, (ManagerOpenShift)item, (Function1)handler, (Function1)onAction, (Composer)p1, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4097));
                return Unit.INSTANCE;
            }
        }
    }
}
