package app.callback;

import payload.ResultPayload;

/**
 * Single-method callback that receives the ResultPayload when a result is delivered.
 */
public interface ResultCallback {
    void onResult(ResultPayload payload);
}
