package overview;

import androidx.compose.runtime.Composer;
import com.lordazo.features.candidatecore.domain.model.Job;

/**
 * The job overview page, called with the composer and the changed mask as the compiled callers do.
 * Hands the call to the JVM form of {@link JobOverviewContentKt#JobOverviewContent}.
 */
public final class JobOverview {

   private JobOverview() {
   }

   public static void Content(Job job, Composer composer, int changed) {
      JobOverviewContentKt.JobOverviewContent(job, composer, changed);
   }
}
