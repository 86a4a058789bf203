/*
 * Two beacon kinds; BeaconTypeMapping gives EDDYSTONE case 1 and IBEACON case 2.
 */
package location;

public enum BeaconType {
   IBEACON,
   EDDYSTONE
}
