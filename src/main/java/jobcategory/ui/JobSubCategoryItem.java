package jobcategory.ui;

import androidx.compose.runtime.Composer;

import com.lordazo.features.candidatecore.domain.model.JobCategory;

import kotlin.jvm.functions.Function1;

/**
 * Calls JobSubCategoryItem.kt's composables in their JVM form (parameters, then the composer, the
 * changed mask and the defaults mask), for callers that hold a composer (README, "How the build
 * works").
 */
public final class JobSubCategoryItem {

   private JobSubCategoryItem() {
   }

   public static void JobSubCategoryRow(JobCategory.JobSubCategory item, boolean showCheckbox, Function1 onCheckedChange, Function1 onSelect, Composer composer, int changed, int defaults) {
      JobSubCategoryItemKt.JobSubCategoryRow(item, showCheckbox, onCheckedChange, onSelect, composer, changed, defaults);
   }
}
