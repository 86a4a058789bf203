/*
 * Defines the attribute key under which engine capabilities are stored; loading the class also
 * calls singleSet with the capability held by ApplyNavigator.
 */
package http.engine;

import app.compose.helpers.ComposeHelpers;
import app.http2.AttributeKey;

import plugins.ApplyNavigator;

public abstract class EngineCapabilityKeys {
   public static final AttributeKey capabilitiesKey;

   static {
      capabilitiesKey = new AttributeKey("EngineCapabilities");
      ComposeHelpers.singleSet(ApplyNavigator.capability);
   }
}
