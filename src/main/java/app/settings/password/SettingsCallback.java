/*
 * Callbacks that call one of five composables again, with the arguments captured at construction
 * and the composer they receive. Each constructor fixes the id, except the shared one, whose last
 * argument sets it. invoke casts first, second and third back to the types its branch expects, so
 * an id that does not match the stored arguments fails with ClassCastException.
 */
package app.settings.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.candidate.ui.FileNameHandler;
import app.navigation2.RouteCallback;
import app.roster.ui5.AppUtils;
import app.ui.callbacks.MultiActionLambda;
import app.ui.support.AppHelpers;
import app.ui.util3.UiHelpers;

import v5.ClaimsUiKt;

import com.lordazo.features.candidatecore.domain.model.Job;

import java.util.List;
import java.util.TreeMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import modules.ModuleInitLambda;

public final class SettingsCallback implements Function2 {
   /**
    * Chooses the composable that invoke calls: 0 the labeled row, 1 the job item, 2 the item list,
    * 3 the attachment section, and any other value the sortable list.
    */
   public final int id;
   public final Object first;
   public final Object second;
   public final Object third;
   public final boolean flag;
   public final Function1 callback;
   /**
    * Most variants pass this as a plain argument; variant 1 instead ORs it with 1 to form the
    * changed flags.
    */
   public final int number;

   public SettingsCallback(Job job, boolean flag, Function1 callback, Function2 second, Function1 third, int number) {
      this.id = 1;
      this.first = job;
      this.flag = flag;
      this.callback = callback;
      this.second = second;
      this.third = third;
      this.number = number;
   }

   public SettingsCallback(List items, boolean flag, int number, FileNameHandler second, MultiActionLambda third, Function1 callback, int changed) {
      this.id = 3;
      this.first = items;
      this.flag = flag;
      this.number = number;
      this.second = second;
      this.third = third;
      this.callback = callback;
   }

   // Shared by the list variants; the last argument selects the variant.
   public SettingsCallback(Object first, Object second, boolean flag, int number, Function1 callback, RouteCallback third, int changed, int id) {
      this.id = id;
      this.first = first;
      this.second = second;
      this.flag = flag;
      this.number = number;
      this.callback = callback;
      this.third = third;
   }

   public SettingsCallback(Modifier modifier, String second, String third, boolean flag, Function1 callback, int changed, int number) {
      this.id = 0;
      this.first = modifier;
      this.second = second;
      this.third = third;
      this.flag = flag;
      this.callback = callback;
      this.number = number;
   }

   @Override
   public Object invoke(Object composer, Object changed) {
      switch(this.id) {
      case 0:
         // updateChangedFlags(1) sets bit 0, which Compose uses to force recomposition. number
         // follows as a separate trailing argument.
         AppUtils.labeledValueRow((Modifier)this.first, (String)this.second, (String)this.third, this.flag, this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1), this.number);
         break;
      case 1:
         UiHelpers.jobItem((Job)this.first, this.flag, this.callback, (Function2)this.second, (Function1)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1));
         break;
      case 2:
         // This branch and the next two pass fixed flag constants (513, 9 and 65) rather than
         // computed ones.
         ModuleInitLambda.itemList((LazyListState)this.first, (List)this.second, this.flag, this.number, this.callback, (RouteCallback)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(513));
         break;
      case 3:
         ClaimsUiKt.AttachmentSection((List)this.first, this.flag, this.number, (FileNameHandler)this.second, (MultiActionLambda)this.third, this.callback, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(9));
         break;
      default:
         // The default branch takes every id other than 0 to 3, including any id passed to the
         // shared constructor.
         AppHelpers.SortableList((TreeMap)this.first, (LazyListState)this.second, this.flag, this.number, this.callback, (RouteCallback)this.third, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(65));
      }

      return Unit.INSTANCE;
   }
}
