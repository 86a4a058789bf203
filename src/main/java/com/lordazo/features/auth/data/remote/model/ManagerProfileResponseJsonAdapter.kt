/*
 * Converts ManagerProfileResponse to and from a JSON object with Moshi, renaming several wire
 * keys, for example "_id" to id, "clientManagerName" to name, "profilePicUrl" to profilePicture
 * and "clientLogoUrl" to clientLogo. Three delegate adapters are built once from the Moshi
 * instance and reused on every call: one for the seven string fields, one for the two booleans and
 * one for the two string lists. toJson writes the eleven keys in a fixed order. fromJson accepts
 * the keys in any order, leaves any missing field null and drops unknown keys.
 */
package com.lordazo.features.auth.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JSON adapter for [ManagerProfileResponse].
 */
internal class ManagerProfileResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ManagerProfileResponse>() {

    /**
     * selectName returns a key's position in this list, and that position is the branch number in
     * fromJson's when. For example "modulesActive" is 6 and "rbacTypes" is 10, so inserting or
     * reordering a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "_id", "clientManagerName", "isFirstLogin", "email", "baseUrl", "profilePicUrl",
        "modulesActive", "replaceOnMobile", "clientLogoUrl", "clientId", "rbacTypes"
    )

    /**
     * Shared by all seven string fields; the "id" name passed here does not limit which properties
     * it serves.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts a JSON null and
     * yields null; the primitive boolean adapter would throw on null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFirstLogin")

    /**
     * A Kotlin class literal cannot carry a type argument, so List<String> is built with Types;
     * modulesActive and rbacTypes both use this adapter.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "modulesActive"
        )

    /**
     * A null top-level value is rejected, and callers must wrap the adapter with nullSafe(). A
     * null field is passed to its delegate, so whether it appears as null or is left out depends
     * on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ManagerProfileResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("clientManagerName")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("isFirstLogin")
        nullableBooleanAdapter.toJson(writer, value.isFirstLogin)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("baseUrl")
        nullableStringAdapter.toJson(writer, value.baseUrl)
        writer.name("profilePicUrl")
        nullableStringAdapter.toJson(writer, value.profilePicture)
        writer.name("modulesActive")
        nullableListOfStringAdapter.toJson(writer, value.modulesActive)
        writer.name("replaceOnMobile")
        nullableBooleanAdapter.toJson(writer, value.replaceOnMobile)
        writer.name("clientLogoUrl")
        nullableStringAdapter.toJson(writer, value.clientLogo)
        writer.name("clientId")
        nullableStringAdapter.toJson(writer, value.clientId)
        writer.name("rbacTypes")
        nullableListOfStringAdapter.toJson(writer, value.rbacTypes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ManagerProfileResponse)"

    override fun fromJson(reader: JsonReader): ManagerProfileResponse {
        var id: String? = null
        var name: String? = null
        var isFirstLogin: Boolean? = null
        var email: String? = null
        var baseUrl: String? = null
        var profilePicture: String? = null
        var modulesActive: List<String>? = null
        var replaceOnMobile: Boolean? = null
        var clientLogo: String? = null
        var clientId: String? = null
        var rbacTypes: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next key against options and returns -1 for any key not in
            // the list. If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> isFirstLogin = nullableBooleanAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> baseUrl = nullableStringAdapter.fromJson(reader)
                5 -> profilePicture = nullableStringAdapter.fromJson(reader)
                6 -> modulesActive = nullableListOfStringAdapter.fromJson(reader)
                7 -> replaceOnMobile = nullableBooleanAdapter.fromJson(reader)
                8 -> clientLogo = nullableStringAdapter.fromJson(reader)
                9 -> clientId = nullableStringAdapter.fromJson(reader)
                10 -> rbacTypes = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // The name and its value must both be skipped so the reader lands on the next
                    // key, even when the value is a whole nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }
                else -> {}
            }
        }
        reader.endObject()

        // No defaults are applied, so each key absent from the JSON reaches the constructor as
        // null.
        return ManagerProfileResponse(
            id = id,
            name = name,
            isFirstLogin = isFirstLogin,
            email = email,
            baseUrl = baseUrl,
            profilePicture = profilePicture,
            modulesActive = modulesActive,
            replaceOnMobile = replaceOnMobile,
            clientLogo = clientLogo,
            clientId = clientId,
            rbacTypes = rbacTypes
        )
    }
}
