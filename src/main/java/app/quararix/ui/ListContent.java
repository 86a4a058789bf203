/*
 * Builds the content shown for one value of the loading flag. While loading, it shows a lazy
 * column filled by a remembered LazyColumnContentBuilder; otherwise it shows the empty message,
 * the assignment list, or nothing. The composer supplies the Boolean, itself and the change flags,
 * and the flags decide whether the whole body is skipped. The builder is keyed only on padding,
 * because the other spacings are constants. Every other field goes unchanged to
 * AssignmentListContent, so that list shares the caller's MutableState objects.
 */
package app.quararix.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;
import app.navigation2.RouteCallback;
import app.ui.theme.AppColors;
import v5.ClaimsUiKt;

import com.lordazo.features.core.domain.model.UIState;

import androidx.compose.ui.graphics.RectangleShapeKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ListContent implements Function3 {
    public final float padding;
    public final UIState uiState;
    public final List items;
    public final QuaraRixViewModel viewModel;
    public final RouteCallback callbacks;
    public final MutableState selected;
    public final MutableState expanded;
    public final MutableState onClick;
    public final MutableState visible;
    public final MutableIntState page;
    public final SessionStore session;
    public final MutableState loading;

    public ListContent(float padding, UIState uiState, List items, QuaraRixViewModel viewModel, RouteCallback callbacks, MutableState selected, MutableState expanded, MutableState onClick, MutableState visible, MutableIntState page, SessionStore session, MutableState loading) {
        this.padding = padding;
        this.uiState = uiState;
        this.items = items;
        this.viewModel = viewModel;
        this.callbacks = callbacks;
        this.selected = selected;
        this.expanded = expanded;
        this.onClick = onClick;
        this.visible = visible;
        this.page = page;
        this.session = session;
        this.loading = loading;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean isLoading = (Boolean) obj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj2;
        int changed = ((Number) obj3).intValue();
        // When the bits selected by 14 are zero, the composer is asked whether the Boolean
        // changed, and 4 or 2 is merged in; the merged flags feed the skip test below.
        if ((changed & 14) == 0) {
            changed |= ((androidx.compose.runtime.ComposerImpl) composer).changed(isLoading) ? 4 : 2;
        }
        // The body runs unless the flags masked by 91 equal 18 and the composer is skipping; in
        // that case skipToGroupEnd keeps the previous output.
        if ((changed & 91) != 18 || !((androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            // The spacings are fixed at 10, 60, 15 and 30 on each call, so only padding varies
            // between compositions.
            float small = 10;
            float large = small * 6;
            float medium = 15;
            float mediumDouble = medium * 2;
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            composerImpl.startReplaceGroup(1322421259);
            boolean paddingChanged = composerImpl.changed(this.padding);
            Object remembered = composerImpl.rememberedValue();
            // The builder is rebuilt when padding changes or on the first composition, when the
            // slot is still empty. Because the other four values are constants, padding is the
            // only key needed.
            if (paddingChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                remembered = new LazyColumnContentBuilder(medium, this.padding, large, mediumDouble, small);
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.endReplaceGroup();
            // The same fillMaxSize modifier serves both the placeholder column and the empty
            // message.
            Modifier fillElement = androidx.compose.foundation.layout.SizeInDp.fillMaxSize;
            // While loading, the placeholder rows fill the available space, and neither the empty
            // message nor the assignment list is drawn.
            if (isLoading) {
                lk.ListCalls.lazyColumn(fillElement, null, null, false, null, null, null, false, (Function1) remembered, composerImpl, 6, 254);
            } else {
                composerImpl.startReplaceGroup(1322463529);
                // Requiring isInitialLoad to be false means that during the first load an empty
                // list draws nothing instead of the message.
                if (!this.uiState.isInitialLoad() && this.items.isEmpty()) {
                    ClaimsUiKt.EmptyStateMessage(6, 2, composerImpl, fillElement, null);
                }
                composerImpl.endReplaceGroup();
                // A non-empty list gets the weighted column with the list background. An empty one
                // draws only the message above, if any.
                if (!this.items.isEmpty()) {
                    if (!(1.0f > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    lk.ListCalls.lazyColumn(androidx.compose.foundation.ModifierCalls.background(new LayoutWeightElement(1.0f, true), AppColors.getListBackground(), RectangleShapeKt.getRectangleShape()), null, null, false, null, null, null, false, new AssignmentListContent(this.items, this.viewModel, medium, this.padding, large, mediumDouble, small, this.callbacks, this.selected, this.expanded, this.onClick, this.visible, this.uiState, this.page, this.session, this.loading), composerImpl, 0, 254);
                }
            }
        } else {
            ((androidx.compose.runtime.ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
