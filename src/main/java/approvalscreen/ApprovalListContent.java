/*
 * Content lambda that receives a loading flag at call time; the approvers, UI state, navigation
 * actions and callbacks are fixed at construction. While loading, it draws a LazyColumn whose
 * builder is remembered across recompositions. Otherwise it picks between an empty-state message
 * and a PullRefreshContainer. That container gets a refresh action that calls loadNotifications on
 * the presenter, and a body lambda that builds StaffScreenContent from the list and every stored
 * reference.
 */
package approvalscreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.attachment.SessionStore;
import app.chat.ui.StaffScreenContent;
import app.di.AppModules;
import app.home.ui.HomeScreenKt;
import app.navigation.NavigateAction;
import app.navigation.ModuleNavigateAction;
import app.navigation.NavigationClickAction;
import app.navigation.routes.NavActionHandler;
import app.navigation.routes.RouteNavigator;
import androidx.compose.foundation.lazy.LazyDslKt;
import app.ui.recompose.ComposableLambdas;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

import android.content.Context;

import com.lordazo.features.core.domain.model.UIState;

import util.ArrayUtils;
import kotlin.collections.EmptyList;

import v5.ClaimsUiKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Shows the loading rows while the boolean argument is true. When it is false, shows either an empty-state
 * message or the approver list inside a pull-to-refresh container.
 */
public final class ApprovalListContent implements Function3 {
    /**
     * May be null. invoke substitutes an empty list, so null and empty both show the empty-state
     * message.
     */
    public final List approvers;
    /**
     * Only isRefreshing is read from this state, and only in the non-empty branch.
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
     * Several parameters share a type: two RouteNavigator, two NavigateAction and two
     * ModuleNavigateAction. A swapped pair still compiles, so the order must match
     * ApprovalScreenScaffold's call.
     */
    public ApprovalListContent(List approvers, State uiState, NotificationsViewModel presenter,
                               RouteNavigator listener, NavigateAction editor,
                               ModuleNavigateAction dataSource, ModuleNavigateAction dataSourceSecondary,
                               NavigateAction editorSecondary, NavigationClickAction formState,
                               NavActionHandler pager, SessionStore coroutineScope,
                               RouteNavigator callbacks, Context context, Function0 onEmpty,
                               MutableState onTap) {
        this.approvers = approvers;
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
    public final Object invoke(Object visibleArg, Object composerArg, Object changedArg) {
        // The argument must be non-null, because unboxing a null Boolean throws
        // NullPointerException.
        boolean isLoading = (boolean) visibleArg;
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();

        // record whether the loading flag changed since the last composition
        if ((changed & 14) == 0) {
            // For example, if changed arrives as 0 and the flag equals its last value, changed
            // becomes 2.
            changed |= ((ComposerImpl) composer).changed(isLoading) ? 4 : 2;
        }

        // The body is skipped only when the masked bits equal 18. With changed 18 (2 for an
        // unchanged flag plus 16), 18 & 91 = 18, so the body can be skipped. A changed flag sets 4
        // instead of 2, giving 20 & 91 = 16, so the body runs.
        if ((changed & 91) == 18 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
        } else {
            ((ComposerImpl) composer).startReplaceableGroup(1140986652);

            // The loading and loaded branches each sit in their own replaceable group, so the slot
            // table can swap them when the flag flips.
            if (isLoading) {
                ((ComposerImpl) composer).startReplaceableGroup(1140988277);
                // The callback is remembered, so it is created only on the first composition and
                // then reused. androidx.compose.runtime.Composer.Companion.getEmpty() marks a slot that has not been filled yet.
                Object onValueChange = ((ComposerImpl) composer).rememberedValue();
                // The same AppModules(17) instance is reused as LazyColumn's content builder on
                // every later composition.
                if (onValueChange == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    onValueChange = new AppModules(17);
                    ((ComposerImpl) composer).updateRememberedValue(onValueChange);
                }
                ((ComposerImpl) composer).endReplaceGroup();
                // The defaults mask 255 sets bits 0 to 7, which marks all eight leading null or
                // false arguments as defaulted.
                LazyDslKt.LazyColumn(
                        null, null, null,
                        false, null, null, null,
                        false, (Function1) onValueChange, composer,
                        100663296, 255
                );
            }

            ((ComposerImpl) composer).endReplaceGroup();

            // This is a second test rather than an else because the loading group has to be closed
            // first.
            if (!isLoading) {
                ((ComposerImpl) composer).startReplaceableGroup(1140996667);

                List safeList = this.approvers;
                if (safeList == null) {
                    safeList = EmptyList.INSTANCE;
                }

                // Only the empty case is drawn inside this group; the non-empty path runs after
                // the group ends.
                if (safeList.isEmpty()) {
                    ClaimsUiKt.EmptyStateMessage(6, 2, composer, SizeKt.fillMaxSize(Modifier.Companion, 1f), null);
                }

                ((ComposerImpl) composer).endReplaceGroup();

                if (!safeList.isEmpty()) {
                    // Read on each composition of the non-empty branch, so a change to
                    // isRefreshing recomposes this content with the new value.
                    boolean isRefreshing = ArrayUtils.anyTrue(new boolean[] {
                            ((UIState) this.uiState.getValue()).isRefreshing()
                    });

                    // Kind 1 makes the action call presenter.loadNotifications() when
                    // PullRefreshContainer triggers it. A new instance is created on every
                    // composition.
                    RetryAction refreshAction = new RetryAction(this.presenter, 1);

                    Function0 onEmpty = this.onEmpty;
                    MutableState onTap = this.onTap;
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
                    NotificationsViewModel presenter = this.presenter;

                    // 3072 and 1 are PullRefreshContainer's changed and defaults masks; the 1
                    // marks the null first argument as defaulted. The key 2118707343 keeps the
                    // StaffScreenContent lambda tied to this call site.
                    HomeScreenKt.PullRefreshContainer(
                            null,
                            isRefreshing,
                            refreshAction,
                            (Function2) ComposableLambdas.composableLambda(
                                    2118707343,
                                    new StaffScreenContent(
                                            safeList,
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
                            3072,
                            1
                    );
                }
            }
        }

        // The content is emitted into the composer, so only Unit is returned.
        return Unit.INSTANCE;
    }

}
