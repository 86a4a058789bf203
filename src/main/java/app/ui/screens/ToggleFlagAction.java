/*
 * Two actions over an OrgChartViewModel's search state. kind 0 reports that a search started and
 * refilters peers with the current searchActive value. Any other kind flips searchActive between
 * true and false.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleFlagAction implements Function0 {
  public final int kind;
  public final OrgChartViewModel owner;

  public ToggleFlagAction(OrgChartViewModel orgChartViewModel, int n) {
    this.kind = n;
    this.owner = orgChartViewModel;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        OrgChartViewModel orgChartViewModel = this.owner;
        orgChartViewModel.getOnSearchStarted().invoke();
        MutableState mutableStateHolder = orgChartViewModel.getSearchActive();
        // The value is unboxed here, so a null searchActive throws NullPointerException before the
        // filter update.
        Boolean bl2 = (Boolean)mutableStateHolder.getValue();
        bl2.booleanValue();
        OrgChartViewModel.Companion.updateFilteredPeers(orgChartViewModel, bl2);
        return Unit.INSTANCE;
      }
    }
    MutableState mutableStateHolder = this.owner.getSearchActive();
    // Inverts the current value, for example true becomes false; a null value fails to unbox.
    mutableStateHolder.setValue((Object)(!((Boolean)mutableStateHolder.getValue()).booleanValue()));
    return Unit.INSTANCE;
  }
}
