/*
 * Holds a kind string, an org.json JSONObject payload and a GeofenceGeometry event, all fixed by
 * the constructor.
 */
package location;

import org.json.JSONObject;

public final class ParsedEvent {
   public final GeofenceGeometry event;
   public final String kind;
   public final JSONObject payload;

   public ParsedEvent(String kind, String description, JSONObject payload, GeofenceGeometry event) {
      this.kind = kind;
      this.payload = payload;
      this.event = event;
   }
}
