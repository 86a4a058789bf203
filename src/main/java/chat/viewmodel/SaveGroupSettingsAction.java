/*
 * Coroutine body that saves a group's settings. On each run with editingState true, it copies the
 * room's name and its auto-add and auto-remove flags into their states and leaves editing mode.
 * When a member list is present, it validates input through ChatFlagSetter.isInputValid, and
 * failed validation calls onValidationFailed. On success, and only if the view model has a detail,
 * it builds one member request per member and the ids of the admins, and hands both to
 * ChatFlagSetter.saveGroup.
 */
package chat.viewmodel;

import androidx.compose.runtime.MutableState;

import android.content.Context;

import com.lordazo.features.chat.domain.model.ChatContact;
import com.lordazo.features.chat.domain.model.ChatRoom;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Runs as a coroutine of two arguments, a CoroutineScope and a Continuation. create copies all
 * captured values into a new instance for each start.
 */
public final class SaveGroupSettingsAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    public final List members;
    public final ChatRoom.Detail roomDetail;
    public final ChatRoomViewState viewModel;
    public final ChatCallbacks holder;
    public final Context context;
    public final MutableState autoRemoveState;
    public final boolean isAdmin;
    public final MutableState adminState;
    public final MutableState contactsState;
    public final MutableState autoAddState;
    public final MutableState errorState;
    public final MutableState sourceState;
    public final MutableState savingState;
    public final MutableState editingState;
    public final MutableState groupNameState;
    public final Function0 onValidationFailed;

    public SaveGroupSettingsAction(
            ChatRoom.Detail detail,
            List members,
            ChatRoomViewState viewModel,
            Function0 onValidationFailed,
            MutableState editingState,
            MutableState groupNameState,
            MutableState autoAddState,
            MutableState autoRemoveState,
            Context context,
            MutableState adminState,
            MutableState savingState,
            MutableState contactsState,
            MutableState errorState,
            ChatCallbacks holder,
            boolean isAdmin,
            MutableState sourceState,
            kotlin.coroutines.Continuation continuation) {

        // The arity 2 given to SuspendLambda matches the two-argument invoke.
        super(2, continuation);

        this.roomDetail = detail;
        this.members = members;
        this.viewModel = viewModel;
        this.onValidationFailed = onValidationFailed;
        this.editingState = editingState;
        this.groupNameState = groupNameState;
        this.autoAddState = autoAddState;
        this.autoRemoveState = autoRemoveState;
        this.context = context;
        this.adminState = adminState;
        this.savingState = savingState;
        this.contactsState = contactsState;
        this.errorState = errorState;
        this.holder = holder;
        this.isAdmin = isAdmin;
        this.sourceState = sourceState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object o, kotlin.coroutines.Continuation continuation) {
        boolean isAdmin = this.isAdmin;
        MutableState sourceState = this.sourceState;
        return new SaveGroupSettingsAction(this.roomDetail, this.members, this.viewModel, this.onValidationFailed, this.editingState, this.groupNameState, this.autoAddState, this.autoRemoveState, this.context, this.adminState, this.savingState, this.contactsState, this.errorState, this.holder, isAdmin, sourceState, continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // create builds a fresh instance, and invokeSuspend runs on it directly with Unit.
        // invokeSuspend has no suspension point, so the save runs straight through to Unit.
        return ((SaveGroupSettingsAction) create((kotlinx.coroutines.CoroutineScope) o, (kotlin.coroutines.Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
        public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj is a failed Result, throwOnFailure rethrows its exception before any state is
        // touched.
        kotlin.ResultKt.throwOnFailure(obj);
        ChatRoom.Detail room = this.roomDetail;
        // Copies only when a room is present and editingState is true, then sets editingState to
        // false. A later run therefore keeps whatever the states hold at that time.
        if (room != null && ((Boolean) this.editingState.getValue()).booleanValue()) {
            this.groupNameState.setValue(room.getGroupName());
            Boolean autoAdd = room.getAutoAddNewJoiner();
            this.autoAddState.setValue(autoAdd);
            Boolean autoRemove = room.getAutoRemoveDeactivated();
            this.autoRemoveState.setValue(autoRemove);
            this.editingState.setValue(Boolean.FALSE);
        }
        List<ChatContact.Detail> m = this.members;
        // A null member list ends the run after the copy step, with no validation, no save and no
        // onValidationFailed.
        if (m != null) {


            if (ChatFlagSetter.isInputValid(this.context, this.onValidationFailed, this.groupNameState, this.adminState, this.savingState, this.contactsState, this.errorState)) {
                // Valid input with no view model detail saves nothing and does not call
                // onValidationFailed either.
                if (this.viewModel.getDetail() != null) {

                    List<ChatContact.Detail> memberList = m;
                    List memberRequests;
                    {
                        Iterable iterable = memberList;
                        // collectionSizeOrDefault uses the list's size as the capacity, or 10 for
                        // a non-collection. Members are mapped in order, so three members give
                        // three requests in the same order.
                        Collection requests = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
                        Iterator iterator = iterable.iterator();
                        while (iterator.hasNext()) {
                            requests.add(((ChatContact.Detail) iterator.next()).toMemberRequest());
                        }
                        memberRequests = (List) requests;
                    }


                    List<ChatContact.Detail> members = m;
                    List adminIds;
                    {
                        Iterable memberIterable = members;
                        // Two passes: first keep the admins, then take their ids. Example: members
                        // A (admin), B and C (admin) give adminIds [A's id, C's id], while
                        // memberRequests still holds all three.
                        Collection admins = new ArrayList();
                        Iterator memberIterator = memberIterable.iterator();
                        while (memberIterator.hasNext()) {
                            Object next = memberIterator.next();
                            if (((ChatContact.Detail) next).isAdmin()) {
                                admins.add(next);
                            }
                        }


                        Iterable adminIterable = (List) admins;
                        Collection ids = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(adminIterable, 10));


                        Iterator adminIterator = adminIterable.iterator();
                        while (adminIterator.hasNext()) {
                            ids.add(((ChatContact.Detail) adminIterator.next()).getId());
                        }

                        adminIds = (List) ids;
                    }


                    // saveGroup receives the state objects themselves, which the copy step above
                    // has already updated when it ran.
                    ChatFlagSetter.saveGroup(this.viewModel, this.holder, this.isAdmin, this.sourceState, this.groupNameState, this.autoAddState, this.autoRemoveState, memberRequests, adminIds);
                }
            } else {


                this.onValidationFailed.invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
