package core;

import android.os.Handler;
import io.radar.sdk.Radar;
import io.radar.sdk.model.RadarAddress;
import org.json.JSONArray;

/** The Radar SDK's handler and log flush, which its Kotlin API keeps internal. */
public final class Sdk {
    private Sdk() {
    }

    /** The main-thread handler that Radar.initialize sets; the SDK's callbacks are posted to it. */
    public static Handler getHandler() {
        return Radar.INSTANCE.getHandler$sdk_release();
    }

    /** Reads the addresses of a geocode response; null when none can be read. */
    public static RadarAddress[] parseAddresses(JSONArray array) {
        return RadarAddress.Companion.fromJson(array);
    }

    /** After a successful request, the SDK sends the logs it has queued. */
    public static void handleSuccess() {
        Radar.flushLogs$sdk_release();
    }
}
