/*
 * Holds the context, start time, identifiers and flags used to set up measurement, copying most
 * values from an optional settings object. When that object is null, only the context and start
 * time are set, enabled stays true and the other fields keep Java defaults.
 */
package app.measurement;

import android.content.Context;
import android.os.Bundle;

import app.common.ArgumentChecks;

public final class AppMetadata {
    public final Long startTime;
    public final Context context;
    public String sourceId;
    public String appInstanceId;
    public String gmpAppId;
    public String appName;
    public boolean enabled = true;
    public long firstOpenTime;
    public Boolean dataCollectionDefault;
    public com.google.android.gms.internal.measurement.N_2 settings;

    public AppMetadata(Context context, com.google.android.gms.internal.measurement.N_2 n2, Long l) {
        ArgumentChecks.checkNotNull(context);
        // Only the application context is stored, so this object never holds on to a shorter-lived
        // context such as an activity.
        Context applicationContext = context.getApplicationContext();
        ArgumentChecks.checkNotNull(applicationContext);
        this.context = applicationContext;
        this.startTime = l;
        if (n2 != null) {
            this.settings = n2;
            this.sourceId = n2.f;
            this.appInstanceId = n2.e;
            this.appName = n2.d;
            this.enabled = n2.c;
            this.firstOpenTime = n2.b;
            this.gmpAppId = n2.h;
            Bundle bundle = n2.g;
            if (bundle != null) {
                // A missing key reads as true; a null bundle leaves the field null rather than
                // false.
                this.dataCollectionDefault = Boolean.valueOf(bundle.getBoolean("dataCollectionDefaultEnabled", true));
            }
        }
    }
}
