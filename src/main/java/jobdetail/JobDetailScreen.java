package jobdetail;

import androidx.compose.runtime.Composer;
import app.auth.signup.DispatchingLambda;
import app.ui.callbacks.ClickActionHandler;
import com.lordazo.features.candidatecore.domain.model.Job;
import java.util.List;
import kotlin.jvm.functions.Function2;

/**
 * The job detail screen, called with the composer and the changed mask as the compiled callers do.
 * Hands the call to the JVM form of {@link JobDetailScreenKt#JobDetailContent}.
 */
public final class JobDetailScreen {

   private JobDetailScreen() {
   }

   public static void Content(List subCategories, Job job, List jobDetailsList, DispatchingLambda onAction, Function2 viewAction, ClickActionHandler onClick, Composer composer, int changed) {
      JobDetailScreenKt.JobDetailContent(subCategories, job, jobDetailsList, onAction, viewAction, onClick, composer, changed);
   }
}
