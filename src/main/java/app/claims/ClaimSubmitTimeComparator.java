package app.claims;

import com.lordazo.features.core.domain.model.Claim;

import java.util.Comparator;

import app.attachment.SessionStore;
import app.ui.dialog.DateTimeUtils;
import app.util.AppComposablesKt;

// Orders claims by submit time, latest first.
public final class ClaimSubmitTimeComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second)
   {
      // The second claim's time is passed first, which reverses the order. How unparsable or null
      // times sort is left to compareNullable.
      Claim claim = (Claim)second;
      SessionStore provider = DateTimeUtils.languageProvider;
      return AppComposablesKt.compareNullable(DateTimeUtils.parseLocalDateTime(claim.getSubmitTime(), null, 6), DateTimeUtils.parseLocalDateTime(((Claim)first).getSubmitTime(), null, 6));
   }
}
