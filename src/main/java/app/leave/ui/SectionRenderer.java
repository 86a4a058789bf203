/*
 * Replays one of three Compose calls, chosen by which constructor ran: classId 0 calls
 * ClaimsUiKt.IconLabelButton, 1 calls AppUtils2.leaveItem and 2 calls UiHelpers.labeledSelector.
 * All three variants share the fields, so their contents differ per variant. Invoke casts each
 * field back to what that variant's constructor stored.
 */
package app.leave.ui;

import E1.M_2;

import androidx.compose.ui.Modifier;

import com.lordazo.features.core.domain.model.Leave;

import app.attachment.SessionStore;

import v5.ClaimsUiKt;

import app.roster.ui5.AppUtils2;

import app.ui.util3.UiHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SectionRenderer implements Function2 {
	public final int classId;
	/**
	 * Holds a Function0 in variants 0 and 2 and a Function2 in variant 1.
	 */
	public final kotlin.Function action;
	public final boolean icon;
	/**
	 * Holds a Modifier in variants 0 and 2 and a Function1 in variant 1.
	 */
	public final Object item;
	public final boolean label;
	/**
	 * The first flag word in every variant; invoke sets its lowest bit, which Compose reads as
	 * forcing the body to run, before calling updateChangedFlags.
	 */
	public final int onLongClick;
	public final Object onRefresh;
	public final Object subject;
	/**
	 * The second int in every variant, passed as the last argument unchanged.
	 */
	public final int onFooterIconClick;

	public SectionRenderer(androidx.compose.ui.graphics.painter.Painter painter, String str, boolean z, Function0 function0, Modifier modifier, boolean z2, int i, int i2) {
		this.classId = 0;
		this.onRefresh = painter;
		this.subject = str;
		this.icon = z;
		this.action = function0;
		this.item = modifier;
		this.label = z2;
		this.onLongClick = i;
		this.onFooterIconClick = i2;
	}

	public SectionRenderer(SessionStore sessionStore, Leave leave, boolean z, boolean z2, Function2 function2, Function1 function1, int i, int i2) {
		this.classId = 1;
		this.onRefresh = sessionStore;
		this.subject = leave;
		this.icon = z;
		this.label = z2;
		this.action = function2;
		this.item = function1;
		this.onLongClick = i;
		this.onFooterIconClick = i2;
	}

	/**
	 * Stores the text style in onRefresh, which variants 0 and 1 use for a Painter and a
	 * SessionStore.
	 */
	public SectionRenderer(Modifier modifier, String str, M_2 textStyle, boolean z, boolean z2, Function0 function0, int i, int i2) {
		this.classId = 2;
		this.item = modifier;
		this.subject = str;
		this.onRefresh = textStyle;
		this.icon = z;
		this.label = z2;
		this.action = function0;
		this.onLongClick = i;
		this.onFooterIconClick = i2;
	}

	@Override // kotlin.jvm.functions.Function2
	public final Object invoke(Object obj, Object obj2) {
		switch (this.classId) {
			case 0: {
				androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) obj;
				((Integer) obj2).getClass();
				int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onLongClick | 1);
				ClaimsUiKt.IconLabelButton((androidx.compose.ui.graphics.painter.Painter) this.onRefresh, (String) this.subject, this.icon, (Function0) this.action, (o_2) this.item, this.label, p0, changed, this.onFooterIconClick);
				return Unit.INSTANCE;
			}
			case 1: {
				androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) obj;
				((Integer) obj2).getClass();
				int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onLongClick | 1);
				AppUtils2.leaveItem((SessionStore) this.onRefresh, (Leave) this.subject, this.icon, this.label, (Function2) this.action, (Function1) this.item, p0, changed2, this.onFooterIconClick);
				return Unit.INSTANCE;
			}
			// Every classId other than 0 and 1 takes this branch.
			default: {
				androidx.compose.runtime.Composer p0 = (androidx.compose.runtime.Composer) obj;
				((Integer) obj2).getClass();
				int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.onLongClick | 1);
				UiHelpers.labeledSelector((o_2) this.item, (String) this.subject, (M_2) this.onRefresh, this.icon, this.label, (Function0) this.action, p0, changed3, this.onFooterIconClick);
				return Unit.INSTANCE;
			}
		}
	}
}
