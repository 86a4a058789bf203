/*
 * Top-level composable body for the announcement screen: unless Compose can skip it, it hands the
 * UIState to ComposeHelpers.ErrorContent together with three lambdas, one built from the
 * sub-category renderer, an ErrorRetryContent built on the ActionInvoker, and an
 * AnnouncementContentComposable for the content. All captured values are fixed at construction and
 * passed straight through, so the screen's changing data lives in the MutableStates and view model
 * it shares with the content.
 */
package staffhome.announcement.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import app.attachment2.AttachmentViewModel;
import app.candidate.ui2.ActionInvoker;
import app.clockin.actions.StaffViewModel;
import app.leave.ui.ErrorRetryContent;
import app.navigation3.NavAction;
import app.roster.calendar.ComposableLambdaInvoker;
import app.ui3.ComposeHelpers;
import com.lordazo.features.core.domain.model.UIState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class AnnouncementScreenComposable implements Function2 {
    public final String $announcementId;
    public final MutableState $authorState;
    public final MutableState $detailState;
    public final MutableState $filterState;
    public final AttachmentViewModel $onRetry;
    public final StaffViewModel $padding;
    public final float $refreshingState;
    public final ActionInvoker $selection;
    public final UIState $stateHolder;
    public final NavAction $uiState;
    public final Function0 $subCategoryRenderer;

    public AnnouncementScreenComposable(UIState stateHolder, Function0 subCategoryRenderer, ActionInvoker selection, MutableState detailState, MutableState authorState, MutableState filterState, float refreshingState, AttachmentViewModel onRetry, NavAction uiState, StaffViewModel padding, String announcementId) {
        this.$stateHolder = stateHolder;
        this.$subCategoryRenderer = subCategoryRenderer;
        this.$selection = selection;
        this.$detailState = detailState;
        this.$authorState = authorState;
        this.$filterState = filterState;
        this.$refreshingState = refreshingState;
        this.$onRetry = onRetry;
        this.$uiState = uiState;
        this.$padding = padding;
        this.$announcementId = announcementId;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when changed & 11 is 2 and the composer reports skipping; otherwise the whole
        // error, retry and content tree is passed on again.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            // The ActionInvoker serves both the retry content and the content's refresh action;
            // the three MutableStates go on in order as the content's acknowledged,
            // acknowledged-time and author states, the float as its padding, and the view model
            // and id last.
            ComposeHelpers.ErrorContent(this.$stateHolder, (Function3) R0.ComposableLambdaCalls.rememberComposableLambda(-651866638, new ComposableLambdaInvoker(this.$subCategoryRenderer, 15), composer), (Function3) R0.ComposableLambdaCalls.rememberComposableLambda(-135647340, new ErrorRetryContent(this.$selection), composer), (Function4) R0.ComposableLambdaCalls.rememberComposableLambda(-181735941, new AnnouncementContentComposable(this.$stateHolder, this.$selection, this.$detailState, this.$authorState, this.$filterState, this.$refreshingState, this.$onRetry, this.$uiState, this.$padding, this.$announcementId), composer), composer, 3512);
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
