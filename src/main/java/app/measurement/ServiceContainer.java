/*
 * Supplies the context, clock, settings, logger and analytics that components such as
 * DelayedTaskRunner read from.
 */
package app.measurement;

import android.content.Context;

import app.time.Clock;

public interface ServiceContainer {
    Context getContext();
    Clock getClock();
    Settings2 getSettings();
    AppLogger getLogger();
    Analytics getAnalytics();
}
