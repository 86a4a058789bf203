/*
 * Captures the arguments of one AppUtils2.jobAppsTabs call (a string list, five
 * LazyListStateHolder values, two flags and an ApplicationClickLambda) and replays them when
 * invoked with a Composer, returning Unit. The change mask passed along is computed by
 * ComposeUtils.changedMask(65) on each call.
 */
package app.ui.lists;

import app.candidate.dashboard.ApplicationClickLambda;
import app.roster.ui5.AppUtils2;
import app.ui.compose.ComposeUtils;
import app.ui.compose.Composer;
import app.ui.state.LazyListStateHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenContentFunction implements Function2<Composer, Integer, Unit> {
    public final ApplicationClickLambda content;
    public final LazyListStateHolder contentDescription;
    public final LazyListStateHolder element;
    public final LazyListStateHolder focusIndicator;
    public final boolean hovered;
    public final boolean isError;
    public final List<String> item;
    public final LazyListStateHolder onClickLabel;
    public final LazyListStateHolder role;

    /**
     * Stored values are forwarded in constructor order, so swapping two holder arguments here
     * swaps them in the rendered call.
     */
    public ScreenContentFunction(List<String> item, LazyListStateHolder focusIndicator, LazyListStateHolder contentDescription, LazyListStateHolder element, LazyListStateHolder onClickLabel, LazyListStateHolder role, boolean isError, boolean hovered, ApplicationClickLambda content, int flags) {
        this.item = item;
        this.focusIndicator = focusIndicator;
        this.contentDescription = contentDescription;
        this.element = element;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.isError = isError;
        this.hovered = hovered;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer changed) {
        int $changed = ComposeUtils.changedMask(65);
        // Argument order must match jobAppsTabs exactly; the five holders share one type, so a
        // reordering still compiles.
        AppUtils2.jobAppsTabs(this.item, this.focusIndicator, this.contentDescription, this.element, this.onClickLabel, this.role, this.isError, this.hovered, this.content, composer, $changed);
        return Unit.INSTANCE;
    }
}
