package location;

// Maps BeaconType ordinals to the case indices used by switch statements.
public abstract class BeaconTypeMapping {
   public static final int[] $SwitchMap$location$BeaconType;

   static {
      // The array is sized from values(), so every constant has a slot. Unlisted constants stay 0
      // and match no case.
      int[] mapping = new int[BeaconType.values().length];
      mapping[BeaconType.EDDYSTONE.ordinal()] = 1;
      mapping[BeaconType.IBEACON.ordinal()] = 2;
      $SwitchMap$location$BeaconType = mapping;
   }
}
