/*
 * Resolves ChatRoomViewModel from Koin after binding a realtime API that reads an in-memory
 * message list and an in-memory RealmSource. It then drives sends, a just-created room, a shift
 * swap, read sync, a failed load and the chat block timer. Each test queues LocalServer answers
 * before calling viewModel(), acts through the view model or its helper classes, and then polls
 * with until() while the main looper runs posted work. Assertions read the view model's states and
 * the bodies and URIs of the requests the server recorded.
 */
package app.chat

import android.os.Looper
import app.attachment.RealmSource
import app.attachment.SessionStore
import app.network.LocalServer
import app.types.AuditAction
import com.lordazo.features.chat.data.remote.ChatApi
import com.lordazo.features.chat.data.remote.ChatSupabaseApi
import com.lordazo.features.chat.data.remote.model.ChatResponse
import com.lordazo.features.chat.domain.model.ChatRequest
import com.lordazo.features.chat.domain.model.ChatRoom
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.UIState
import androidx.compose.runtime.mutableStateOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The chat room's view model as the application's Koin gives it, over the tenant backend; the
 * realtime message service (Supabase) is an outside server, so the room's messages come from
 * one kept here.
 */
@RunWith(RobolectricTestRunner::class)
class ChatRoomViewModelTest {
    /**
     * JUnit makes a new test instance for every test, so each test gets its own server, and stop()
     * closes it.
     */
    private val server = LocalServer()
    /**
     * Messages that the realtime stub returns; each call hands out a copy, so a change made later
     * does not reach an earlier result.
     */
    private val messages = mutableListOf<ChatResponse.DetailResponse>()

    @After
    fun stop() {
        server.close()
        stopKoin()
    }

    private fun viewModel(offline: Boolean = false): ChatRoomViewModel {
        // Called before Koin resolves the view model, so whatever it sets up for ChatApi is
        // already in place.
        server.api(ChatApi::class.java)
        val realtime = object : ChatSupabaseApi {
            // With offline set, loading messages throws, which is how the failure path is reached.
            override suspend fun getChatMessages(roomId: String) = if (offline) error("offline") else messages.toList()
            // Subscribing always throws, so no live updates arrive and messages come only from
            // getChatMessages.
            override suspend fun subscribeToChatRoom(roomId: String): Flow<Pair<ChatResponse.DetailResponse, AuditAction>> = error("offline")
            override fun unsubscribeToChatRooms() = Unit
        }
        // Realm's native store can't run on this machine: the chat store keeps one object a class.
        val store = object : RealmSource {
            // Keyed by class, so saving a second object of the same class replaces the first;
            // findFirst ignores the query and its args.
            val saved = mutableMapOf<KClass<*>, RealmObject>()
            override suspend fun <T : RealmObject> save(entity: T): T = entity.also { saved[it::class] = it }
            @Suppress("UNCHECKED_CAST")
            override suspend fun <T : RealmObject> findFirst(clazz: KClass<T>, query: String, args: Any): T? = saved[clazz] as T?
        }
        // These bindings are loaded over the application's modules, so the view model gets them in
        // place of the real ones.
        loadKoinModules(module { single<ChatSupabaseApi> { realtime }; single<RealmSource> { store } })
        // Resolved through Koin so that the view model's other dependencies come from the
        // application's own modules.
        return KoinJavaComponent.get(ChatRoomViewModel::class.java)
    }

