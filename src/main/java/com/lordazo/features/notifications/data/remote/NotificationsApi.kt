/*
 * Describes the notification HTTP endpoints for Retrofit. Each method returns an unstarted Call,
 * which the repository awaits.
 */
package com.lordazo.features.notifications.data.remote

import com.lordazo.features.core.data.remote.model.MessageResponse
import com.lordazo.features.notifications.data.remote.model.NotificationResponse
import com.lordazo.features.notifications.domain.model.NotificationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT

interface NotificationsApi {
    @GET("notification")
    fun getNotifications(): Call<List<NotificationResponse>>

    /**
     * A plain DELETE annotation cannot carry a body, so the generic HTTP form with hasBody sends
     * the request object.
     */
    @HTTP(method = "DELETE", path = "notification", hasBody = true)
    fun deleteNotification(@Body body: NotificationRequest): Call<NotificationResponse>

    @PUT("notification")
    fun putNotification(@Body body: NotificationRequest): Call<NotificationResponse>

    @PUT("notification/all")
    fun putAllNotifications(@Body body: NotificationRequest): Call<List<NotificationResponse>>

    /**
     * The leading slash resolves this path from the host root rather than under the base URL's
     * path. JvmSuppressWildcards keeps the parameter type as Map<String, Object> for the
     * converter.
     */
    @POST("/login/refreshsocket")
    fun postFcmToken(@Body body: @JvmSuppressWildcards Map<String, Any>): Call<MessageResponse>
}
