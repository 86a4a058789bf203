/*
 * Receives the loading flag and the approver list at call time and crossfades between loading and
 * loaded content. Each call builds a 300 ms tween and creates a new ApprovalListContent from the
 * current approvers plus the stored state, navigation actions, callbacks and context. It then
 * hands that content to Crossfade, keyed on the flag. Crossfade calls the content with the flag
 * value, and ApprovalListContent uses that value to choose between its loading branch and its list
 * branch.
 */
package approvalscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.attachment.SessionStore;
import app.navigation.NavigateAction;
import app.navigation.ModuleNavigateAction;
import app.navigation.NavigationClickAction;
import app.navigation.routes.NavActionHandler;
import app.navigation.routes.RouteNavigator;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import app.ui.recompose.ComposableLambdas;

import androidx.compose.animation.CrossfadeKt;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import java.util.List;

/**
 * Wraps ApprovalListContent in a Crossfade over the loading flag. The loading flag and the approver list
 * arrive as arguments on each call; the other values are fixed when this object is constructed.
 */
public final class ApprovalScreenScaffold implements Function4 {
    /**
     * Passed on unchanged; only ApprovalListContent reads it, to get the refreshing flag.
     */
    public final State uiState;
    public final NotificationsViewModel presenter;
    public final RouteNavigator listener;
    public final NavigateAction editor;
    public final ModuleNavigateAction dataSource;
    public final ModuleNavigateAction dataSourceSecondary;
    public final NavigateAction editorSecondary;
    public final NavigationClickAction formState;
    public final NavActionHandler pager;
    public final SessionStore coroutineScope;
    public final RouteNavigator callbacks;
    public final Context context;
    public final Function0 onEmpty;
    public final MutableState onTap;

    /**
     * The approver list is left out because it arrives on each call. The order must line up with
     * the ApprovalListContent constructor call below, because several parameters share a type.
     */
    public ApprovalScreenScaffold(State uiState, NotificationsViewModel presenter,
                                  RouteNavigator listener, NavigateAction editor,
                                  ModuleNavigateAction dataSource, ModuleNavigateAction dataSourceSecondary,
                                  NavigateAction editorSecondary, NavigationClickAction formState,
                                  NavActionHandler pager, SessionStore coroutineScope,
                                  RouteNavigator callbacks, Context context, Function0 onEmpty, MutableState onTap) {
        this.uiState = uiState;
        this.presenter = presenter;
        this.listener = listener;
        this.editor = editor;
        this.dataSource = dataSource;
        this.dataSourceSecondary = dataSourceSecondary;
        this.editorSecondary = editorSecondary;
        this.formState = formState;
        this.pager = pager;
        this.coroutineScope = coroutineScope;
        this.callbacks = callbacks;
        this.context = context;
        this.onEmpty = onEmpty;
        this.onTap = onTap;
    }

    @Override
    public final Object invoke(Object visibleArg, Object approversArg, Object composerArg, Object changedArg) {
        // Kept as a boxed Boolean so it can serve as Crossfade's target state. ApprovalListContent
        // unboxes it later, so it must be non-null.
        Boolean shouldShow = (Boolean) visibleArg;
        // Not null-checked here; ApprovalListContent treats a null list as empty.
        List approvers = (List) approversArg;
        Composer composer = (Composer) composerArg;
        // Crossfade's defaults mask 10 sets bits 1 and 3, which match its two null arguments (the
        // second and fourth). 24960 supplies fixed change bits for Crossfade's other parameters.
        int flags = ((Number) changedArg).intValue();

        // A new tween spec (300 ms, the default easing) is built on every call rather than remembered.
        FiniteAnimationSpec tweenSpec = AnimationSpecKt.tween(300, 0, EasingKt.getFastOutSlowInEasing());

        // These locals hold the same references as the fields; only references are copied.
        Function0 onEmpty = this.onEmpty;
        MutableState onTap = this.onTap;
        State uiState = this.uiState;
        NotificationsViewModel presenter = this.presenter;
        RouteNavigator listener = this.listener;
        NavigateAction editor = this.editor;
        ModuleNavigateAction dataSource = this.dataSource;
        ModuleNavigateAction dataSourceSecondary = this.dataSourceSecondary;
        NavigateAction editorSecondary = this.editorSecondary;
        NavigationClickAction formState = this.formState;
        NavActionHandler pager = this.pager;
        SessionStore coroutineScope = this.coroutineScope;
        RouteNavigator callbacks = this.callbacks;
        Context context = this.context;

        // flags & 14 forwards the caller's change bits for shouldShow, so Crossfade can tell
        // whether the flag changed. The list content is rebuilt on each call with the
        // current approvers.
        CrossfadeKt.Crossfade(
                shouldShow,
                null,
                tweenSpec,
                null,
                (Function3) ComposableLambdas.composableLambda(
                        -90561941,
                        new ApprovalListContent(
                                approvers,
                                uiState,
                                presenter,
                                listener,
                                editor,
                                dataSource,
                                dataSourceSecondary,
                                editorSecondary,
                                formState,
                                pager,
                                coroutineScope,
                                callbacks,
                                context,
                                onEmpty,
                                onTap
                        ),
                        composer
                ),
                composer,
                flags & 14 | 24960,
                10
        );

        // The crossfade is emitted into the composer, so only Unit is returned.
        return Unit.INSTANCE;
    }
}
