/*
 * Supplies the composable body for the chat room destination. It recovers the room and contact
 * passed through saved state, gets a ChatRoomViewModel from Koin's root scope and hands it, with
 * navigation callbacks, to ChatRoomScreen. The navigation host calls invoke with the animated
 * scope, the back stack entry, the composer and the change flags. The view model lookup is
 * remembered in the composition, so recompositions reuse it instead of asking Koin again. The room
 * detail is read from both the previous and the current entries, and the current entry's value
 * wins when both exist.
 */
package app.navigation;

import androidx.navigation.NavController;

import androidx.lifecycle.SavedStateHandle;

import app.attachment.SessionStore;
import app.chat.ChatRequestActions;
import app.chat.ChatRoomScreenKt;
import app.chat.ChatRoomViewModel;
import app.chat.ChatScreenDependencies;
import app.navigation.routes.NavigationAction;
import app.navigation.routes.RouteNavigator;
import helpers.NavigationHelper;
import contextholder.ContextHolderAction;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.chat.domain.model.ChatRoom;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import androidx.compose.material.ScaffoldState;
import androidx.navigation.NavBackStackEntry;

public final class ChatDetailsScreen implements Function4 {
    public final SessionStore sessionStore;
    /**
     * Source of the two ContextHolderAction callbacks handed to ChatRequestActions.
     */
    public final forms.FormNavigator chatActions;
    /**
     * Passed unchanged to ChatRequestActions as its back callback.
     */
    public final Function0 onBack;
    /**
     * Given to ChatRoomScreen as its scaffold state.
     */
    public final ScaffoldState screenContext;
    public final NavController navController;

    public ChatDetailsScreen(NavController navController, SessionStore sessionStore, forms.FormNavigator chatActions, Function0 function0, ScaffoldState screenContext) {
        this.navController = navController;
        this.sessionStore = sessionStore;
        this.onBack = function0;
        this.screenContext = screenContext;
        this.chatActions = chatActions;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ChatRoom.Detail detail;
        ChatRoom.Detail detail2;
        ChatContact.Detail detail4;
        SavedStateHandle handle;
        SavedStateHandle handle2;
        SavedStateHandle handle3;
        androidx.compose.animation.AnimatedContentScope composeScope = (androidx.compose.animation.AnimatedContentScope) obj;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        NavigationHelper.checkComposableArgs((Number) obj4, composeScope, "$this$composable", navBackStackEntry, "it");
        NavController navController = this.navController;
        // The previous entry holds the "chatRoom" and "chatContact" values stored by the screen
        // that navigated here; a missing entry or handle leaves that value null.
        NavBackStackEntry entry = navController.getPreviousBackStackEntry();
        if (entry == null || (handle3 = entry.getSavedStateHandle()) == null) {
            detail = null;
        } else {
            detail = (ChatRoom.Detail) handle3.get("chatRoom");
        }
        // The current entry's own saved state is also checked for "chatRoom", so a room stored on
        // this destination is found as well; it takes precedence in the ChatRoomScreen call.
        NavBackStackEntry otherEntry = navController.getCurrentBackStackEntry();
        if (otherEntry == null || (handle2 = otherEntry.getSavedStateHandle()) == null) {
            detail2 = null;
        } else {
            detail2 = (ChatRoom.Detail) handle2.get("chatRoom");
        }
        NavBackStackEntry entry2 = navController.getPreviousBackStackEntry();
        if (entry2 == null || (handle = entry2.getSavedStateHandle()) == null) {
            detail4 = null;
        } else {
            detail4 = (ChatContact.Detail) handle.get("chatContact");
        }
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        // Each startReplaceableGroup here is closed by one of the two endReplaceGroup calls below,
        // in reverse order, which keeps the composer's group structure balanced.
        composerImpl.startReplaceableGroup(1903845737);
        org.koin.core.KoinApplication koinApplication = org.koin.core.context.GlobalContext.INSTANCE.getKoinApplicationOrNull();
        // Throws IllegalStateException when Koin has not been started.
        if (koinApplication == null) {
            throw new IllegalStateException("KoinApplication has not been started");
        }
        org.koin.core.scope.Scope koinScope = koinApplication.getKoin().getScopeRegistry().getRootScope();
        composerImpl.startReplaceableGroup(-3686552);
        boolean firstChanged = composerImpl.changed(null);
        boolean changed = composerImpl.changed(null) | firstChanged;
        Object remembered = composerImpl.rememberedValue();
        // Rebuilt only when changed is true or the slot holds androidx.compose.runtime.Composer.Companion.getEmpty().
        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // With LazyThreadSafetyMode.NONE the lambda runs without locking on the first
            // getValue, and the result is cached, so both getValue calls below return the same
            // view model.
            remembered = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> koinScope.get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ChatRoomViewModel.class), null, null));
            composerImpl.updateRememberedValue(remembered);
        }
        composerImpl.endReplaceGroup();
        kotlin.Lazy lazyValue = (kotlin.Lazy) remembered;
        composerImpl.endReplaceGroup();
        // The dependencies and the request actions share the single view model held by the lazy
        // value.
        ChatScreenDependencies chatScreenDependencies = new ChatScreenDependencies((ChatRoomViewModel) lazyValue.getValue(), this.sessionStore);
        ChatRoomViewModel chatRoomViewModel = (ChatRoomViewModel) lazyValue.getValue();
        // The three RouteNavigator instances and the NavigationAction all wrap the same
        // NavController and differ only in the integer passed first.
        RouteNavigator routeNavigator = new RouteNavigator(14, navController);
        RouteNavigator routeNavigator2 = new RouteNavigator(15, navController);
        RouteNavigator routeNavigator3 = new RouteNavigator(16, navController);
        NavigationAction navigationAction = new NavigationAction(25, navController);
        forms.FormNavigator actions = this.chatActions;
        ContextHolderAction contextHolderAction = new ContextHolderAction(actions, 9);
        ContextHolderAction contextHolderAction2 = new ContextHolderAction(actions, 10);
        ChatRequestActions chatRequestActions = new ChatRequestActions(chatRoomViewModel, this.sessionStore, routeNavigator, routeNavigator2, routeNavigator3, navigationAction, this.onBack, contextHolderAction, contextHolderAction2);
        // detail2 from the current entry is used when it is present, otherwise detail from the
        // previous entry; the contact comes only from the previous entry.
        ChatRoomScreenKt.ChatRoomScreen(detail2 == null ? detail : detail2, detail4, this.screenContext, chatScreenDependencies, chatRequestActions, composerImpl, 18874440);
        return Unit.INSTANCE;
    }
}
