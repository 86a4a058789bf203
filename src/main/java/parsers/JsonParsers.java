package parsers;

import io.radar.sdk.model.RadarConfig;
import org.json.JSONObject;

/** Reads the SDK config that a config request returns (RadarConfig is internal to the SDK). */
public final class JsonParsers {
    private JsonParsers() {
    }

    public static Object parseResult(JSONObject json) {
        return RadarConfig.Companion.fromJson(json);
    }
}
