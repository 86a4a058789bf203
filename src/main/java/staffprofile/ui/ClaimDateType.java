/*
 * Lists four date kinds and builds their entries list once when the class loads, so getEntries
 * returns that same object on every call.
 */
package staffprofile.ui;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ClaimDateType {
   DOB,
   CLAIM_DATE,
   PAID_DATE,
   CLOSED_DATE;

   private static final EnumEntries $ENTRIES;

   static {
      $ENTRIES = EnumEntriesKt.enumEntries(values());
   }

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
