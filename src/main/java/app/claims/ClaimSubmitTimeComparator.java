package app.claims;

import com.lordazo.features.core.domain.model.Claim;

import java.time.ZoneId;
import java.util.Comparator;

import app.attachment.SessionStore;
import app.ui.dialog.DateTimeUtils;
import kotlin.comparisons.ComparisonsKt;

// Orders claims by submit time, latest first.
public final class ClaimSubmitTimeComparator implements Comparator {

   @Override
   public final int compare(Object first, Object second)
   {
      // The second claim's time is passed first, which reverses the order. How unparsable or null
      // times sort is left to compareValues.
      Claim claim = (Claim)second;
      SessionStore provider = DateTimeUtils.languageProvider;
      return ComparisonsKt.compareValues(DateTimeUtils.INSTANCE.parseLocalDateTime(claim.getSubmitTime(), ZoneId.systemDefault()), DateTimeUtils.INSTANCE.parseLocalDateTime(((Claim)first).getSubmitTime(), ZoneId.systemDefault()));
   }
}
