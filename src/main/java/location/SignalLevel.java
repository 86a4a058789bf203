/*
 * Four levels declared from NONE up to HIGH, with ordinals 0 to 3.
 */
package location;

public enum SignalLevel {
   NONE,
   LOW,
   MEDIUM,
   HIGH
}
