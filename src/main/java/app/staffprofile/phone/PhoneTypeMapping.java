/*
 * Builds, once at class load, a lookup from each PhoneField ordinal to a switch index from 1 to 5,
 * for code that switches on phone fields. Each assignment is guarded by NoSuchFieldError, so a
 * missing constant leaves its slot at 0. Constants not listed also map to 0.
 */
package app.staffprofile.phone;

import app.types.PhoneField;

public abstract class PhoneTypeMapping {
  public static final int[] $SwitchMap$types$PhoneField;

  // Maps each phone field to its switch index.
  static {
    int[] indices = new int[PhoneField.values().length];
    try {
      indices[PhoneField.PHONE_NUMBER.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      indices[PhoneField.CP1_MOBILE_NUMBER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      indices[PhoneField.CP1_HOME_OFFICE_NUMBER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      indices[PhoneField.CP2_MOBILE_NUMBER.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      indices[PhoneField.CP2_HOME_OFFICE_NUMBER.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$types$PhoneField = indices;
  }
}
