package approvalscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The body of DefaultSlots.defaultSlot: the content of a notification request's refused session
 * (marking one read, deleting one, marking all read), where the screen shows nothing of its own;
 * the list's own request goes back instead.
 */
public final class JobListKey implements Function2<Object, Object, Unit> {
    public static final JobListKey INSTANCE = new JobListKey();

    private JobListKey() {
    }

    @Override
    public Unit invoke(Object composer, Object changed) {
        return Unit.INSTANCE;
    }
}
