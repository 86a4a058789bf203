package app.location;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

public final class CancelableResult extends CancellationToken {
    public final int $id;

    public CancelableResult(int i) {
        this.$id = i;
    }

    @Override
    public final CancellationToken onCanceledRequested(OnTokenCanceledListener extraParams) {
        // onCanceledRequested ignores extraParams and returns this same instance for every id.
        switch (this.$id) {
        }
        return this;
    }

    /** Nothing cancels this token, so a request made with it always runs to the end. */
    @Override
    public final boolean isCancellationRequested() {
        return false;
    }
}
