// View binding of the work permit expiry row (llWorkPermitExpDate in res/layout/fragment_signup_new.xml),
// written as the Android build writes it for a layout whose views have no ids.
package com.lordazo.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import java.lang.NullPointerException;
import java.lang.Override;

public final class LlWorkPermitExpDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LlWorkPermitExpDateBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LlWorkPermitExpDateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LlWorkPermitExpDateBinding((LinearLayout) rootView);
  }
}
