package app.auth.signup;

import app.util5.StringHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs one of two reset actions on the view model: classId 0 clears signUpState, and every other
 * value clears staffProfileState.
 */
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
				StringHelpers.reset(this.state.signUpState);
				return Unit.INSTANCE;
			default:
				StringHelpers.reset(this.state.staffProfileState);
				return Unit.INSTANCE;
		}
	}
}
