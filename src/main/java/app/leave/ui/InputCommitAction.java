/*
 * Applies one SessionStore update chosen by classId and then calls onDone, so in every branch
 * onDone runs after the store has changed.
 */
package app.leave.ui;

import app.attachment.SessionStore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InputCommitAction implements Function0 {
	public final int classId;
	public final SessionStore form;
	public final Function0 onDone;

	public InputCommitAction(SessionStore form, Function0 onDone, int classId) {
		this.classId = classId;
		this.form = form;
		this.onDone = onDone;
	}

	@Override
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				SessionStore sessionStore = this.form;
				// Computed from the current values before clearSession runs: a candidate role with
				// token "" gives true, a candidate with token "abc" gives false, and any other
				// role gives false.
				sessionStore.setShowLoginPageAsCandidate(sessionStore.isCandidateRole() && sessionStore.getActiveToken().length() == 0);
				sessionStore.clearSession();
				this.onDone.invoke();
				return Unit.INSTANCE;
			case 1:
				SessionStore sessionStore2 = this.form;
				sessionStore2.disableFingerprintLogin();
				sessionStore2.setBiometricEnabled(true);
				this.onDone.invoke();
				return Unit.INSTANCE;
			case 2:
				SessionStore sessionStore3 = this.form;
				sessionStore3.disableFingerprintLogin();
				this.onDone.invoke();
				return Unit.INSTANCE;
			// Cases 1 and 3 match each other, as do case 2 and the default; all of them disable
			// fingerprint login, and only 1 and 3 also enable biometrics.
			case 3:
				SessionStore sessionStore4 = this.form;
				sessionStore4.disableFingerprintLogin();
				sessionStore4.setBiometricEnabled(true);
				this.onDone.invoke();
				return Unit.INSTANCE;
			default:
				SessionStore sessionStore5 = this.form;
				sessionStore5.disableFingerprintLogin();
				this.onDone.invoke();
				return Unit.INSTANCE;
		}
	}
}
