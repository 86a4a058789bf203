/*
 * Supplies the composable body for the group contacts destination. It reads a "currentMembers"
 * list from both the previous and the current back stack entries, gets a ChatContactsViewModel
 * from Koin's root scope with the lookup remembered in the composition, and builds screen state
 * and a holder of navigation callbacks around it. A LaunchedEffect then pushes the two lists into
 * the view model. StatusScreen is shown with two mode flags read from the entry's arguments.
 */
package app.navigation;

import androidx.navigation.NavController;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;

import app.attachment.SessionStore;
import app.chat.contacts.ChatContactsHolder;
import app.chat.contacts.ChatContactsViewModel;
import app.chat.contacts.ContactsScreenState;
import app.logging.AppHelpers;
import app.navigation.routes.NavActionHandler;
import app.navigation.routes.NavigationAction;
import app.navigation.routes.RouteNavigator;
import helpers.NavigationHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.material.ScaffoldState;
import androidx.navigation.NavBackStackEntry;

public final class GroupChatScreen implements Function4 {
    /**
     * Passed to ContactsScreenState together with the view model.
     */
    public final SessionStore sessionStore;
    public final Function0 onBack;
    /**
     * Scaffold state handed on to StatusScreen.
     */
    public final ScaffoldState screenContext;
    public final NavController navController;

    public GroupChatScreen(NavController navController, SessionStore sessionStore, Function0 function0, ScaffoldState screenContext) {
        this.navController = navController;
        this.sessionStore = sessionStore;
        this.onBack = function0;
        this.screenContext = screenContext;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        List list;
        List list2;
        SavedStateHandle handle;
        SavedStateHandle handle2;
        androidx.compose.animation.AnimatedContentScope composeScope = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        NavigationHelper.checkComposableArgs((Number) obj4, composeScope, "$this$composable", navBackStackEntry, "backStackEntry");
        NavController navController = this.navController;
        // If this entry or its saved state is missing, the list stays null and GroupMembersSync
        // skips it.
        NavBackStackEntry entry = navController.getPreviousBackStackEntry();
        if (entry == null || (handle2 = entry.getSavedStateHandle()) == null) {
            list = null;
        } else {
            list = (List) handle2.get("currentMembers");
        }
        // The current entry's "currentMembers" list is read separately; GroupMembersSync sends it
        // to the admin callback, not the selection callback.
        NavBackStackEntry otherEntry = navController.getCurrentBackStackEntry();
        if (otherEntry == null || (handle = otherEntry.getSavedStateHandle()) == null) {
            list2 = null;
        } else {
            list2 = (List) handle.get("currentMembers");
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // The two groups opened here are closed in reverse order by the endReplaceGroup calls that
        // follow.
        composerImpl.startReplaceableGroup(1903845737);
        org.koin.core.KoinApplication koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getKoinApplicationOrNull();
        // Throws IllegalStateException when Koin has not been started, before anything is remembered.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        org.koin.core.scope.Scope koinScope = koinApplication.getKoin().getScopeRegistry().getRootScope();
        composerImpl.startReplaceableGroup(-3686552);
        boolean changed = composerImpl.changed(null) | composerImpl.changed(null);
        Object remembered = composerImpl.rememberedValue();
        // The lazy value is rebuilt only when changed is true or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty();
        // otherwise the stored one is reused.
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            remembered = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatContactsViewModel.class), null, null));
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        kotlin.Lazy lazyValue = (kotlin.Lazy) remembered;
        composerImpl.endReplaceGroup();
        ContactsScreenState contactsScreenState = new ContactsScreenState((ChatContactsViewModel) lazyValue.getValue(), this.sessionStore);
        // The holder and the screen state share the one view model from the lazy value.
        ChatContactsHolder chatContactsHolder = new ChatContactsHolder((ChatContactsViewModel) lazyValue.getValue(), new RouteNavigator(13, navController), new NavigationAction(23, navController), new NavActionHandler(2, navController), new NavigationAction(24, navController), this.onBack);
        // The effect is keyed only on the previous entry's list, so it restarts when that list
        // changes; a change to list2 alone does not relaunch it.
        androidx.compose.runtime.EffectsKt.LaunchedEffect(list, new GroupMembersSync(list, chatContactsHolder, list2, null), composerImpl, 0);
        Bundle arguments = navBackStackEntry.getArguments();
        // A missing arguments bundle makes the flag false, and Bundle.getBoolean also returns
        // false when the key is absent.
        boolean creatingGroup = arguments != null ? arguments.getBoolean("creatingGroup") : false;
        Bundle arguments2 = navBackStackEntry.getArguments();
        // The same false default applies to "addingGroupMember".
        AppHelpers.StatusScreen(creatingGroup, arguments2 != null ? arguments2.getBoolean("addingGroupMember") : false, this.screenContext, null, contactsScreenState, chatContactsHolder, composerImpl, 294912);
        return Unit.INSTANCE;
    }
}
