/*
 * Holds a full argument set for ButtonGroup.render and replays it when Compose calls it with a
 * composer, so the same button group can be drawn again with identical inputs. The constructor
 * captures modifiers, a SessionStore, a title, two flags, fifteen callbacks and three change-flag
 * ints. Invoke adjusts those ints and forwards everything else unchanged.
 */
package app.leave.ui;

import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;

import app.ui.buttons.ButtonGroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormContentRenderer implements Function2 {
	/**
	 * Compose change flags from the original call; they are only read inside updateChangedFlags in
	 * invoke.
	 */
	public final int $$changed;
	public final int $$changed1;
	public final int $$changed2;
	public final Function0 $onApply;
	public final Function0 $onBack;
	public final Function0 $onCancel;
	public final Function0 $onClick;
	public final Function0 $onCreate;
	public final Function0 $onDelete;
	public final Function0 $onDismiss;
	public final Function0 $onEdit;
	public final Function0 $onPrimary;
	public final Function0 $onReject;
	public final Function0 $onRetry;
	public final Function0 $onSecondary;
	public final Function0 $onSubmit;
	public final Function0 $onSuccess;
	public final Function0 $onTertiary;
	public final SessionStore $viewModel;
	public final boolean $visible$delegate;
	public final Modifier $actionIconsModifier;
	public final Modifier $modifier;
	public final boolean $enabled;
	public final String $title;

	/**
	 * function0 through function015 reach render in the same order they arrive here, from onRetry
	 * to onTertiary, so a new callback must go in at the same position in both lists.
	 */
	public FormContentRenderer(Modifier modifier, Modifier modifier2, Modifier modifier3, SessionStore sessionStore, String str, boolean z, boolean z2, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, Function0 function015, int i, int i2, int i3) {
		this.$actionIconsModifier = modifier2;
		this.$modifier = modifier3;
		this.$viewModel = sessionStore;
		this.$title = str;
		this.$enabled = z;
		this.$visible$delegate = z2;
		this.$onRetry = function0;
		this.$onClick = function02;
		this.$onDismiss = function03;
		this.$onSuccess = function04;
		this.$onCancel = function05;
		this.$onDelete = function06;
		this.$onBack = function07;
		this.$onApply = function08;
		this.$onCreate = function09;
		this.$onEdit = function010;
		this.$onReject = function011;
		this.$onSubmit = function012;
		this.$onPrimary = function013;
		this.$onSecondary = function014;
		this.$onTertiary = function015;
		this.$$changed = i;
		this.$$changed1 = i2;
		this.$$changed2 = i3;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composer, Object obj) {
		androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) composer;
		((Integer) obj).getClass();
		// OR-ing in 1 sets the lowest bit, which Compose reads as forcing the body to run; the
		// other two flag words only pass through updateChangedFlags.
		int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
		int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
		int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed2);
		ButtonGroup.render(this.$actionIconsModifier, this.$modifier, this.$viewModel, this.$title, this.$enabled, this.$visible$delegate, this.$onRetry, this.$onClick, this.$onDismiss, this.$onSuccess, this.$onCancel, this.$onDelete, this.$onBack, this.$onApply, this.$onCreate, this.$onEdit, this.$onReject, this.$onSubmit, this.$onPrimary, this.$onSecondary, this.$onTertiary, p0, changed, changed1, changed2);
		return Unit.INSTANCE;
	}
}
