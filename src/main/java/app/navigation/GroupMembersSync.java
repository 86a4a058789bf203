/*
 * A coroutine body, run by GroupChatScreen's LaunchedEffect, that forwards two member lists from
 * saved state into the ChatContactsViewModel of a ChatContactsHolder. Each list goes to its own
 * callback, and a null list leaves its callback uncalled. It has no suspension point and completes
 * in one resume.
 */
package app.navigation;

import app.chat.contacts.ChatContactsHolder;
import app.chat.contacts.ChatContactsViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GroupMembersSync extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List selectedMembers;
    public final ChatContactsHolder holder;
    public final List adminMembers;

    public GroupMembersSync(List list, ChatContactsHolder chatContactsHolder, List list2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.selectedMembers = list;
        this.holder = chatContactsHolder;
        this.adminMembers = list2;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // create copies the captured lists and holder into a fresh instance bound to the new
        // continuation; invoke runs that copy at once.
        return new GroupMembersSync(this.selectedMembers, this.holder, this.adminMembers, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((GroupMembersSync) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatContactsViewModel viewModel = this.holder.viewModel;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before either callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        List list = this.selectedMembers;
        if (list != null) {
            // The selected members go to onSelectedChanged before the admin list is applied.
            viewModel.onSelectedChanged.invoke(list);
        }
        List list2 = this.adminMembers;
        if (list2 != null) {
            viewModel.onAdminsChanged.invoke(list2);
        }
        return Unit.INSTANCE;
    }
}
