/*
 * Click handler that stores a PhoneField in selectedType and then calls onSelected. The
 * phoneTypeIndex given at construction fixes which field is stored. Indexes 0 to 3 pick, in that
 * order, the first contact's mobile and home-office fields and then the second contact's. Any
 * other index, for example 4 or -1, picks PHONE_NUMBER.
 */
package app.staffprofile.phone;

import androidx.compose.runtime.MutableState;

import app.types.PhoneField;

import app.navigation3.NavigationActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneTypeSelector implements Function0 {
   public final int phoneTypeIndex;
   public final NavigationActions onSelected;
   public final MutableState selectedType;

    public PhoneTypeSelector(NavigationActions onSelected, MutableState selectedType, int phoneTypeIndex) {
      this.phoneTypeIndex = phoneTypeIndex;
      this.onSelected = onSelected;
      this.selectedType = selectedType;
   }

   @Override
   public final Object invoke() {
      switch(this.phoneTypeIndex) {
         case 0:
            // The state is set before onSelected runs, so the callback can already read the new
            // field.
            this.selectedType.setValue(PhoneField.CP1_MOBILE_NUMBER);
            this.onSelected.invoke();
            return Unit.INSTANCE;
         case 1:
            this.selectedType.setValue(PhoneField.CP1_HOME_OFFICE_NUMBER);
            this.onSelected.invoke();
            return Unit.INSTANCE;
         case 2:
            this.selectedType.setValue(PhoneField.CP2_MOBILE_NUMBER);
            this.onSelected.invoke();
            return Unit.INSTANCE;
         case 3:
            this.selectedType.setValue(PhoneField.CP2_HOME_OFFICE_NUMBER);
            this.onSelected.invoke();
            return Unit.INSTANCE;
         default:
            this.selectedType.setValue(PhoneField.PHONE_NUMBER);
            this.onSelected.invoke();
            return Unit.INSTANCE;
      }
   }
}
