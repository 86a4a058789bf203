/*
 * Callback receiving each event's id, parameters, name and origin.
 */
package app.measurement;

import android.os.Bundle;

public interface EventListener {
    void onEvent(long eventId, Bundle params, String eventName, String origin);
}
