/*
 * Wraps an OrgChartViewModel and a Context, so that invoking it reloads the org chart with that
 * context. The kind 0 branch and the fallback make the same call, so kind does not change what
 * happens.
 */
package app.ui.screens;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextCallbackAction implements Function0 {
  public final Context context;
  public final int kind;
  public final OrgChartViewModel owner;

  public ContextCallbackAction(OrgChartViewModel orgChartViewModel, Context context, int n) {
    this.kind = n;
    this.owner = orgChartViewModel;
    this.context = context;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        this.owner.loadOrgChart(this.context);
        return Unit.INSTANCE;
      }
    }
    this.owner.loadOrgChart(this.context);
    return Unit.INSTANCE;
  }
}
