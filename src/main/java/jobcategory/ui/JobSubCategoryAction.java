/*
 * Binds a JobSubCategory to a one-argument callback, so that invoking it passes that subcategory
 * to the callback once and returns Unit. The kind 0 branch and the fallback make the same call, so
 * kind does not change behavior.
 */
package jobcategory.ui;

import com.lordazo.features.candidatecore.domain.model.JobCategory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class JobSubCategoryAction implements Function0 {

  public final Function1 owner;
  public final JobCategory.JobSubCategory context;
  public final int kind;

  public JobSubCategoryAction(Function1 function1, JobCategory.JobSubCategory jobSubCategory, int n) {
    this.kind = n;
    this.owner = function1;
    this.context = jobSubCategory;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        Function1 owner = this.owner;
        JobCategory.JobSubCategory context = this.context;
        owner.invoke((Object)context);
        return Unit.INSTANCE;
      }
      default:
    }
    Function1 owner = this.owner;
    JobCategory.JobSubCategory context = this.context;
    owner.invoke((Object)context);
    return Unit.INSTANCE;
  }
}
