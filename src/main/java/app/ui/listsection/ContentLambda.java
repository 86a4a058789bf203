/*
 * Captures the state, entries, flags and callbacks of one AppIcons.ListSection call, so the
 * composer can repeat that call by invoking this object. Each invocation passes every captured
 * field in the constructor's order, plus flags built from a fixed constant.
 */
package app.ui.listsection;

import app.claims.actions.ActionLambda;
import app.candidate.ui2.ActionInvoker;
import app.ui.callbacks.ClickActionHandler;
import app.candidate.dashboard.ApplicationClickLambda;

import composer.Composer;
import composer.ComposeUtils;

import icons.AppIcons;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lazylist.LazyListStateHolder;

public final class ContentLambda implements Function2 {
   public final ActionLambda textStyle;
   public final ActionInvoker onAction;
   public final ApplicationClickLambda palette;
   public final ClickActionHandler shape;
   public final List entries;
   public final boolean isExpanded;
   public final boolean showTitle;
   public final boolean isReadOnly;
   public final LazyListStateHolder state;

   /**
    * changedFlags is accepted but not stored.
    */
   public ContentLambda(LazyListStateHolder state, List entries, boolean isExpanded, boolean showTitle, boolean isReadOnly, ActionInvoker onAction, ActionLambda textStyle, ClickActionHandler shape, ApplicationClickLambda palette, int changedFlags) {
      this.state = state;
      this.entries = entries;
      this.isExpanded = isExpanded;
      this.showTitle = showTitle;
      this.isReadOnly = isReadOnly;
      this.onAction = onAction;
      this.textStyle = textStyle;
      this.shape = shape;
      this.palette = palette;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      ((Integer)changed).intValue();
      // The caller's changed value is only unboxed, which throws ClassCastException if it is not
      // an Integer. ListSection receives the flags from updateChangedFlags(513) instead.
      int flags = ComposeUtils.updateChangedFlags(513);
      AppIcons.ListSection(this.state, this.entries, this.isExpanded, this.showTitle, this.isReadOnly, this.onAction, this.textStyle, this.shape, this.palette, composer, flags);
      return Unit.INSTANCE;
   }
}
