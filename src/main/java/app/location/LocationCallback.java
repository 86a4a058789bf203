package app.location;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.ui.util.ScreenHelpers;

/**
 * Two callbacks over one state. onSuccess passes the result to the Function1 held in state, and onFailure sets
 * the Boolean held in state to false.
 */
public final class LocationCallback implements OnSuccessListener, OnFailureListener {
    public final int $id;
    public final MutableState state;

    public LocationCallback(MutableState mutableState, int i) {
        this.$id = i;
        this.state = mutableState;
    }

    @Override
    public void onSuccess(Object obj) {
        ((Function1) this.state.getValue()).invoke(obj);
    }

    @Override
    public void onFailure(Exception exc) {
        MutableState mutableState;
        boolean booleanValue;
        switch (this.$id) {
            case 0:
                mutableState = this.state;
                booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                break;
            case 1:
                mutableState = this.state;
                booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                break;
            default:
                mutableState = this.state;
                // Ids 0 and 1 read the Boolean directly, while other ids read it through
                // ScreenHelpers.
                booleanValue = ScreenHelpers.getBooleanValue(mutableState);
                break;
        }
        // A reset, not a toggle: a failed request ends loading even when a second request set it
        // true before this one ended.
        mutableState.setValue(Boolean.FALSE);
    }
}
