/*
 * A callback invoked during composition with a flag, an optional updated room detail, the composer
 * and an int. A true flag calls onClose. For a non-null detail it retries, shows a string resource
 * through onMessage, rebuilds the member list admins first with each part sorted by name, and
 * stores the members and the detail in the view model. It then launches UpdateChatRoomRunner in
 * the view model's scope and resets updateGroupProfileState to an idle UIState.
 */
package chat.viewmodel;


import app.ui.callbacks.ClickActionHandler;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.chat.domain.model.ChatRoom;
import com.lordazo.features.core.domain.model.UIState;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ChatDetailResultHandler implements Function4 {
    public final ChatCallbacks actions;
    public final ClickActionHandler onMessage;

    public ChatDetailResultHandler(ChatCallbacks chatCallbacks, ClickActionHandler clickActionHandler) {
        this.actions = chatCallbacks;
        this.onMessage = clickActionHandler;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        ChatRoom.Detail detail2 = (ChatRoom.Detail) obj2;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj3;
        ((Number) obj4).intValue();
        ChatCallbacks chatCallbacks = this.actions;
        ChatRoomViewModel groupViewModel = chatCallbacks.viewModel;
        if (booleanValue) {
            chatCallbacks.onClose.invoke();
        }
        if (detail2 != null) {
            chatCallbacks.retry();
            this.onMessage.invoke(androidx.compose.ui.res.StringResources_androidKt.stringResource(2131953198, composer, 0));
            Iterable<ChatRoom.Detail.Member> members = detail2.getMembers();
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(members, 10));
            Iterator<ChatRoom.Detail.Member> it = members.iterator();
            while (it.hasNext()) {
                ChatRoom.Detail.Member next = it.next();
                // A member is flagged as admin when its associate id appears in the detail's group
                // admins; this changes the detail's own Member objects.
                next.setAdmin(detail2.getGroupAdmins().contains(next.getAssociateId()));
                arrayList.add(next.toContactMember());
            }
            // Sorting by name first means both partitions below keep name order.
            Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.sortedWith(arrayList, new app.chat.contacts.ContactNameComparator());
            ArrayList arrayList2 = new ArrayList();
            for (Object obj5 : iterable) {
                Object contact = obj5;
                if (!((ChatContact.Detail) contact).isAdmin()) {
                    arrayList2.add(contact);
                }
            }
            ArrayList arrayList3 = new ArrayList();
            for (Object obj6 : iterable) {
                Object contact2 = obj6;
                if (((ChatContact.Detail) contact2).isAdmin()) {
                    arrayList3.add(contact2);
                }
            }
            // admins first, then the remaining members
            java.util.List sortedMembers = kotlin.collections.CollectionsKt.plus(arrayList3, arrayList2);
            // Here the members are set before the detail.
            groupViewModel.membersSetter.invoke(sortedMembers);
            groupViewModel.detailSetter.invoke(detail2);
            groupViewModel.getClass();
            kotlinx.coroutines.CoroutineScope viewModelScope = androidx.lifecycle.ViewModelKt.getViewModelScope(groupViewModel);
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // The runner runs on the main dispatcher inside viewModelScope, so it is cancelled
            // along with the view model; this handler does not wait for it.
            kotlinx.coroutines.BuildersKt.launch(viewModelScope, kotlinx.coroutines.Dispatchers.getMain(), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateChatRoomRunner(groupViewModel, detail2, null));
            // The state is reset in the same call, without waiting for the launched runner.
            groupViewModel.updateGroupProfileState.setValue(new UIState<>(false, false, false, null, 0, null));
        }
        return Unit.INSTANCE;
    }
}