    /**
     * Idles the main looper and sleeps 20 ms until the condition holds or 10 seconds of real time
     * pass. On timeout it returns quietly, so the assertions that follow report the failure.
     */
    private fun until(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun sendingAMessagePostsItAndReloadsTheRoom() {
        server.answer("POST", "/chatMessage", """{"id":"m1","message":"Hello","created_by_id":"u1"}""")
        server.answer("GET", "/chatRoom", """{"_id":"r1","groupName":"Night shift","isGroup":true}""")
        val viewModel = viewModel()

        runBlocking { SendChatRequestCoroutine(viewModel, ChatRequest(chatRoomId = "r1", message = "Hello"))() }
        // The room is reloaded after the send finishes, so waiting for its state also covers the
        // send.
        until { viewModel.roomState.value.data != null }

        assertEquals("Hello", viewModel.sendMessageState.value.data!!.message)
        assertTrue(server.requests.first().body.contains("\"message\":\"Hello\""))
        // The first request is the message POST and the last is the room reload, with the room id
        // sent as a query parameter.
        assertEquals("/chatRoom?chatRoomId=r1", server.requests.last().uri)
        assertEquals("Night shift", viewModel.roomState.value.data!!.groupName)
    }

    @Test
    fun aRoomJustCreatedGetsTheTypedMessageAndTheFieldEmpties() {
        server.answer("POST", "/chatMessage", """{"id":"m1","message":"Hello","created_by_id":"u1"}""")
        server.answer("GET", "/chatRoom", """{"_id":"r9","groupName":"Night shift","isGroup":true}""")
        val viewModel = viewModel()
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        // Every callback is a no-op, so only the view model and the session take part.
        val actions = ChatRequestActions(viewModel, session, {}, {}, {}, {}, {}, {}, {})
        val roomId = mutableStateOf<Any?>(null)
        val text = mutableStateOf<Any?>("Hello")
        val room = ChatRoom.Detail("r9", false, emptyList(), "", 0, "", "Night shift", emptyList(), "", true, false, false)

        // The room is marked as just created so the sender takes the path for a newly created
        // room.
        viewModel.createRoomState.value = UIState(data = room)

        ChatRequestSender(actions, roomId, text).invoke(true, room, null, 0)
        until { viewModel.roomState.value.data != null }

        // After sending, the typed text is cleared to an empty string and the created-room state
        // is reset to no data.
        assertEquals("", text.value)
        assertNull(viewModel.createRoomState.value.data)
        // The message goes to the created room's id, not to the still-null roomId state.
        assertTrue(server.requests.first().body.contains("\"chatRoomId\":\"r9\""))
        assertEquals("Hello", viewModel.sendMessageState.value.data!!.message)
    }

    @Test
    fun aSwapAskedFromTheRoomSendsTheCallersShiftTheMembersPickAndTheReason() {
        server.answer("POST", "/fendaZa/shortCut/getShiftToSwap", """[{"_id":"s9","confirmedShiftId":"c9","associateId":"u2"}]""")
        server.answer("POST", "/fendaZa/submitFendaZaRequest", """{"fendaZaRequestList":[]}""")
        val viewModel = viewModel()
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        val actions = ChatRequestActions(viewModel, session, {}, {}, {}, {}, {}, {}, {})
        val own = mutableStateOf<Any?>(null)
        val picked = mutableStateOf<Any?>(null)
        // Set by the callback passed in third place; the assertion checks that the pick reached
        // it.
        var reasonAsked = false
        val pick = Bb.SwapPickAction(actions, {}, { reasonAsked = true }, own, mutableStateOf<Any?>("u2"), picked, 20)

        pick(Shift(id = "s1", confirmedShiftId = "c1"))
        // Waits for the shift options that the queued getShiftToSwap answer supplies.
        until { viewModel.shiftOptionsState.value.data != null }
        // The second pick is the single option that the server returned.
        pick(viewModel.shiftOptionsState.value.data!!.single())
        Ad.SwapReasonSubmit(RuntimeEnvironment.getApplication(), {}, actions, {}, mutableStateOf<Any?>(""), own, picked)("Family event")
        until { viewModel.staffRosterState.value.data != null }

        assertTrue(reasonAsked)
        // Compared as an exact string, so the order of the fields in the body matters.
        assertEquals("""{"associateId":"u2","confirmedShiftId":"c1"}""", server.requests.first().body)
        val swap = server.requests.last().body
        // The submitted body has to carry the caller's shift, the chosen shift and the reason
        // together.
        assertTrue(swap, "\"confirmedShiftId\":\"c1\"" in swap && "\"selectedConfirmedShiftIdToSwap\":\"c9\"" in swap && "Family event" in swap)
    }

    @Test
    fun openingARoomMarksItReadAndShowsItsMessagesOrTheFailure() {
        server.answer("POST", "/syncReadBy", """{"message":"synced"}""")
        // A single stored message whose text, Hi, is what the room should show.
        messages += ChatResponse.DetailResponse("m1", "sent", "Hi", "Ann", "u2", null, null, null, null, null, null, listOf("All"))
        val viewModel = viewModel()

        viewModel.onRoomOpened("r1", "u1")
        // The read sync and the message load finish separately, so the wait covers both of them.
        until { viewModel.syncState.value.data != null && viewModel.messagesState.value.data?.items.orEmpty().isNotEmpty() }

        assertEquals("synced", viewModel.syncState.value.data!!.message)
        // Only the room id is sent; the user id passed to onRoomOpened does not appear in the
        // body.
        assertEquals("""{"chatRoomId":"r1"}""", server.requests.single { it.uri == "/syncReadBy" }.body)
        assertEquals(listOf("Hi"), viewModel.messagesState.value.data!!.items.map { it.message })
    }

    @Test
    fun aRoomWithNothingStoredAndTheMessageServiceUnreachableShowsTheFailure() {
        // The store is empty and loading messages throws, so nothing is left to fall back on.
        val viewModel = viewModel(offline = true)

        viewModel.onRoomOpened("r1", "u1")
        until { viewModel.messagesState.value.hasError }

        assertTrue(viewModel.messagesState.value.hasError)
        // The failure leaves no data behind, only the error flag.
        assertNull(viewModel.messagesState.value.data)
    }

    @Test
    fun theChatBlockLastsFromTheStoredTime() {
        val session = SessionStore(RuntimeEnvironment.getApplication().getSharedPreferences("session", 0))
        // Fresh prefs have no stored block time, so the result is null.
        assertNull(ChatRoomViewModel.getChatBlockedSeconds(session))
        // A time 90 seconds in the past, in the pattern that the session stores.
        val stored = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.ROOT).format(Date(System.currentTimeMillis() - 90_000))
        // commit writes synchronously, so the read just after it sees the value.
        session.prefs.edit().putString("chatLastBlockedTime", stored).commit()
        val seconds = ChatRoomViewModel.getChatBlockedSeconds(session)!!
        // The seconds count from the stored time; the 89 to 91 range allows for rounding and for
        // the time that passes during the test.
        assertTrue(seconds in 89..91)
    }
}
