/*
 * Builds one app object per call, choosing which by the integer fixed at construction, so one
 * class can serve as many dependency definitions. Its shape, a function of a Koin scope and a
 * parameter holder that returns Any, matches what a Koin definition lambda receives. On each
 * invoke the id selects a branch, that branch pulls its constructor arguments from the scope with
 * get, and the new object comes back untyped, so the caller must cast it to the type it
 * registered. Use cases take a single repository, while the three view models take use cases, and
 * two of them also take a session store.
 */
package app.di

import app.chatbot.ui.ChatBotViewModel
import chatbotroom.ChatBotRoomViewModel
import com.lordazo.features.auth.data.AuthRepository
import com.lordazo.features.auth.domain.ResetManagerPasswordUseCaseImpl
import com.lordazo.features.auth.domain.ResetStaffPasswordUseCaseImpl
import com.lordazo.features.zalretix.data.ZalreTixRepository
import com.lordazo.features.zalretix.domain.CandidateClaimVoucherUseCaseImpl
import com.lordazo.features.zalretix.domain.CandidateEnterVoucherPromoCodeUseCaseImpl
import com.lordazo.features.zalretix.domain.CandidateRedeemVoucherUseCaseImpl
import com.lordazo.features.chat.data.ChatRepository
import com.lordazo.features.chat.domain.DeleteChatRoomUseCaseImpl
import com.lordazo.features.chat.domain.GetChatContactsUseCaseImpl
import com.lordazo.features.chat.domain.GetChatProfileUseCaseImpl
import com.lordazo.features.chat.domain.GetChatRoomMessagesUseCaseImpl
import com.lordazo.features.chat.domain.GetChatRoomUseCaseImpl
import com.lordazo.features.chat.domain.GetChatRoomsUseCaseImpl
import com.lordazo.features.chat.domain.GetUnreadChatMessagesCountUseCaseImpl
import com.lordazo.features.chat.domain.InsertChatRoomUseCaseImpl
import com.lordazo.features.chat.domain.LeaveChatGroupUseCaseImpl
import com.lordazo.features.chat.domain.SendChatMessageUseCaseImpl
import com.lordazo.features.chat.domain.SubscribeToChatRoomUseCaseImpl
import com.lordazo.features.chat.domain.SyncChatMessagesUseCaseImpl
import com.lordazo.features.chat.domain.UnsubscribeToChatRoomsUseCaseImpl
import com.lordazo.features.chat.domain.UpdateChatGroupProfileUseCaseImpl
import com.lordazo.features.chat.domain.UpdateChatProfileUseCaseImpl
import com.lordazo.features.chat.domain.UpdateChatRoomUseCaseImpl
import com.lordazo.features.chatbot.data.ChatBotRepository
import com.lordazo.features.chatbot.domain.CreateChatBotRoomUseCase
import com.lordazo.features.chatbot.domain.CreateChatBotRoomUseCaseImpl
import com.lordazo.features.chatbot.domain.DeleteChatBotRoomUseCase
import com.lordazo.features.chatbot.domain.GetChatBotQuickActionsUseCase
import com.lordazo.features.chatbot.domain.GetChatBotQuickActionsUseCaseImpl
import com.lordazo.features.chatbot.domain.GetChatBotRoomMessagesUseCase
import com.lordazo.features.chatbot.domain.GetChatBotRoomMessagesUseCaseImpl
import com.lordazo.features.chatbot.domain.GetChatBotRoomsUseCase
import com.lordazo.features.chatbot.domain.GetChatBotRoomsUseCaseImpl
import com.lordazo.features.chatbot.domain.GetUnreadChatBotNotificationCountUseCaseImpl
import com.lordazo.features.chatbot.domain.SendChatBotMessageUseCase
import com.lordazo.features.chatbot.domain.SendChatBotMessageUseCaseImpl
import com.lordazo.features.chatbot.domain.UpdateChatBotRoomReadStatusUseCase
import com.lordazo.features.staffroster.domain.StaffGetRosterPeersCalendarUseCase
import org.koin.core.parameter.ParametersHolder
import app.attachment.SessionStore
import app.ui.screens3.StaffRosterViewModel

/**
 * The id is the only state and never changes, so a given instance always builds the same kind of
 * object; ids 0 through 28 each map to their own class, and any other value falls to the else
 * branch.
 */
