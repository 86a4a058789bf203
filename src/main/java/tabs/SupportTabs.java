package tabs;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.dropdown.OptionDropdownKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The option selector, called with the composer, the changed mask and the defaults mask as the
 * compiled callers do (defaults bit 2: the default background). It hands the call to the JVM form
 * of {@link OptionDropdownKt#OptionDropdown}.
 */
public final class SupportTabs {

   private SupportTabs() {
   }

   public static void LeaveTabs(Modifier modifier, Modifier menuModifier, long backgroundColor, List options, int selectedIndex, Function1 onOptionSelected, Composer composer, int changed, int defaults) {
      OptionDropdownKt.OptionDropdown(modifier, menuModifier, backgroundColor, options, selectedIndex, onOptionSelected, composer, changed, defaults);
   }
}
