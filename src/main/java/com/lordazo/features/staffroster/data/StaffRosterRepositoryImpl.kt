/*
 * Wraps each staff roster operation as a suspend function that sends its request through the
 * injected StaffRosterApi, suspends on the Retrofit call with await, and converts the response
 * into domain models with the matching to... mappers. No method caches, retries or catches
 * anything, so any exception raised by await reaches the caller unchanged. getAvailabilityRequests
 * is the only method with its own logic: it flattens per-date responses into one list of header
 * rows and time-range rows. The class keeps no state besides webService, so its methods need no
 * particular call order.
 */
package com.lordazo.features.staffroster.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.lordazo.features.staffroster.data.remote.StaffRosterApi
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import com.lordazo.features.staffroster.domain.model.Slot
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.FendaZaAvailableRequest
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest
import com.lordazo.features.staffroster.domain.model.TakeOpenShift
import app.ui.dialog.DateTimeUtils
import retrofit2.await
import java.util.UUID

/**
 * The API instance is supplied by whoever constructs the repository; the class never builds or
 * replaces it.
 */
class StaffRosterRepositoryImpl(
    private val webService: StaffRosterApi
) : StaffRosterRepository {

    /**
     * The list is mapped item by item, so an empty response gives an empty list rather than an
     * error.
     */
    override suspend fun getRosterCalendar(year: String, month: String): List<RosterCalendar> {
        return webService.getRosterCalendar(year, month).await().map { it.toRosterCalendar() }
    }

    /**
     * Arguments are forwarded in month, year order, which is the reverse of getRosterCalendar's
     * year, month.
     */
    override suspend fun getSharedRosterCalendar(
        month: String,
        year: String
    ): List<RosterCalendar> {
        return webService.getSharedRosterCalendar(month, year).await().map { it.toRosterCalendar() }
    }

    override suspend fun getSharedRoster(date: String): List<RosterCalendar> {
        return webService.getSharedRoster(date).await()
            .map { it.toRosterCalendar() }
    }

    override suspend fun getRosterPeersCalendar(date: String): List<QuaraRixCalendar> {
        return webService.getRosterPeersCalendar(date).await()
            .map { it.toQuaraRixCalendar() }
    }

    /**
     * The map is sent as given, so its keys must be what the endpoint expects; nothing here checks
     * them.
     */
    override suspend fun submitOpenShift(body: Map<String, Any>): TakeOpenShift {
        return webService.postOpenShift(body).await().toTakeOpenShift()
    }

    override suspend fun getOpenShifts(date: String): List<OpenShift> {
        return webService.getOpenShifts(date).await().map { it.toOpenShift() }
    }

    override suspend fun getShiftAvailabilities(date: String): List<ShiftAvailability> {
        return webService.getShiftAvailabilities(date).await().map { it.toShiftAvailability() }
    }

    /**
     * The result comes from the post response itself, not from a second call to
     * getShiftAvailabilities.
     */
    override suspend fun submitShiftAvailabilities(body: Map<String, Any>): List<ShiftAvailability> {
        return webService.postShiftAvailabilities(body).await().map { it.toShiftAvailability() }
    }

    override suspend fun getAvailabilityRequests(body: AvailabilityRequestsRequest): List<AvailabilityRequest> {
        // For each date: one header entry, then one entry per distinct time range of its slots
        return buildList {
            // Slots are sorted by parsed start time, then by parsed end time, before grouping.
            // groupBy keeps the order in which keys first appear, so the groups come out in time
            // order. For example, slots 13:00–17:00, 09:00–12:00 and 09:00–12:00 produce a
            // 09:00–12:00 group with two slots, followed by a 13:00–17:00 group with one. The
            // grouping key is the raw string pair, so the same time written in two formats forms
            // two separate groups.
            for (response in webService.postAvailabilityRequests(body).await()) {
                // The header row carries only the date, with "" when the date is null. Its time
                // range is null and its slot list is empty. When slots is null, a date gets this
                // header and nothing more. Every row gets a fresh random UUID, so ids differ
                // between calls.
                add(
                    AvailabilityRequest(
                        UUID.randomUUID().toString(),
                        response.date ?: "",
                        null,
                        null,
                        emptyList()
                    )
                )
                (response.slots ?: emptyList()).map { it.toSlot() }
                    .sortedWith(
                        compareBy<Slot>(
                            { DateTimeUtils.parseLocalDateTime(it.startTime) },
                            { DateTimeUtils.parseLocalDateTime(it.endTime) }
                        )
                    )
                    .groupBy { "${it.startTime} & ${it.endTime}" }
                    .forEach { (timeRange, slots) ->
                        add(
                            AvailabilityRequest(
                                UUID.randomUUID().toString(),
                                null,
                                timeRange,
                                response.date ?: "",
                                slots
                            )
                        )
                    }
            }
        }
    }

    override suspend fun fendaZa(body: FendaZaRequest): FendaZa {
        return webService.postFendaZa(body).await().toFendaZa()
    }

    /**
     * Dropping a shift returns only a Message; the caller has to reload any shift lists itself.
     */
    override suspend fun dropShift(body: Map<String, Any>): Message {
        return webService.postDropShift(body).await().toMessage()
    }

    override suspend fun fendaZaWithOpenShift(body: Map<String, Any>): TakeOpenShift {
        return webService.postFendaZaWithOpenShift(body).await().toTakeOpenShift()
    }

    /**
     * This method and fendaZaShortcutShiftToSwap take the same request type but call two different
     * endpoints.
     */
    override suspend fun fendaZaShortcutShiftForSwap(
        body: FendaZaShortcutRequest
    ): List<Shift> {
        return webService.postFendaZaShortcutShiftForSwap(body).await()
            .map { it.toShift() }
    }

    override suspend fun fendaZaShortcutShiftToSwap(body: FendaZaShortcutRequest): List<Shift> {
        return webService.postFendaZaShortcutShiftToSwap(body).await()
            .map { it.toShift() }
    }

    override suspend fun getFendaZaAvailableOptions(body: FendaZaAvailableRequest): FendaZaAvailable {
        return webService.postFendaZaAvailableOptions(body).await().toFendaZaAvailable()
    }

    override suspend fun getGiftShiftPeers(body: GiftShiftPeerRequest): List<GiftShiftPeer> {
        return webService.postGiftShiftPeers(body).await()
            .map { it.toGiftShiftPeer() }
    }

    override suspend fun giftShift(body: GiftShiftRequest): Shift {
        return webService.postGiftShift(body).await().toShift()
    }

    /**
     * Unlike the other map bodies, this one allows null values, which are passed to the PUT
     * request as they are.
     */
    override suspend fun updateShiftRemarks(body: Map<String, Any?>): Shift {
        return webService.putShiftRemarks(body).await().toShift()
    }
}
