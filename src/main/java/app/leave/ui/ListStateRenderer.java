/*
 * Replays one of two Compose calls, chosen by which constructor built the instance: the first sets
 * classId 0 and calls HomeScreenKt.BottomNavBar, and the second sets classId 1 and calls
 * ChildrenListContent.render. Both variants share the same loosely typed fields, so each field
 * holds a different kind of value per variant. Invoke casts each value back to what that variant
 * stored, and a wrong cast fails with ClassCastException.
 */
package app.leave.ui;

import app.home.ui.HomeScreenKt;

import androidx.compose.ui.Modifier;

import app.ui.list.ChildrenListContent;

import app.coroutine.CoroutineScopeHolder;

import app.leave.ui3.FormEventHandler;
import app.leave.ui3.AttachmentActions;

import com.lordazo.features.core.domain.model.UIState;

import j$.time.LocalDate;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListStateRenderer implements Function2 {
	/**
	 * Set only by a constructor: 0 for the navigation-bar variant and 1 for the list variant; any
	 * value other than 0 takes the list branch.
	 */
	public final int classId;
	public final Object $navLavenderStart;
	public final Object $navLavenderEnd;
	public final Object $floatingOrbsColorCombos;
	public final Object $iconColor;
	public final Function0 $adminScrollPosition;
	public final Object $activeRequest;
	public final Object $isExpanded;
	/**
	 * Typed kotlin.Function so it can hold a Function0 in variant 0 and a Function1 in variant 1.
	 */
	public final kotlin.Function $onClick;
	public final kotlin.Function $menuExpanded;
	/**
	 * Typed Function0, so the AttachmentActions stored here in variant 1 must itself be a
	 * Function0.
	 */
	public final Function0 $loginPage;
	public final kotlin.Function $viewModel;
	/**
	 * Change flags in variant 0; in variant 1 they carry the two plain ints from the constructor
	 * and are passed to render as ordinary arguments.
	 */
	public final int $$changed;
	public final int $$changed1;

	public ListStateRenderer(Modifier modifier, Modifier modifier2, Modifier modifier3, String str, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, int i, int i2) {
		this.classId = 0;
		this.$navLavenderStart = modifier;
		this.$navLavenderEnd = modifier2;
		this.$floatingOrbsColorCombos = modifier3;
		this.$iconColor = str;
		this.$adminScrollPosition = function0;
		this.$activeRequest = function02;
		this.$isExpanded = function03;
		this.$onClick = function04;
		this.$menuExpanded = function05;
		this.$loginPage = function06;
		this.$viewModel = function07;
		this.$$changed = i;
		this.$$changed1 = i2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object composer, Object obj) {
		switch (this.classId) {
			case 0:
				androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) composer;
				((Integer) obj).getClass();
				// The lowest bit set by OR-ing in 1 makes Compose run the body; the second flag
				// word passes through without it.
				int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
				int changed1 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
				HomeScreenKt.BottomNavBar((o_2) this.$navLavenderStart, (o_2) this.$navLavenderEnd, (o_2) this.$floatingOrbsColorCombos, (String) this.$iconColor, this.$adminScrollPosition, (Function0) this.$activeRequest, (Function0) this.$isExpanded, (Function0) this.$onClick, (Function0) this.$menuExpanded, this.$loginPage, (Function0) this.$viewModel, p0, changed, changed1);
				return Unit.INSTANCE;
			default:
				androidx.compose.runtime.Composer p02 = (androidx.compose.runtime.Composer) composer;
				((Integer) obj).getClass();
				// Variant 1 derives its flags from a fixed constant rather than a stored value.
				int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1207996929);
				ChildrenListContent.render((List) this.$navLavenderStart, (UIState) this.$navLavenderEnd, (UIState) this.$floatingOrbsColorCombos, this.$$changed, this.$$changed1, (FormEventHandler) this.$iconColor, (LocalDate) this.$activeRequest, (LocalDate) this.$isExpanded, (Function1) this.$onClick, (FormEventHandler) this.$menuExpanded, this.$adminScrollPosition, (AttachmentActions) this.$loginPage, (FormEventHandler) this.$viewModel, p02, changed2);
				return Unit.INSTANCE;
		}
	}

	public ListStateRenderer(CoroutineScopeHolder coroutineScopeHolder, List list, UIState uIState, UIState uIState2, int i, int i2, FormEventHandler formEventHandler, LocalDate localDate, LocalDate localDate2, Function1 function1, FormEventHandler formEventHandler2, Function0 function0, AttachmentActions attachmentActions, FormEventHandler formEventHandler3, int i3) {
		this.classId = 1;
		this.$navLavenderStart = list;
		this.$navLavenderEnd = uIState;
		this.$floatingOrbsColorCombos = uIState2;
		this.$$changed = i;
		this.$$changed1 = i2;
		this.$iconColor = formEventHandler;
		this.$activeRequest = localDate;
		this.$isExpanded = localDate2;
		this.$onClick = function1;
		this.$menuExpanded = formEventHandler2;
		this.$adminScrollPosition = function0;
		this.$loginPage = attachmentActions;
		this.$viewModel = formEventHandler3;
	}
}
