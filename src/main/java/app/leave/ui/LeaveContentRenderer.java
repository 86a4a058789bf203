/*
 * Captures the arguments of AppUtils2.renderLeaveContent and replays them when Compose calls it
 * with a composer, so that leave screen can be drawn again with the same inputs. The constructor
 * stores a string, three flags, twenty-three callbacks, a SessionStore and the second of its two
 * ints. Invoke forwards all of them in the stored order.
 */
package app.leave.ui;

import app.attachment.SessionStore;

import app.roster.ui5.AppUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LeaveContentRenderer implements Function2 {
	public final Function0 $onApply;
	public final Function0 $onBack;
	public final Function0 $onCancel;
	public final Function0 $onClick;
	public final Function0 $onCollapse;
	public final Function0 $onCreate;
	public final Function0 $onDelete;
	public final Function0 $onDismiss;
	public final Function0 $onEdit;
	public final Function0 $onExpand;
	public final Function0 $onFilter;
	public final Function0 $onFooterIconClick;
	public final Function0 $onItemClick;
	public final Function0 $onLongClick;
	public final Function0 $onNavigate;
	public final Function0 $onPrimary;
	public final Function0 $onRefresh;
	public final Function0 $onReject;
	public final Function0 $onSave;
	public final Function0 $onSecondary;
	public final Function0 $onSelect;
	public final Function0 $onSuccess;
	public final Function0 $onTertiary;
	/**
	 * Taken from the constructor's second int and passed to renderLeaveContent as its last
	 * argument without adjustment.
	 */
	public final int $updateChanged$delegate;
	public final String $value;
	public final SessionStore $viewModel;
	/**
	 * Captured once at construction, so later changes to the source value are not seen by this
	 * instance.
	 */
	public final boolean $visible$delegate;
	public final boolean $enabled;
	public final boolean $isExpanded;

	/**
	 * function0 through function023 map to render's callback parameters in the same order, from
	 * onItemClick to onFilter; keep the two lists aligned when adding or removing one.
	 */
	public LeaveContentRenderer(String str, boolean z, boolean z2, boolean z3, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function0 function018, Function0 function019, Function0 function020, Function0 function021, Function0 function022, Function0 function023, SessionStore sessionStore, int i, int i2) {
		this.$value = str;
		this.$enabled = z;
		this.$visible$delegate = z2;
		this.$isExpanded = z3;
		this.$onItemClick = function0;
		this.$onClick = function02;
		this.$onLongClick = function03;
		this.$onSuccess = function04;
		this.$onFooterIconClick = function05;
		this.$onBack = function06;
		this.$onCancel = function07;
		this.$onSave = function08;
		this.$onDelete = function09;
		this.$onEdit = function010;
		this.$onReject = function011;
		this.$onCreate = function012;
		this.$onPrimary = function013;
		this.$onSecondary = function014;
		this.$onTertiary = function015;
		this.$onDismiss = function016;
		this.$onApply = function017;
		this.$onExpand = function018;
		this.$onCollapse = function019;
		this.$onRefresh = function020;
		this.$onSelect = function021;
		this.$onNavigate = function022;
		this.$onFilter = function023;
		this.$viewModel = sessionStore;
		this.$updateChanged$delegate = i2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composer, Object obj) {
		androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) composer;
		((Integer) obj).getClass();
		// The changed flags come from the constant 1 alone, whose lowest bit Compose reads as
		// forcing the body to run; no constructor value feeds into them.
		int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
		AppUtils2.renderLeaveContent(this.$value, this.$enabled, this.$visible$delegate, this.$isExpanded, this.$onItemClick, this.$onClick, this.$onLongClick, this.$onSuccess, this.$onFooterIconClick, this.$onBack, this.$onCancel, this.$onSave, this.$onDelete, this.$onEdit, this.$onReject, this.$onCreate, this.$onPrimary, this.$onSecondary, this.$onTertiary, this.$onDismiss, this.$onApply, this.$onExpand, this.$onCollapse, this.$onRefresh, this.$onSelect, this.$onNavigate, this.$onFilter, this.$viewModel, p0, changed, this.$updateChanged$delegate);
		return Unit.INSTANCE;
	}
}
