/*
 * Declares the Retrofit endpoints for staff-home announcements and reminders, each returning a
 * Deferred that a coroutine can await. Announcement reads and the update share one path and differ
 * only by query parameter or request body.
 */
package com.lordazo.features.staffhome.data.remote

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query
import com.lordazo.features.staffhome.data.remote.model.AnnouncementResponse
import com.lordazo.features.staffhome.data.remote.model.ReminderResponse
import com.lordazo.features.staffhome.domain.model.AnnouncementRequest
import kotlinx.coroutines.Deferred

interface StaffHomeApi {

    @GET("announcement/associate")
    fun getAnnouncements(
        @Query("clientIds") clientIds: String
    ): Deferred<List<AnnouncementResponse>>

    /**
     * Same path as getAnnouncements but filtered by one id, and the result is still typed as a
     * list.
     */
    @GET("announcement/associate")
    fun getAnnouncement(
        @Query("announcementId") announcementId: String
    ): Deferred<List<AnnouncementResponse>>

    @PUT("announcement/associate")
    fun updateAnnouncement(
        @Body body: AnnouncementRequest
    ): Deferred<AnnouncementResponse>

    @GET("reminder")
    fun getReminders(): Deferred<List<ReminderResponse>>
}
