/*
 * Callback receiving a logged event's name and parameter bundle.
 */
package app.measurement;

import android.os.Bundle;

public interface EventConsumer {
    void onLogEvent(String name, Bundle params);
}
