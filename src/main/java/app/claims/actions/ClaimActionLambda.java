/*
 * Packs the arguments for one of six Compose UI functions into a single Function2 and replays them
 * when invoked with a Composer. Each constructor overload fixes the tag and spreads its arguments
 * over four Object slots and two booleans, with a different slot layout for each overload. invoke
 * switches on the tag, casts each slot back to the type that overload stored, and calls the
 * matching static function in UiHelpers, AppUtils, ComposeHelpers or RosterUtils. The casts in
 * invoke and the assignments in the constructors must stay in step, or the call fails with a
 * ClassCastException.
 */
package app.claims.actions;

import androidx.compose.ui.text.TextStyle;

import android.content.Context;

import app.attachment.SessionStore;
import app.chat.contacts.ChatContactsHolder;
import app.chat.contacts.ContactsScreenState;
import app.claims.ClaimCallbackInvoker;
import app.roster.ui5.AppUtils;
import app.roster.ui5.RosterUtils;
import app.ui.util3.UiHelpers;

import androidx.compose.runtime.Composer;

import com.lordazo.features.core.domain.model.Claim;
import com.lordazo.features.jaldelio.domain.model.SubClaimEntitlement;

import kotlinx.coroutines.CoroutineScope;

import scope.CoroutineScopeHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.lazy.LazyListState;

import entitlement.ComposeHelpers;

import androidx.compose.material.ScaffoldState;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import androidx.compose.ui.Modifier;

public final class ClaimActionLambda implements Function2 {
    /**
     * Selects the branch invoke takes; each overload hard-codes its own value, so the tag matches
     * the types that overload put into the slots, and the shown overloads produce 0, 2, 3, 4, 5
     * and 6.
     */
    public final int tag;

    // --- Field slots (types vary per constructor) ---
    public final Object primary;    // Claim, List, Map, String, etc.
    /**
     * Slot names do not follow parameter names: the StatusScreen overload puts its
     * ContactsScreenState here and the ClaimCard overload its ClaimCallbackInvoker.
     */
    public final Object secondary;  // List, ClaimCallbackInvoker, etc.
    public final Object tertiary;   // Function1, Function2, etc.
    public final Object callback;   // Function1, Function2, etc.
    /**
     * enabled and selected are passed as an adjacent pair, enabled first, in every branch of
     * invoke.
     */
    public final boolean enabled;
    public final boolean selected;

    // --- 6 StatusScreen ---
    public ClaimActionLambda(boolean isDarkTheme, boolean state,
                             ScaffoldState context,
                             CoroutineScope callback,
                             ContactsScreenState holder,
                             ChatContactsHolder tertiary, int _t) {
        // StatusScreen layout: the CoroutineScope (parameter named callback) goes to tertiary, the
        // ContactsScreenState (named holder) to secondary and the ChatContactsHolder (named
        // tertiary) to callback, which is how the default branch reads them back.
        this.tag = 6;
        this.enabled = isDarkTheme;
        this.selected = state;
        this.primary = context;
        this.tertiary = callback;
        this.secondary = holder;
        this.callback = tertiary;
    }

    // --- 4 SearchBar ---
    public ClaimActionLambda(ArrayList courseGroups,
                             boolean selectedCourses,
                             boolean onCourseClick,
                             LazyListState onCourseSelected,
                             Function2 onSearchChange,
                             Function2 onToggleExpand, int _t) {
        // SearchBar layout: the LazyListState sits in tertiary and the two Function2 values in
        // secondary then callback, the order case 4 passes them on.
        this.tag = 4;
        this.primary = courseGroups;
        this.enabled = selectedCourses;
        this.selected = onCourseClick;
        this.tertiary = onCourseSelected;
        this.secondary = onSearchChange;
        this.callback = onToggleExpand;
    }

    // --- 5 ActionSheet ---
    public ClaimActionLambda(Modifier modifier,
                             Context context,
                             SessionStore sessionStore,
                             List claims,
                             boolean selectedClaims,
                             boolean onClaimSelect,
                             Function2 onClaimAction,
                             Function2 onClaimDeselect, int _t) {
        // ActionSheet layout: case 5 takes no Modifier or Context, so only the SessionStore, the
        // claims list, the booleans and the two Function2 values are kept.
        this.tag = 5;
        this.primary = sessionStore;
        this.secondary = claims;
        this.enabled = selectedClaims;
        this.selected = onClaimSelect;
        this.tertiary = onClaimAction;
        this.callback = onClaimDeselect;
    }

