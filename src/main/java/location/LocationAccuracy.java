/*
 * Four accuracy values whose ordinals run from EXACT at 0 to NONE at 3.
 */
package location;

public enum LocationAccuracy {
   EXACT,
   INTERPOLATED,
   FALLBACK,
   NONE
}
