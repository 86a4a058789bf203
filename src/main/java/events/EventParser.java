package events;

import io.radar.sdk.model.RadarEvent;
import org.json.JSONObject;

/** Reads a Radar event from its JSON (the SDK's Kotlin API keeps the reader internal). */
public final class EventParser {
    private EventParser() {
    }

    public static RadarEvent parse(JSONObject json) {
        return RadarEvent.Companion.fromJson(json);
    }
}
