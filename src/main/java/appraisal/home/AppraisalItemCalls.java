package appraisal.home;

import androidx.compose.runtime.Composer;
import app.navigation.routes.RouteNavigator;
import com.lordazo.features.appraisal.domain.model.Appraisal;

/**
 * Calls AppraisalItemCard in its JVM form (parameters, then the composer and the changed mask), for
 * Kotlin callers that hold a composer: Kotlin can't pass one to a {@code @Composable}, Java can.
 */
public final class AppraisalItemCalls {

   private AppraisalItemCalls() {
   }

   public static void AppraisalItemCard(boolean isFromManagementInbox, Appraisal.AppraisalItem appraisal, RouteNavigator navigator, Composer composer, int changed) {
      AppraisalItemsKt.AppraisalItemCard(isFromManagementInbox, appraisal, navigator, composer, changed);
   }
}
