/*
 * A no-argument action that runs onSuccess only when neither of two UI states reports an error and
 * any required confirmation has been given; in every other case it runs onFailure.
 */
package app.schedule.ui;

import androidx.compose.runtime.MutableState;

import app.navigation3.NavigationActions;

import com.lordazo.features.core.domain.model.UIState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import util.ArrayUtils;

public final class GuardedSubmitAction implements Function0 {
  public final boolean isRequired;
  public final boolean isConfirmed;
  public final NavigationActions onFailure;
  public final Function0 onSuccess;
  public final MutableState firstState;
  public final MutableState secondState;

  public GuardedSubmitAction(boolean required, boolean confirmed, NavigationActions onFailure, Function0 onSuccess, MutableState firstState, MutableState secondState) {
    this.isRequired = required;
    this.isConfirmed = confirmed;
    this.onFailure = onFailure;
    this.onSuccess = onSuccess;
    this.firstState = firstState;
    this.secondState = secondState;
  }

  @Override
  public final Object invoke() {
          // Both state values must be UIState or the cast throws. For example, with no errors,
          // isRequired true and isConfirmed false, onFailure runs; with isRequired false the same
          // states run onSuccess.
          if (!ArrayUtils.anyTrue(new boolean[]{((UIState) firstState.getValue()).getHasError(), ((UIState) secondState.getValue()).getHasError()})
                  && (!this.isRequired || this.isConfirmed)) {
              this.onSuccess.invoke();
          } else {
              this.onFailure.invoke();
          }
          return Unit.INSTANCE;
  }
}
