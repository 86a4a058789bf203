package app.util5;

import androidx.camera.core.impl.I0_2;
import androidx.camera.core.impl.J0_2;
import androidx.camera.core.impl.K0_2;
import androidx.camera.core.impl.j;
import androidx.lifecycle.H_2;

import com.amazonaws.regions.Region;
import com.lordazo.features.core.domain.model.State;

import java.util.ArrayList;

/**
 * Moved out of StringHelpers: its helpers over libraries' internals under made-up names (CameraX's
 * camera-core impl classes, a lifecycle LiveData, the AWS SDK's Region), which can't compile against
 * the real libraries; no file calls them. The rest of StringHelpers is built.
 */
public abstract class StringHelpersLibraryCopies
{
   /**
    * The given item is added, but a new I0_2 is returned, not the added one.
    */
   public static I0_2 addItemAndCreate(ArrayList list, I0_2 item)
   {
      list.add(item);
      return new I0_2();
   }

   public static Region addRegion(String endpoint, String signingRegion, ArrayList regionList)
   {
      Region temp = new Region(endpoint, signingRegion);
      regionList.add(temp);
      return temp;
   }

   public static void addListener(K0_2 endpoint, J0_2 signingRegion, long sep, I0_2 sep2)
   {
      sep2.a(new j(endpoint, signingRegion, sep));
   }

   public static void setDefaultState(H_2 a)
   {
      a.j(new State.Default());
   }
}
