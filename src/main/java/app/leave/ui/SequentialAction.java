/*
 * Runs two callbacks one after the other when invoked, first and then second, and returns Unit.
 * Every branch of the switch does exactly this, so the result is the same whatever classId is
 * stored. If first throws, second does not run.
 */
package app.leave.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SequentialAction implements Function0 {
	/**
	 * Any int is accepted: values 0 to 28 each have their own branch, all others fall to the
	 * default, and the behavior is identical throughout.
	 */
	public final int classId;
	/**
	 * Called before second on every invocation, and called again on each repeated invocation.
	 */
	public final Function0 first;
	public final Function0 second;

	/**
	 * Neither callback is called here; both wait until invoke.
	 */
	public SequentialAction(Function0 first, Function0 second, int classId) {
		this.classId = classId;
		this.first = first;
		this.second = second;
	}

	@Override
	public final Object invoke() {
		switch (this.classId) {
			case 0:
				// The order is fixed, so anything second depends on must already be done by first.
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 1:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 2:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 3:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 4:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 5:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 6:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 7:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 8:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 9:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 10:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 11:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 12:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 13:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 14:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 15:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 16:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 17:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 18:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 19:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 20:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 21:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 22:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 23:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 24:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 25:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 26:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 27:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			case 28:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
			// Covers negative values and values above 28, running the same pair in the same order.
			default:
				this.first.invoke();
				this.second.invoke();
				return Unit.INSTANCE;
		}
	}
}
