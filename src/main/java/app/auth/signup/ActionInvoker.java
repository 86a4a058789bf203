/*
 * Resets one piece of SignUpViewModel state to its default when invoked: classId 0 resets the
 * sign-up state, and any other value resets the staff-profile state.
 */
package app.auth.signup;

import app.util5.DefaultStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionInvoker implements Function0 {
	public final int classId;
	public final SignUpViewModel state;

	public ActionInvoker(SignUpViewModel state, int classId) {
		this.classId = classId;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				DefaultStateKt.setDefaultState(this.state.getSignUpState());
				return Unit.INSTANCE;
			default:
				DefaultStateKt.setDefaultState(this.state.getStaffProfileState());
				return Unit.INSTANCE;
		}
	}
}
