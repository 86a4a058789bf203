/*
 * Holds the display mode used by default, which is set to MINIMUM when the class loads.
 */
package display.mode;

public abstract class DisplayDefaults {
   public static final DisplayMode defaultMode;

   static {
      defaultMode = DisplayMode.MINIMUM;
   }
}
