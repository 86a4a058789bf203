package jobcategory.ui;

import androidx.compose.runtime.Composer;

import com.lordazo.features.candidatecore.domain.model.JobCategory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls PlaceholderContent's composables in their JVM form (parameters, then the composer and the
 * changed mask), for Kotlin callers that hold a composer: Kotlin can't pass one to a
 * {@code @Composable}, Java can.
 */
public final class PlaceholderContentCalls {

   private PlaceholderContentCalls() {
   }

   public static void categoryItem(JobCategory category, boolean showCheckAll, Function0 onExpand, Function1 onCheckAll, Function2 content, Composer composer, int changed) {
      PlaceholderContent.CategoryItem(category, showCheckAll, onExpand, onCheckAll, content, composer, changed);
   }
}
