/*
 * Packs one of seven deferred UI actions into a single Function0. kind picks the branch, and the
 * slots first, second and third, plus flag, carry that branch's inputs, which invoke casts back to
 * their types on every call. Three constructors fix kind at 1, 2 or 6, and the generic one takes
 * kind from its last argument. Each branch calls its captured callbacks or view model methods and
 * returns Unit. Nothing is kept between calls, so invoking twice repeats every side effect.
 */
package app.jaldelio.viewmodel;

import androidx.compose.runtime.MutableState;

import app.chat.contacts.ChatContactsHolder;
import app.chat.contacts.ContactsScreenState;
import app.listitems.ClaimCallback;
import app.navigation.routes.NavActionHandler;
import app.navigation3.NavAction;
import app.navigation3.NavigateAction2;
import app.fendaza.FendaZaLambda;
import app.ui.screens.OrgChartCallback;
import app.ui.screens.ToggleFlagAction;
import util.ArrayUtils;
import util.CollectionUtils;
import util.ListUtils;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.core.domain.model.Leave;
import com.lordazo.features.core.domain.model.UIState;
import com.lordazo.features.managercore.domain.model.Peer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredActionLambda implements Function0 {
  /**
   * Selects the invoke branch: 0 to 5 have their own cases, and any other value, including the 6
   * set by the FendaZaLambda constructor, runs the default branch.
   */
  public final int kind;
  /**
   * Chooses between the two outcomes inside most branches; in kind 1 it is the inverse of the
   * expanded value written to each peer.
   */
  public final boolean flag;
  /**
   * By kind, holds a ClaimCallback, a peer list, a JaldeLioViewModel, a Function0, a list of new
   * contacts, a NavigateAction2, or a Function0 for the default branch.
   */
  public final Object first;
  public final Object second;
  public final Object third;
  @Override
  public final Object invoke() {
    Object result;
    switch (this.kind) {
      case 0: {
        // With flag set the claim is ignored and the no-argument callback runs; otherwise only the
        // claim's id is passed on.
        ClaimCallback claimCallback = (ClaimCallback)this.first;
        Function1 function1 = (Function1)this.second;
        Claim claim = (Claim)this.third;
        if (this.flag) {
          claimCallback.invoke();
        } else {
          function1.invoke(claim.getId());
        }
        result = Unit.INSTANCE;
        break;
      }
      case 1: {
        List peers = (List)this.first;
        OrgChartCallback orgChartCallback = (OrgChartCallback)this.second;
        ToggleFlagAction toggleFlagAction = (ToggleFlagAction)this.third;
        // Each Peer object in the captured list is changed in place, so the list handed to the
        // callback holds those same objects. With flag true every peer ends up collapsed, and with
        // flag false every peer ends up expanded.
        Iterable iterable = peers;
        ArrayList updatedPeers = new ArrayList(CollectionUtils.collectionSizeOrDefault(iterable, 10));
        for (Peer peer : (Iterable<Peer>)iterable) {
          peer.setExpanded(!this.flag);
          updatedPeers.add(peer);
        }
        // The callback receives the updated list before toggleFlagAction runs.
        orgChartCallback.invoke(updatedPeers);
        toggleFlagAction.invoke();
        result = Unit.INSTANCE;
        break;
      }
      case 2: {
        JaldeLioViewModel jaldeLioViewModel = (JaldeLioViewModel)this.first;
        NavAction navAction = (NavAction)this.second;
        Function0 onDone = (Function0)this.third;
        // A selected assignment takes priority: when one is set, neither load runs, whatever flag
        // says. With no selection, flag true reloads co-payments and flag false reloads claims.
        if (jaldeLioViewModel.selectedAssignmentState.getValue() != null) {
          navAction.invoke();
        } else if (this.flag) {
          jaldeLioViewModel.loadCoPayments(true);
        } else {
          jaldeLioViewModel.loadClaims(true);
        }
        // onDone runs after whichever branch was taken.
        onDone.invoke();
        result = Unit.INSTANCE;
        break;
      }
      case 3: {
        Function0 function0 = (Function0)this.first;
        Function1 function1 = (Function1)this.second;
        Leave leave = (Leave)this.third;
        if (this.flag) {
          function0.invoke();
          result = Unit.INSTANCE;
          break;
        }
        // Only reached when flag is false; the leave is passed to the one-argument callback.
        function1.invoke((Object)leave);
        result = Unit.INSTANCE;
        break;
      }
      case 4: {
        List newOnes = (List)this.first;
        // Every element of newOnes is cast to ChatContact.Detail, so any other element type fails
        // with ClassCastException.
        NavActionHandler processContacts = ((ChatContactsHolder)this.second).processContacts;
        ContactsScreenState contactsScreenState = (ContactsScreenState)this.third;
        if (this.flag) {
          Iterable iterable = newOnes;
          // Admins first, then everyone else, each in their original order.
          ArrayList admins = new ArrayList();
          for (Object contact : iterable) {
            if (((ChatContact.Detail)contact).isAdmin()) {
              admins.add(contact);
            }
          }
          ArrayList others = new ArrayList();
          for (Object contact : iterable) {
            if (!((ChatContact.Detail)contact).isAdmin()) {
              others.add(contact);
            }
          }
          // For example, [A, B(admin), C, D(admin)] becomes [B, D, A, C], and the list is passed
          // to processContacts with TRUE.
          ArrayList sorted = ListUtils.plus(admins, others);
          processContacts.invoke(Boolean.TRUE, sorted);
        } else {
          // When flag is false, newOnes is appended after the list currently held in the contacts
          // view model's list state, without reordering, and the result is passed with FALSE.
          ArrayList merged = ListUtils.plus((Collection)(List)contactsScreenState.viewModel.listState.getValue(), (Iterable)newOnes);
          processContacts.invoke(Boolean.FALSE, merged);
        }
        result = Unit.INSTANCE;
        break;
      }
      case 5: {
        NavigateAction2 navigateAction = (NavigateAction2)this.first;
        Function0 function03 = (Function0)this.second;
        MutableState state = (MutableState)this.third;
        boolean isModal = this.flag;
        // navigateAction runs when ArrayUtils.any reports the single hasError value or when flag
        // is set; otherwise function03 runs instead.
        if (ArrayUtils.any(new boolean[]{((UIState)state.getValue()).getHasError()}) || isModal) {
          navigateAction.invoke();
        } else {
          function03.invoke();
        }
        result = Unit.INSTANCE;
        break;
      }
      default: {
        Function0 function04 = (Function0)this.first;
        FendaZaLambda fendaZaLambda = (FendaZaLambda)this.second;
        MutableState state = (MutableState)this.third;
        // function04 always runs first. Then flag either sets state to true or calls
        // fendaZaLambda, never both.
        function04.invoke();
        if (this.flag) {
          state.setValue(Boolean.TRUE);
        } else {
          fendaZaLambda.invoke();
        }
        result = Unit.INSTANCE;
      }
    }
    return result;
  }

  /**
   * Fixes kind 2; flag comes third in the parameter list and onDone is stored in third.
   */
  public DeferredActionLambda(JaldeLioViewModel jaldeLioViewModel, NavAction navAction, boolean bl2, Function0 function0) {
    this.kind = 2;
    this.first = jaldeLioViewModel;
    this.second = navAction;
    this.flag = bl2;
    this.third = function0;
  }

  /**
   * Generic form: the argument order is flag, first, second, third, and then kind, which is stored
   * without any range check.
   */
  public DeferredActionLambda(boolean bl2, Object object, Object object2, Object object3, int n) {
    this.kind = n;
    this.flag = bl2;
    this.first = object;
    this.second = object2;
    this.third = object3;
  }

  /**
   * Fixes kind 1, with the peer list in first and flag as the last argument.
   */
  public DeferredActionLambda(List list, OrgChartCallback orgChartCallback, ToggleFlagAction toggleFlagAction, boolean bl2) {
    this.kind = 1;
    this.first = list;
    this.second = orgChartCallback;
    this.third = toggleFlagAction;
    this.flag = bl2;
  }

  /**
   * Always kind 6. The state goes into third and the FendaZaLambda into second.
   */
  public DeferredActionLambda(Function0 function0, boolean bl2, FendaZaLambda fendaZaLambda, MutableState mutableState) {
    this.kind = 6;
    this.first = function0;
    this.flag = bl2;
    this.second = fendaZaLambda;
    this.third = mutableState;
  }
}
