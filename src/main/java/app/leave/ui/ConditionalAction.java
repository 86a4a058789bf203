/*
 * Runs onLongClick and then one further callback when invoked; classId decides whether that
 * callback is fixed or chosen by FeatureFlags.enabled.
 */
package app.leave.ui;

import app.roster.options.FeatureFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
	public final int classId;
	public final Function0 action;
	public final Function0 jamaatAction;
	public final Function0 onLongClick;

	public ConditionalAction(Function0 function0, Function0 function02, Function0 function03, int i) {
		this.classId = i;
		this.onLongClick = function0;
		this.action = function02;
		this.jamaatAction = function03;
	}

	@Override // kotlin.jvm.functions.Function0
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				this.onLongClick.invoke();
				this.action.invoke();
				return Unit.INSTANCE;
			// Any classId other than 0 lands here: the flag is read on every call, so action runs
			// while it is true and jamaatAction runs while it is false.
			default:
				this.onLongClick.invoke();
				if (FeatureFlags.enabled) {
					this.action.invoke();
				} else {
					this.jamaatAction.invoke();
				}
				return Unit.INSTANCE;
		}
	}
}