class FeatureFactory(private val id: Int) :
    Function2<org.koin.core.scope.Scope, ParametersHolder, Any> {
    /**
     * The scope supplies every dependency, and each get resolves a type registered in it, so a
     * missing registration makes that branch fail at the lookup during invoke, not when the
     * factory is created.
     */
    override fun invoke(
        scope: org.koin.core.scope.Scope,
        params: ParametersHolder
    ): Any {
        // The id is read into a local that shadows the property, so the branch choice uses this
        // one value for the whole call.
        val id = this.id
        // Example: FeatureFactory(3) yields a GetChatRoomsUseCaseImpl wrapping the scope's
        // ChatRepository, while FeatureFactory(29) or FeatureFactory(-1) yields a
        // SendChatBotMessageUseCaseImpl.
        when (id) {
            // Ids are not grouped by feature: voucher use cases take 0 to 2, chat ones are spread
            // over 3 to 21, auth sits at 14 and 26, and chat bot at 22 to 28 plus the fallback.
            0 -> return CandidateClaimVoucherUseCaseImpl(scope.get<ZalreTixRepository>())
            1 -> return CandidateRedeemVoucherUseCaseImpl(scope.get<ZalreTixRepository>())
            2 -> return CandidateEnterVoucherPromoCodeUseCaseImpl(scope.get<ZalreTixRepository>())
            3 -> return GetChatRoomsUseCaseImpl(scope.get<ChatRepository>())
            4 -> return GetChatRoomMessagesUseCaseImpl(scope.get<ChatRepository>())
            5 -> return GetChatContactsUseCaseImpl(scope.get<ChatRepository>())
            // Unlike the use-case branches, this view model asks the scope for a use case type, so
            // StaffGetRosterPeersCalendarUseCase must itself be resolvable from the same scope.
            6 -> return StaffRosterViewModel(scope.get<StaffGetRosterPeersCalendarUseCase>())
            7 -> return UpdateChatProfileUseCaseImpl(scope.get<ChatRepository>())
            8 -> return GetUnreadChatMessagesCountUseCaseImpl(scope.get<ChatRepository>())
            9 -> return SubscribeToChatRoomUseCaseImpl(scope.get<ChatRepository>())
            10 -> return UnsubscribeToChatRoomsUseCaseImpl(scope.get<ChatRepository>())
            11 -> return SendChatMessageUseCaseImpl(scope.get<ChatRepository>())
            12 -> return SyncChatMessagesUseCaseImpl(scope.get<ChatRepository>())
            13 -> return GetChatProfileUseCaseImpl(scope.get<ChatRepository>())
            14 -> return ResetStaffPasswordUseCaseImpl(scope.get<AuthRepository>())
            15 -> return UpdateChatGroupProfileUseCaseImpl(scope.get<ChatRepository>())
            16 -> return DeleteChatRoomUseCaseImpl(scope.get<ChatRepository>())
            // Arguments are resolved left to right in the constructor's parameter order, and a
            // failure in any lookup stops construction before the view model exists. The chat bot
            // use cases are requested by their interface types, which the scope has to map to
            // implementations.
            17 -> return ChatBotViewModel(
                scope.get<SessionStore>(),
                scope.get<GetChatBotRoomsUseCase>(),
                scope.get<GetChatBotQuickActionsUseCase>(),
                scope.get<CreateChatBotRoomUseCase>(),
                scope.get<SendChatBotMessageUseCase>(),
                scope.get<DeleteChatBotRoomUseCase>()
            )
            18 -> return LeaveChatGroupUseCaseImpl(scope.get<ChatRepository>())
            19 -> return UpdateChatRoomUseCaseImpl(scope.get<ChatRepository>())
            20 -> return InsertChatRoomUseCaseImpl(scope.get<ChatRepository>())
            21 -> return GetChatRoomUseCaseImpl(scope.get<ChatRepository>())
            22 -> return CreateChatBotRoomUseCaseImpl(scope.get<ChatBotRepository>())
            23 -> return GetChatBotQuickActionsUseCaseImpl(scope.get<ChatBotRepository>())
            24 -> return GetChatBotRoomMessagesUseCaseImpl(scope.get<ChatBotRepository>())
            25 -> return GetChatBotRoomsUseCaseImpl(scope.get<ChatBotRepository>())
            26 -> return ResetManagerPasswordUseCaseImpl(scope.get<AuthRepository>())
            27 -> return GetUnreadChatBotNotificationCountUseCaseImpl(scope.get<ChatBotRepository>())
            // Shares the SessionStore and SendChatBotMessageUseCase lookups with id 17; whether
            // both view models receive the same instances depends on how the scope registered
            // those types.
            28 -> return ChatBotRoomViewModel(
                scope.get<SessionStore>(),
                scope.get<GetChatBotRoomMessagesUseCase>(),
                scope.get<SendChatBotMessageUseCase>(),
                scope.get<UpdateChatBotRoomReadStatusUseCase>()
            )
            else -> return SendChatBotMessageUseCaseImpl(scope.get<ChatBotRepository>())
        }
    }
}
