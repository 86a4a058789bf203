package app.callback;

import androidx.activity.result.ActivityResult;

/**
 * Single-method callback that receives the ActivityResult when a result is delivered.
 */
public interface ResultCallback {
    void onResult(ActivityResult payload);
}
