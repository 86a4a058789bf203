/*
 * Collects attachments one at a time as they load and, once the count matches the claim's URL
 * list, writes them as a new UIState into one slot of a view-model state list. Each instance is
 * invoked once per loaded attachment and keeps adding to the same attachments list across those
 * calls. Variant 0 counts against receipt URLs and fills the list state; any other variant counts
 * against document URLs and fills the detail state.
 */
package app.claims;

import com.lordazo.features.core.domain.model.Attachment;
import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.UIState;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class AttachmentCollector implements Function1 {
   public final int variant;
   public final ArrayList attachments;
   public final Claim claim;
   public final ManagerClaimsViewModel viewModel;
   public final int claimIndex;

   public AttachmentCollector(ArrayList attachments, Claim claim, ManagerClaimsViewModel viewModel, int claimIndex, int variant)
   {
      this.variant = variant;
      this.attachments = attachments;
      this.claim = claim;
      this.viewModel = viewModel;
      this.claimIndex = claimIndex;
   }

   // Publishes the collected attachments once every URL of the claim has been loaded.
   @Override
   public final Object invoke(Object var1)
   {
      Object result;
      Attachment attachment = (Attachment)var1;
      switch (this.variant) {
         case 0: {
            ArrayList collected = this.attachments;
            collected.add(attachment);
            int count = collected.size();
            // Publishes only on exact equality: with 3 receipt URLs, the third call sees size 3
            // and writes the state, while a fourth call would see 4 and write nothing.
            if (count == this.claim.getReceiptUrls().size()) {
               SnapshotStateList items = this.viewModel.getListState();
               int index = this.claimIndex;
               UIState state = new UIState(false, false, false, null, 0, collected);
               // Replaces the entry at claimIndex, so that index must already exist in the state
               // list.
               items.set(index, state);
            }

            result = Unit.INSTANCE;
            break;
         }
         default: {
            ArrayList collected = this.attachments;
            collected.add(attachment);
            if (collected.size() == this.claim.getDocUrls().size()) {
               SnapshotStateList items = this.viewModel.getDetailState();
               int index = this.claimIndex;
               UIState state = new UIState(false, false, false, null, 0, collected);
               items.set(index, state);
            }

            result = Unit.INSTANCE;
         }
      }

      return result;
   }
}
