/*
 * Stores the arguments of ComposeHelpers.renderLeaveForm and replays them when Compose calls it
 * with a composer, so the leave form can be redrawn with identical inputs. It captures two
 * modifiers, a SessionStore, a title, an enabled flag, fourteen callbacks and two change-flag
 * ints. It adjusts the ints in invoke and forwards the rest unchanged.
 */
package app.leave.ui;

import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;

import app.compose.shared.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeaveFormRenderer implements Function2 {
	public final int $$changed;
	public final int $$changed1;
	public final Function0 $onApply;
	public final Function0 $onCancel;
	public final Function0 $onClick;
	public final Function0 $onCollapse;
	public final Function0 $onDelete;
	public final Function0 $onEdit;
	public final Function0 $onExpand;
	public final Function0 $onPrimary;
	public final Function0 $onReject;
	public final Function0 $onRetry;
	public final Function0 $onSave;
	public final Function0 $onSecondary;
	public final Function0 $onSubmit;
	public final Function0 $onTertiary;
	public final SessionStore $viewModel;
	public final Modifier $actionIconsModifier;
	public final boolean $enabled;
	public final Modifier $modifier;
	public final String $title;

	/**
	 * function0 through function014 reach renderLeaveForm in this same order, from onRetry to
	 * onSave, so an insertion must sit at the same position in both places.
	 */
	public LeaveFormRenderer(Modifier modifier, Modifier modifier2, Modifier modifier3, SessionStore sessionStore, String str, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, int i, int i2) {
		this.$actionIconsModifier = modifier2;
		this.$modifier = modifier3;
		this.$viewModel = sessionStore;
		this.$title = str;
		this.$enabled = z;
		this.$onRetry = function0;
		this.$onClick = function02;
		this.$onDelete = function03;
		this.$onCancel = function04;
		this.$onEdit = function05;
		this.$onReject = function06;
		this.$onSubmit = function07;
		this.$onPrimary = function08;
		this.$onSecondary = function09;
		this.$onTertiary = function010;
		this.$onExpand = function011;
		this.$onCollapse = function012;
		this.$onApply = function013;
		this.$onSave = function014;
		this.$$changed = i;
		this.$$changed1 = i2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composer, Object obj) {
		androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) composer;
		((Integer) obj).getClass();
		// Only the first flag word gets its lowest bit set, which Compose reads as forcing the
		// body to run; the second passes through updateChangedFlags as it is.
		int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
		ComposeHelpers.renderLeaveForm(this.$actionIconsModifier, this.$modifier, this.$viewModel, this.$title, this.$enabled, this.$onRetry, this.$onClick, this.$onDelete, this.$onCancel, this.$onEdit, this.$onReject, this.$onSubmit, this.$onPrimary, this.$onSecondary, this.$onTertiary, this.$onExpand, this.$onCollapse, this.$onApply, this.$onSave, p0, changed, changed1);
		return Unit.INSTANCE;
	}
}
