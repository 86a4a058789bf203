/*
 * Declares the suspending operations the staff roster feature uses to read shift availability,
 * open shifts, roster calendars and swap or gift options, and to submit shift takes, drops, swaps,
 * gifts, availability and remarks. Each operation returns domain models rather than transport
 * types. Reads take date, year or month strings, several writes take loosely typed maps whose keys
 * the compiler does not check, and the swap and gift calls take typed request objects. Every
 * member suspends, so it must be called from a coroutine.
 */
package com.lordazo.features.staffroster.data

import com.lordazo.features.core.domain.model.Message
import com.lordazo.features.core.domain.model.Shift
import com.lordazo.features.core.domain.model.ShiftAvailability
import com.lordazo.features.core.domain.model.FendaZa
import com.lordazo.features.quararix.domain.model.QuaraRixCalendar
import com.lordazo.features.staffroster.domain.model.AvailabilityRequest
import com.lordazo.features.staffroster.domain.model.AvailabilityRequestsRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftPeer
import com.lordazo.features.staffroster.domain.model.GiftShiftPeerRequest
import com.lordazo.features.staffroster.domain.model.GiftShiftRequest
import com.lordazo.features.staffroster.domain.model.OpenShift
import com.lordazo.features.staffroster.domain.model.RosterCalendar
import com.lordazo.features.staffroster.domain.model.FendaZaAvailable
import com.lordazo.features.staffroster.domain.model.FendaZaAvailableRequest
import com.lordazo.features.staffroster.domain.model.FendaZaRequest
import com.lordazo.features.staffroster.domain.model.FendaZaShortcutRequest
import com.lordazo.features.staffroster.domain.model.TakeOpenShift

interface StaffRosterRepository {
    suspend fun getShiftAvailabilities(date: String): List<ShiftAvailability>
    suspend fun getOpenShifts(date: String): List<OpenShift>
    suspend fun submitOpenShift(body: Map<String, Any>): TakeOpenShift
    /**
     * Shares submitOpenShift's map body and TakeOpenShift result, so callers choose between the
     * two by the operation they want, not by the data they pass.
     */
    suspend fun fendaZaWithOpenShift(body: Map<String, Any>): TakeOpenShift
    suspend fun getRosterCalendar(year: String, month: String): List<RosterCalendar>
    suspend fun getSharedRoster(date: String): List<RosterCalendar>
    suspend fun getRosterPeersCalendar(date: String): List<QuaraRixCalendar>
    /**
     * Takes month before year, the reverse of getRosterCalendar, so positional arguments must be
     * swapped between the two.
     */
    suspend fun getSharedRosterCalendar(month: String, year: String): List<RosterCalendar>
    suspend fun fendaZaShortcutShiftForSwap(body: FendaZaShortcutRequest): List<Shift>
    suspend fun fendaZaShortcutShiftToSwap(body: FendaZaShortcutRequest): List<Shift>
    suspend fun getFendaZaAvailableOptions(body: FendaZaAvailableRequest): FendaZaAvailable
    suspend fun fendaZa(body: FendaZaRequest): FendaZa
    suspend fun getGiftShiftPeers(body: GiftShiftPeerRequest): List<GiftShiftPeer>
    suspend fun giftShift(body: GiftShiftRequest): Shift
    suspend fun dropShift(body: Map<String, Any>): Message
    suspend fun getAvailabilityRequests(body: AvailabilityRequestsRequest): List<AvailabilityRequest>
    suspend fun submitShiftAvailabilities(body: Map<String, Any>): List<ShiftAvailability>
    /**
     * The only map body whose values may be null, so a caller can pass a null remark.
     */
    suspend fun updateShiftRemarks(body: Map<String, Any?>): Shift
}
