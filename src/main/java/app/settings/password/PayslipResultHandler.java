/*
 * Two Compose result callbacks. Variant 0 copies a PayslipDecrypt's result into state and calls
 * onResult once the data is non-null. The other variant treats state as a boolean flag. When a
 * non-null list arrives while the flag is true, it clears the flag and calls onResult, so later
 * lists arriving with the flag false do nothing.
 */
package app.settings.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

import com.lordazo.features.settings.domain.model.PayslipDecrypt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

public final class PayslipResultHandler implements Function4 {
   public final int id;
   public final MutableState state;
   public final Function0 onResult;

   public PayslipResultHandler(Function0 onResult, MutableState state, int id) {
      this.id = id;
      this.onResult = onResult;
      this.state = state;
   }

   @Override
   public Object invoke(Object isLoading, Object data, Object composerArg, Object changedArg) {
      switch(this.id) {
      case 0: {
         ((Boolean)isLoading).booleanValue();
         PayslipDecrypt decrypt = (PayslipDecrypt)data;
         Composer composer = (Composer)composerArg;
         int changed = ((Number)changedArg).intValue();
         // Only the data argument is tracked: 32 if it changed, 16 if not. With changed=128 and
         // unchanged data, 128|16=144, so the group is skipped if the composer allows it. Changed
         // data gives 160, which masks to 128, so the body runs.
         ComposerImpl impl;
         // Skips this group when its inputs have not changed.
         if ((((changed & 0x70) == 0 ? changed | (((ComposerImpl)composer).changed(decrypt) ? 32 : 16) : changed) & 0x2d1) == 144
               && (impl = (ComposerImpl)composer).getSkipping()) {
            impl.skipToGroupEnd();
         } else if (decrypt != null) {
            this.state.setValue(decrypt.getResult());
            this.onResult.invoke();
         }
         break;
      }
      default: {
         ((Boolean)isLoading).booleanValue();
         List list = (List)data;
         if (list != null) {
            MutableState flagState = this.state;
            // The flag is cleared before onResult runs. A null value in state would fail here on
            // unboxing.
            if ((Boolean)flagState.getValue()) {
               flagState.setValue(Boolean.FALSE);
               this.onResult.invoke();
            }
         }
      }
      }

      return Unit.INSTANCE;
   }
}
