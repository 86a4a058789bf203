/*
 * Three outcomes, with ordinals ACCEPT 0, UNVERIFY 1 and REJECT 2.
 */
package location;

public enum ReviewDecision {
   ACCEPT,
   UNVERIFY,
   REJECT
}
