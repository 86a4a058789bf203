/*
 * Converts the login response JSON into a LoginResponse and back by matching eleven fixed keys to
 * constructor arguments. Each key is read or written through a Moshi adapter built once from the
 * Moshi passed to the constructor, so the nested profile and tenant objects are parsed by their
 * own adapters. fromJson collects values into locals while it walks the object, then builds the
 * result in one call. toJson emits the same eleven keys in the same order, so its output can be
 * read back by fromJson.
 */
package com.lordazo.features.auth.data.remote.model

import com.lordazo.features.candidatecore.data.remote.model.CandidateProfileResponse
import com.lordazo.features.staffprofile.data.remote.model.StaffProfileResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [LoginResponse].
 *
 * Each account kind has its own JSON keys:
 *  - Candidate: "candidateAuthToken", "candidateData", "candidateRefreshTokenState"
 *  - Associate: "associateAuthToken", "associateData", "associateRefreshTokenState"
 *  - Client Manager: "clientManagerAuthToken", "clientManagerData", "clientManagerRefreshTokenState"
 */
class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
  /**
   * selectName returns the position of the matched key in this list, so "candidateData" gives 7.
   * That position must stay aligned with the branches in fromJson, and reordering this list alone
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "associateAuthToken",
    "associateData",
    "associateRefreshTokenState",
    "clientManagerAuthToken",
    "clientManagerData",
    "clientManagerRefreshTokenState",
    "candidateAuthToken",
    "candidateData",
    "candidateRefreshTokenState",
    "tenantInfo",
    "mobileAppAccess",
  )

  /**
   * Shared by all six token and refresh-token-state keys; the last argument is the name Moshi uses
   * in error messages, not a JSON key.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "associateToken")
  private val nullableStaffProfileResponseAdapter: JsonAdapter<StaffProfileResponse?> =
    moshi.adapter(StaffProfileResponse::class.java, emptySet(), "associateData")
  private val nullableManagerProfileResponseAdapter: JsonAdapter<ManagerProfileResponse?> =
    moshi.adapter(ManagerProfileResponse::class.java, emptySet(), "managerData")
  private val nullableCandidateProfileResponseAdapter: JsonAdapter<CandidateProfileResponse?> =
    moshi.adapter(CandidateProfileResponse::class.java, emptySet(), "candidateData")
  private val nullableTenantResponseAdapter: JsonAdapter<TenantResponse?> =
    moshi.adapter(TenantResponse::class.java, emptySet(), "tenant")
  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null becomes null instead of failing as a
   * primitive would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "mobileAppAccess")

  override fun toString(): String = "GeneratedJsonAdapter(LoginResponse)"

  /**
   * Every field starts as null and stays null when its key is absent, and a key that appears twice
   * keeps its later value. For {"candidateAuthToken":"t","x":1} only candidateToken is set and x
   * is skipped.
   */
  override fun fromJson(reader: JsonReader): LoginResponse {
    var associateToken: String? = null
    var associateData: StaffProfileResponse? = null
    var associateRefreshTokenState: String? = null
    var managerToken: String? = null
    var managerData: ManagerProfileResponse? = null
    var managerRefreshTokenState: String? = null
    var candidateToken: String? = null
    var candidateData: CandidateProfileResponse? = null
    var candidateRefreshTokenState: String? = null
    var tenant: TenantResponse? = null
    var mobileAppAccess: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> associateToken = nullableStringAdapter.fromJson(reader)
        1 -> associateData = nullableStaffProfileResponseAdapter.fromJson(reader)
        2 -> associateRefreshTokenState = nullableStringAdapter.fromJson(reader)
        3 -> managerToken = nullableStringAdapter.fromJson(reader)
        4 -> managerData = nullableManagerProfileResponseAdapter.fromJson(reader)
        5 -> managerRefreshTokenState = nullableStringAdapter.fromJson(reader)
        6 -> candidateToken = nullableStringAdapter.fromJson(reader)
        7 -> candidateData = nullableCandidateProfileResponseAdapter.fromJson(reader)
        8 -> candidateRefreshTokenState = nullableStringAdapter.fromJson(reader)
        9 -> tenant = nullableTenantResponseAdapter.fromJson(reader)
        10 -> mobileAppAccess = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // A key that is not in options has both its name and value consumed so the reader moves
          // past the entry.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are positional, so their order must match LoginResponse's constructor; the
    // "clientManager..." keys land in the manager* parameters.
    return LoginResponse(
      associateToken,
      associateData,
      associateRefreshTokenState,
      managerToken,
      managerData,
      managerRefreshTokenState,
      candidateToken,
      candidateData,
      candidateRefreshTokenState,
      tenant,
      mobileAppAccess,
    )
  }

  /**
   * A null value is rejected rather than written as JSON null; wrapping the adapter with
   * nullSafe() is the way to accept nulls.
   */
  override fun toJson(writer: JsonWriter, value: LoginResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written even when its value is null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("associateAuthToken")
    nullableStringAdapter.toJson(writer, value.associateToken)
    writer.name("associateData")
    nullableStaffProfileResponseAdapter.toJson(writer, value.associateData)
    writer.name("associateRefreshTokenState")
    nullableStringAdapter.toJson(writer, value.associateRefreshTokenState)
    writer.name("clientManagerAuthToken")
    nullableStringAdapter.toJson(writer, value.managerToken)
    writer.name("clientManagerData")
    nullableManagerProfileResponseAdapter.toJson(writer, value.managerData)
    writer.name("clientManagerRefreshTokenState")
    nullableStringAdapter.toJson(writer, value.managerRefreshTokenState)
    writer.name("candidateAuthToken")
    nullableStringAdapter.toJson(writer, value.candidateToken)
    writer.name("candidateData")
    nullableCandidateProfileResponseAdapter.toJson(writer, value.candidateData)
    writer.name("candidateRefreshTokenState")
    nullableStringAdapter.toJson(writer, value.candidateRefreshTokenState)
    writer.name("tenantInfo")
    nullableTenantResponseAdapter.toJson(writer, value.tenant)
    writer.name("mobileAppAccess")
    nullableBooleanAdapter.toJson(writer, value.mobileAppAccess)
    writer.endObject()
  }
}
