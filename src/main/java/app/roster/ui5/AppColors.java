package app.roster.ui5;

import android.content.Context;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.ScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import app.attachment.SessionStore;
import app.jaldelio.viewmodel.JaldeLioViewModel;
import app.radar.ClaimsScreenKt;
import forms.FormNavigator;
import handlers.ClaimsNavigator;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The list pages of the request screens, called with the composer and the changed mask as the
 * compiled callers do. Each method hands the call to the JVM form of its {@code @Composable}.
 */
public final class AppColors {

    private AppColors() {
    }

    /** The approval log of {@link ApprovalLogKt#ApprovalLog}. */
    public static void ItemList(List<?> levels, boolean isLoading, Function2 onExpandedChange, Composer composer, int changed) {
        ApprovalLogKt.ApprovalLog(levels, isLoading, onExpandedChange, composer, 0);
    }

    /**
     * The staff member's claims list, the claims graph's start ({@link ClaimsScreenKt#ClaimsScreen}):
     * its back arrow calls onBack, a claim opens through onOpenClaim, with the claim's id, and its add
     * button calls onAddClaim. The top bar's other actions (the quick menu, notifications, chat)
     * aren't shown by the list yet.
     */
    public static void ClaimsScreen(Context context, SessionStore sessionStore, ScaffoldState scaffoldState,
            FormNavigator formNavigator, JaldeLioViewModel viewModel, Function1 onQuickMenuItem, Function0 onNotifications,
            Function1 onOpenClaim, Function1 onBack, Function0 onChat, Function0 navigator, Function1 onAddClaim,
            Function0 analytics, Composer composer, int changed) {
        ClaimsNavigator claimsNavigator = new ClaimsNavigator() {
            @Override
            public void navigateBack() {
                onBack.invoke(null);
            }

            @Override
            public void openClaim(String claimId) {
                onOpenClaim.invoke(claimId);
            }

            @Override
            public void addClaim() {
                onAddClaim.invoke(null);
            }
        };
        ClaimsScreenKt.ClaimsScreen(context, scaffoldState, viewModel, claimsNavigator, composer, 0);
    }

    /**
     * A row that lays out only its visible items ({@code LazyRow}), the items that content adds to
     * it; a set bit of defaults (bit n for the nth argument) leaves that argument at LazyRow's own.
     */
    public static void ContentBox(Modifier modifier, LazyListState state, PaddingValues contentPadding,
            Arrangement.Horizontal horizontalArrangement, Alignment.Vertical verticalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, horizontalArrangement, verticalAlignment, flingBehavior,
                userScrollEnabled, content, composer, 0, (defaults & 0x7) | ((defaults & 0x78) << 1) | 0x8);
    }
}
