/*
 * Lists the three display levels, FULL, MINIMUM and NONE.
 */
package display.mode;

public enum DisplayMode {
   FULL,
   MINIMUM,
   NONE
}
