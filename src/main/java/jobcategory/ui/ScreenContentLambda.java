/*
 * Replays one of eight Compose calls with captured arguments when invoked with a Composer and an
 * int. kind picks the composable; first, second and third hold its object arguments, enabled its
 * boolean, and flags and mask its trailing int values. The five constructors fill the slots in
 * different orders, and two of them fix kind at 1 and 4. Which slot a value lands in therefore
 * depends on the constructor that built the instance, and the cast in the matching branch must
 * agree with it.
 */
package jobcategory.ui;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.internal.ComposableLambda;

import android.support.v4.media.session.SharedComposables;

import app.attachment.SessionStore;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.pager.PagerState;
import kotlinx.coroutines.CoroutineScope;
import app.feed.TimesheetCardKt;
import app.home.ui.HomeScreenKt;
import app.managed.ManagedObjectFactory;
import app.ui.common.AppHelpers;
import tabs.PagerTabsKt;
import app.wallet.ui.WalletUiScreens;

import com.lordazo.features.candidatecore.domain.model.JobCategory;
import com.lordazo.features.pelvivan.domain.model.TimesheetByAssociate;
import com.lordazo.features.staffhome.domain.model.Announcement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

public final class ScreenContentLambda implements Function2 {
  /**
   * Values 0 to 6 have their own branches, and any other value renders TimesheetCard.
   */
  public final int kind;
  /**
   * Passed as the last argument to every composable except PagerTabs.
   */
  public final int mask;
  public final Object first;
  /**
   * Holds the trailing object argument: a second Function1, a Function0, an Announcement, a
   * lambda, a PagerState or a TimesheetByAssociate, depending on kind.
   */
  public final Object third;
  public final boolean enabled;
  /**
   * Holds a Function1, a String or a Function0, depending on kind.
   */
  public final Object second;
  /**
   * Changed flags for every kind except 1, where it is a plain value argument.
   */
  public final int flags;
  @Override
  public final Object invoke(Object object, Object object2) {
    switch (this.kind) {
      case 0: {
        JobCategory.JobSubCategory jobCategory = (JobCategory.JobSubCategory)this.first;
        Function1 function1 = (Function1)this.second;
        Function1 function12 = (Function1)this.third;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // Sets the lowest bit before updateChangedFlags; for example flags 4 becomes 5, and 5
        // stays 5. Every branch except kind 1 does the same.
        int n2 = this.flags | 1;
        JobSubCategoryItem.JobSubCategoryRow(jobCategory, this.enabled, function1, function12, composer, RecomposeScopeImplKt.updateChangedFlags(n2), this.mask);
        return Unit.INSTANCE;
      }
      case 1: {
        Modifier modifier2 = (Modifier)this.first;
        String string = (String)this.second;
        Function0 function0 = (Function0)this.third;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        // Kind 1 passes flags as its third value argument and uses a fixed constant, not flags,
        // for the changed flags.
        int n2 = 3073;
        ManagedObjectFactory.ManagedObjectContent(modifier2, string, this.flags, this.enabled, function0, composer, RecomposeScopeImplKt.updateChangedFlags(n2), this.mask);
        return Unit.INSTANCE;
      }
      case 2: {
        Modifier modifier2 = (Modifier)this.first;
        Announcement announcement = (Announcement)this.third;
        Function1 function1 = (Function1)this.second;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        int n2 = this.flags | 1;
        SharedComposables.AnnouncementCard(modifier2, announcement, this.enabled, function1, composer, RecomposeScopeImplKt.updateChangedFlags(n2), this.mask);
        return Unit.INSTANCE;
      }
      case 3: {
        Modifier modifier2 = (Modifier)this.first;
        Function0 function0 = (Function0)this.second;
        Function2 composableLambda = (ComposableLambda)this.third;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        int n2 = this.flags | 1;
        HomeScreenKt.PullRefreshContainer(modifier2, this.enabled, function0, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(n2), this.mask);
        return Unit.INSTANCE;
      }
      case 4: {
        List list = (List)this.first;
        PagerState formState = (PagerState)this.third;
        Function1 function1 = (Function1)this.second;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        int n2 = this.flags | 1;
        // PagerTabs receives no mask argument.
        PagerTabsKt.PagerTabs(list, formState, this.enabled, function1, composer, RecomposeScopeImplKt.updateChangedFlags(n2));
        return Unit.INSTANCE;
      }
      case 5: {
        Modifier modifier2 = (Modifier)this.first;
        String string = (String)this.second;
        Function2 composableLambda = (ComposableLambda)this.third;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        int n2 = this.flags | 1;
        AppHelpers.FormLabel(modifier2, string, this.enabled, composableLambda, composer, RecomposeScopeImplKt.updateChangedFlags(n2), this.mask);
        return Unit.INSTANCE;
      }
      case 6: {
        Function0<Unit> function0 = (Function0<Unit>)this.first;
        String string = (String)this.second;
        Function2<Composer, Integer, Unit> function22 = (Function2<Composer, Integer, Unit>)this.third;
        Composer composer = (Composer)object;
        int n = (Integer)object2;
        int n2 = this.flags | 1;
        WalletUiScreens.CountrySelector(function0, string, this.enabled, function22, composer, RecomposeScopeImplKt.updateChangedFlags(n2), this.mask);
        return Unit.INSTANCE;
      }
    }
    // Default branch, for any kind outside 0 to 6. Here first holds the SessionStore and third
    // holds the timesheet.
    SessionStore sessionStore = (SessionStore)this.first;
    TimesheetByAssociate timesheetByAssociate = (TimesheetByAssociate)this.third;
    Function1 function1 = (Function1)this.second;
    Composer composer = (Composer)object;
    int n = (Integer)object2;
    int n3 = this.flags | 1;
    TimesheetCardKt.TimesheetCard(sessionStore, timesheetByAssociate, this.enabled, function1, composer, RecomposeScopeImplKt.updateChangedFlags(n3), this.mask);
    return Unit.INSTANCE;
  }

