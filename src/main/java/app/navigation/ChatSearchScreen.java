/*
 * Supplies the composable body for a chat destination rendered by ChatInfoSection. It gets a
 * ChatViewModel from Koin's root scope, remembers that lookup in the composition and passes the
 * view model along with navigation callbacks built on the NavController. Nothing is read from the
 * back stack entry's saved state or arguments; the entry only goes to the argument check.
 */
package app.navigation;

import androidx.navigation.NavController;

import app.attachment.SessionStore;
import app.chat2.ChatScreenState;
import app.chat2.ChatViewModel;
import app.navigation.routes.NavigationAction;
import app.navigation.routes.RouteNavigator;
import app.tagged.AddressFormatter;
import helpers.NavigationHelper;
import app.util2.ChatInfoSection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.material.ScaffoldState;
import androidx.navigation.NavBackStackEntry;

public final class ChatSearchScreen implements Function4 {
    /**
     * Passed to AddressFormatter together with the view model.
     */
    public final SessionStore scope;
    public final Function0 onBack;
    /**
     * Scaffold state handed to ChatInfoSection as its first argument.
     */
    public final ScaffoldState onAction;
    public final NavController navController;

    public ChatSearchScreen(NavController navController, SessionStore sessionStore, Function0 function0, ScaffoldState screenContext) {
        this.navController = navController;
        this.scope = sessionStore;
        this.onBack = function0;
        this.onAction = screenContext;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        androidx.compose.animation.AnimatedContentScope composeScope = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        NavigationHelper.checkComposableArgs((Number) obj4, composeScope, "$this$composable", navBackStackEntry, "it");
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The two groups opened here are closed in reverse order by the two endReplaceGroup calls,
        // which keeps the composer's group structure balanced.
        composerImpl.startReplaceableGroup(1903845737);
        org.koin.core.KoinApplication koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getKoinApplicationOrNull();
        // Throws IllegalStateException when Koin has not been started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        org.koin.core.scope.Scope koinScope = koinApplication.getKoin().getScopeRegistry().getRootScope();
        composerImpl.startReplaceableGroup(-3686552);
        boolean changed = composerImpl.changed(null) | composerImpl.changed(null);
        Object remembered = composerImpl.rememberedValue();
        // Rebuilt only when changed is true or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty().
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The lambda runs only on the first getValue, and NONE mode skips synchronization; the
            // cached view model is then shared by AddressFormatter and ChatScreenState.
            remembered = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatViewModel.class), null, null));
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        kotlin.Lazy lazyValue = (kotlin.Lazy) remembered;
        composerImpl.endReplaceGroup();
        AddressFormatter addressFormatter = new AddressFormatter((ChatViewModel) lazyValue.getValue(), this.scope);
        NavController navController = this.navController;
        // ChatScreenState bundles the view model with two NavigationAction and two RouteNavigator
        // instances over the same NavController, plus the back callback.
        ChatInfoSection.showInfoSection(this.onAction, addressFormatter, new ChatScreenState((ChatViewModel) lazyValue.getValue(), new NavigationAction(28, navController), new RouteNavigator(18, navController), new RouteNavigator(19, navController), new NavigationAction(29, navController), this.onBack), composerImpl, 576);
        return Unit.INSTANCE;
    }
}
