/*
 * A coroutine body that loads group members into a chat room view model taken from ChatCallbacks.
 * From a room detail it flags each member as admin when the member's associate id is in the group
 * admin list, converts the members to contacts and orders them admins first, each part by name. It
 * then sets both the detail and that list. An explicit member list, when given, replaces the
 * member list afterwards and sets the shared membersChanged state to true.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;

import app.chat.contacts.ContactNameComparator;

import chat.viewmodel.ChatCallbacks;
import chat.viewmodel.ChatRoomViewModel;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.chat.domain.model.ChatRoom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupMembersUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List members;
    /**
     * Compose state that is set to true only when the explicit member list is applied.
     */
    public final MutableState membersChanged;
    public final ChatCallbacks chatActions;
    public final ChatRoom.Detail detail;

    public GroupMembersUpdater(ChatRoom.Detail detail, ChatCallbacks chatCallbacks, List list, MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.detail = detail;
        this.chatActions = chatCallbacks;
        this.members = list;
        this.membersChanged = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new GroupMembersUpdater(this.detail, this.chatActions, this.members, this.membersChanged, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupMembersUpdater) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatRoomViewModel viewModel = this.chatActions.viewModel;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        ChatRoom.Detail detail = this.detail;
        if (detail != null) {
            Iterable<ChatRoom.Detail.Member> members = detail.getMembers();
            // The capacity is the member count when members is a Collection, otherwise 10.
            ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(members, 10));
            Iterator<ChatRoom.Detail.Member> it = members.iterator();
            while (it.hasNext()) {
                ChatRoom.Detail.Member next = it.next();
                // setAdmin changes the Member objects held by the detail itself, before each one
                // is converted.
                next.setAdmin(detail.getGroupAdmins().contains(next.getAssociateId()));
                arrayList.add(next.toContactMember());
            }
            // Sorted by contact name. The partitions below keep this order.
            Iterable iterable = (Iterable) kotlin.collections.CollectionsKt.sortedWith(arrayList, new ContactNameComparator());
            ArrayList arrayList2 = new ArrayList();
            for (Object obj3 : iterable) {
                Object contact = obj3;
                if (!((ChatContact.Detail) contact).isAdmin()) {
                    arrayList2.add(contact);
                }
            }
            ArrayList arrayList3 = new ArrayList();
            for (Object obj4 : iterable) {
                Object contact2 = obj4;
                if (((ChatContact.Detail) contact2).isAdmin()) {
                    arrayList3.add(contact2);
                }
            }
            // admins first, then the remaining members
            List sortedMembers = kotlin.collections.CollectionsKt.plus(arrayList3, arrayList2);
            viewModel.detailSetter.invoke(detail);
            viewModel.membersSetter.invoke(sortedMembers);
        }
        List list = this.members;
        // This runs after the detail branch, so when both inputs are present, this list is the
        // last one passed to membersSetter.
        if (list != null) {
            this.membersChanged.setValue(Boolean.TRUE);
            viewModel.membersSetter.invoke(list);
        }
        return Unit.INSTANCE;
    }
}
