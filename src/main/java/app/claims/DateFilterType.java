/*
 * Lists start and end date filters for pending, approved and rejected items; getEntries returns
 * the cached entries in declaration order.
 */
package app.claims;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DateFilterType {
   PENDING_START_DATE,
   PENDING_END_DATE,
   APPROVED_START_DATE,
   APPROVED_END_DATE,
   REJECTED_START_DATE,
   REJECTED_END_DATE;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries()
   {
      return ENTRIES;
   }
}