    // --- 3 EntitlementSummary ---
    public ClaimActionLambda(Modifier modifier,
                             String context,
                             SubClaimEntitlement subclaim,
                             boolean expanded,
                             boolean onExpand,
                             TextStyle thresholdStyle, int _t) {
        // EntitlementSummary layout: callback here holds the TextStyle, not a function, and the
        // String sits in tertiary.
        this.tag = 3;
        this.primary = modifier;
        this.tertiary = context;         // String
        this.secondary = subclaim;       // SubClaimEntitlement
        this.enabled = expanded;
        this.selected = onExpand;
        this.callback = thresholdStyle;
    }

    // --- 0 FormApproversSection ---
    public ClaimActionLambda(Context context,
                             Map parsedEntries,
                             Map payload,
                             List selectedCategories,
                             boolean leaveType,
                             boolean selectedCourses,
                             Function1 onCategorySelected, int _t) {
        // The two Maps go to primary and tertiary and case 0 passes them in that order, so
        // swapping them here swaps the first two arguments of FormApproversSection.
        this.tag = 0;
        this.primary = parsedEntries;
        this.tertiary = payload;
        this.secondary = selectedCategories;
        this.enabled = leaveType;
        this.selected = selectedCourses;
        this.callback = onCategorySelected;
    }

    // --- 2 ClaimCard ---
    public ClaimActionLambda(CoroutineScopeHolder context,
                             Claim claim,
                             boolean onRequestClick,
                             boolean onClaimSelect,
                             Function1 onAction,
                             Function1 onCategorySelected,
                             ClaimCallbackInvoker onSave, int _t) {
        // Trace: new ClaimActionLambda(holder, claim, a, b, onAction, onCategory, onSave, 0) gives
        // tag 2, callback=onAction, tertiary=onCategory, secondary=onSave, and invoke calls
        // ClaimCard(claim, a, b, onAction, onCategory, onSave, composer, flags).
        this.tag = 2;
        this.primary = claim;
        this.enabled = onRequestClick;
        this.selected = onClaimSelect;
        this.callback = onAction;
        this.tertiary = onCategorySelected;
        this.secondary = onSave;
    }

    // -----------------------------------------------------------------------------------------
    // invoke() — dispatches to the correct composable based on tag
    // -----------------------------------------------------------------------------------------
    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Tag 1 has neither an overload nor a case; tag 6 from the StatusScreen overload has no
        // case of its own and reaches default.
        switch (this.tag) {
            case 0:
                UiHelpers.FormApproversSection(
                        (Map) this.primary, (Map) this.tertiary, (List) this.secondary,
                        this.enabled, this.selected,
                        (Function1) this.callback,
                        (Composer) $composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(29249));
                // Every branch returns Unit.INSTANCE, the value Kotlin callers of a Unit-returning
                // lambda expect.
                return Unit.INSTANCE;

            case 2:
                AppUtils.ClaimCard(
                        (Claim) this.primary,
                        this.enabled, this.selected,
                        (Function1) this.callback,
                        (Function1) this.tertiary,
                        (ClaimCallbackInvoker) this.secondary,
                        (Composer) $composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(513));
                return Unit.INSTANCE;

            case 3:
                ComposeHelpers.EntitlementSummary(
                        (Modifier) this.primary,
                        (String) this.tertiary,
                        (SubClaimEntitlement) this.secondary,
                        this.enabled, this.selected,
                        (TextStyle) this.callback,
                        (Composer) $composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;

            case 4:
                UiHelpers.SearchBar(
                        (ArrayList) this.primary,
                        this.enabled, this.selected,
                        (LazyListState) this.tertiary,
                        (Function2) this.secondary,
                        (Function2) this.callback,
                        (Composer) $composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;

            case 5:
                RosterUtils.ActionSheet(
                        (SessionStore) this.primary,
                        (List) this.secondary,
                        this.enabled, this.selected,
                        (Function2) this.tertiary,
                        (Function2) this.callback,
                        (Composer) $composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(4609));
                return Unit.INSTANCE;

            default:
                // Reached for tag 6; the casts follow the StatusScreen overload's slot layout.
                UiHelpers.StatusScreen(
                        this.enabled, this.selected,
                        (ScaffoldState) this.primary,
                        (CoroutineScope) this.tertiary,
                        (ContactsScreenState) this.secondary,
                        (ChatContactsHolder) this.callback,
                        (Composer) $composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(294913));
                return Unit.INSTANCE;
        }
    }
}