  /**
   * The second parameter goes into third and the Function1 into second; this matches the casts in
   * kind 2 and the default branch.
   */
  public ScreenContentLambda(Object object, Object object2, boolean bl2, Function1 function1, int n, int n2, int n3) {
    this.kind = n3;
    this.first = object;
    this.third = object2;
    this.enabled = bl2;
    this.second = function1;
    this.flags = n;
    this.mask = n2;
  }

  /**
   * Arguments are stored in order, with the String in second and the Function2 in third; this
   * matches the casts in kinds 5 and 6.
   */
  public ScreenContentLambda(Object object, String string, boolean bl2, Function2 function2, int n, int n2, int n3) {
    this.kind = n3;
    this.first = object;
    this.second = string;
    this.enabled = bl2;
    this.third = function2;
    this.flags = n;
    this.mask = n2;
  }

  /**
   * The two Function1 callbacks go into second and third, in that order; this matches kind 0.
   */
  public ScreenContentLambda(Object object, boolean bl2, Function1 chatCallbackHolder, Function1 chatCallbackHolder2, int n, int n2, int n3) {
    this.kind = n3;
    this.first = object;
    this.enabled = bl2;
    this.second = chatCallbackHolder;
    this.third = chatCallbackHolder2;
    this.flags = n;
    this.mask = n2;
  }

  /**
   * Fixes kind 1; n becomes flags, which that branch passes as a value rather than as changed
   * flags.
   */
  public ScreenContentLambda(Modifier modifier2, String string, int n, boolean bl2, Function0 function0, int n2, int n3) {
    this.kind = 1;
    this.first = modifier2;
    this.second = string;
    this.flags = n;
    this.enabled = bl2;
    this.third = function0;
    this.mask = n3;
  }

  /**
   * Fixes kind 4: the list goes into first, the PagerState into third and the callback into
   * second.
   */
  public ScreenContentLambda(CoroutineScope coroutineScopeHolder, List list, PagerState formState, boolean bl2, Function1 function1, int n, int n2) {
    this.kind = 4;
    this.first = list;
    this.third = formState;
    this.enabled = bl2;
    this.second = function1;
    this.flags = n;
    this.mask = n2;
  }
}
