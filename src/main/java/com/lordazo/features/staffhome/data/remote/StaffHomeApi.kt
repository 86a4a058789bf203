package com.lordazo.features.staffhome.data.remote

import Ak.a_2
import Ak.f_2
import Ak.p_2
import Ak.t_2
import com.lordazo.features.staffhome.data.remote.model.AnnouncementResponse
import com.lordazo.features.staffhome.data.remote.model.ReminderResponse
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import kotlinx.coroutines.Deferred

interface StaffHomeApi {

    /**
     * getAnnouncements and getAnnouncement share this path and differ only in the named parameter.
     * Both return a list, even when asking for one id.
     */
    @f_2("announcement/associate")
    fun getAnnouncements(
        @t_2("clientIds") clientIds: String
    ): Deferred<List<AnnouncementResponse>>

    @f_2("announcement/associate")
    fun getAnnouncement(
        @t_2("announcementId") announcementId: String
    ): Deferred<List<AnnouncementResponse>>

    @p_2("announcement/associate")
    fun updateAnnouncement(
        @a_2 body: AnnouncementRequest
    ): Deferred<AnnouncementResponse>

    @f_2("reminder")
    fun getReminders(): Deferred<List<ReminderResponse>>
}
