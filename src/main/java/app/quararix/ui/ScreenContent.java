package app.quararix.ui;

import J0.d0_2;
import J0.i0_2;

import app.attachment.SessionStore;
import app.navigation2.RouteCallback;

import com.lordazo.features.core.domain.model.UIState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Top-level screen body. It takes the item list from uiState and passes the loading flag, the
 * items and the callbacks to ListContent.
 */
public final class ScreenContent implements Function2 {
    public final UIState uiState;
    public final float padding;
    public final QuaraRixViewModel viewModel;
    public final RouteCallback callbacks;
    public final d0_2 selected;
    public final d0_2 expanded;
    public final d0_2 onClick;
    public final d0_2 visible;
    public final i0_2 page;
    public final SessionStore session;
    public final d0_2 loading;

    public ScreenContent(UIState uiState, float padding, QuaraRixViewModel viewModel, RouteCallback callbacks, d0_2 selected, d0_2 expanded, d0_2 onClick, d0_2 visible, i0_2 page, SessionStore session, d0_2 loading) {
        this.uiState = uiState;
        this.padding = padding;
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

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        J0.m_2 composer = (J0.m_2) obj;
        // When the masked flags equal 2 and D() is true, composition is skipped and Q() runs.
        if ((((Number) obj2).intValue() & 11) != 2 || !((J0.q_2) composer).D()) {
            UIState state = this.uiState;
            List list = (List) state.getData();
            // Null data falls back to zg.y_2.a, so ListContent's isEmpty checks never receive
            // null.
            if (list == null) {
                list = zg.y_2.a;
            }
            List items = list;
            // A new ListContent is created on each pass, so it always sees the current uiState and
            // items.
            Pi.l_2.e(state.isLoading(), null, f0.e_2.r(300, 0, null, 6), null, R0.q_2.e(1279497472, new ListContent(this.padding, this.uiState, items, this.viewModel, this.callbacks, this.selected, this.expanded, this.onClick, this.visible, this.page, this.session, this.loading), composer), composer, 24960, 10);
        } else {
            ((J0.q_2) composer).Q();
        }
        return Unit.INSTANCE;
    }
}
