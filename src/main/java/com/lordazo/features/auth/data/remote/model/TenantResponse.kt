/*
 * Holds a tenant's URL and name as read from the JSON keys "tenantUrl" and "tenantName".
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TenantResponse(@Json(name = "tenantUrl") val url: String?, @Json(name = "tenantName") val name: String?)
