/*
 * Reads and writes ClaimConfResponse with Moshi's streaming reader and writer. fromJson matches
 * each key against options, routes the value to the delegate adapter built for that property's
 * type, and skips unknown keys; toJson writes all nine keys in a fixed order. The delegates are
 * resolved once from the Moshi instance in the constructor, and some are shared by two properties.
 */
package com.lordazo.features.jaldelio.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("ArrayInDataClass", "FunctionName", "LocalVariableName", "RedundantExplicitType", "LocalVariableName", "RemoveRedundantQualifierName", "UnusedImport", "unused", "RedundantVisibilityModifier")
public class ClaimConfResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ClaimConfResponse>() {
  /**
   * Position in this list is the index selectName returns, so the when branches in fromJson depend
   * on this order; for example gst is sixth and lands in branch 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "claimSubtypes",
    "descriptionBox",
    "supportDocument",
    "isReceiptCompulsory",
    "generalAdminNotes",
    "gst",
    "mileageClaim",
    "claimExchangeRate",
    "claimExchangeRateDefault",
  )

  /**
   * Types.newParameterizedType describes List<SubClaimConfResponse>, so Moshi finds an adapter for
   * the element type instead of treating it as a raw List.
   */
  private val nullableListOfSubClaimConfResponseAdapter: JsonAdapter<List<SubClaimConfResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      SubClaimConfResponse::class.java), emptySet(), "subTypes")

  private val nullableListOfClaimDescriptionBoxResponseAdapter:
      JsonAdapter<List<ClaimDescriptionBoxResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ClaimDescriptionBoxResponse::class.java), emptySet(), "descriptionBoxes")

  private val nullableListOfClaimSupportDocumentResponseAdapter:
      JsonAdapter<List<ClaimSupportDocumentResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ClaimSupportDocumentResponse::class.java), emptySet(), "supportDocument")

  /**
   * javaObjectType asks for the boxed Boolean so a JSON null is accepted; the same adapter also
   * reads and writes mileageClaim.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isReceiptCompulsory")

  private val nullableClaimGeneralAdminNotesResponseAdapter:
      JsonAdapter<ClaimGeneralAdminNotesResponse?> = moshi.adapter(ClaimGeneralAdminNotesResponse::class.java,
      emptySet(), "generalAdminNotes")

  /**
   * Shared by gst and claimExchangeRateDefault.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "gst")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "claimExchangeRate")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for the prefix with its
   * opening parenthesis, 17 for ClaimConfResponse and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ClaimConfResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ClaimConfResponse? {
    // Each property starts as null and stays null if its key never appears, so a missing key
    // yields a null field and no required-field check runs before construction.
    var subTypes: List<SubClaimConfResponse>? = null
    var descriptionBoxes: List<ClaimDescriptionBoxResponse>? = null
    var supportDocument: List<ClaimSupportDocumentResponse>? = null
    var isReceiptCompulsory: Boolean? = null
    var generalAdminNotes: ClaimGeneralAdminNotesResponse? = null
    var gst: String? = null
    var mileageClaim: Boolean? = null
    var claimExchangeRate: List<String>? = null
    var claimExchangeRateDefault: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching option index, or -1 for an unmatched name; a key seen
      // twice is assigned again, so the last value wins.
      when (reader.selectName(options)) {
        0 -> subTypes = nullableListOfSubClaimConfResponseAdapter.fromJson(reader)
        1 -> descriptionBoxes = nullableListOfClaimDescriptionBoxResponseAdapter.fromJson(reader)
        2 -> supportDocument = nullableListOfClaimSupportDocumentResponseAdapter.fromJson(reader)
        3 -> isReceiptCompulsory = nullableBooleanAdapter.fromJson(reader)
        4 -> generalAdminNotes = nullableClaimGeneralAdminNotesResponseAdapter.fromJson(reader)
        5 -> gst = nullableStringAdapter.fromJson(reader)
        6 -> mileageClaim = nullableBooleanAdapter.fromJson(reader)
        7 -> claimExchangeRate = nullableListOfStringAdapter.fromJson(reader)
        8 -> claimExchangeRateDefault = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone leaves the value unread; skipValue consumes it, nested objects or
          // arrays included, so the next loop pass starts at a name.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader is left positioned after this object for whatever
    // reads next.
    reader.endObject()
    return ClaimConfResponse(
      subTypes = subTypes,
      descriptionBoxes = descriptionBoxes,
      supportDocument = supportDocument,
      isReceiptCompulsory = isReceiptCompulsory,
      generalAdminNotes = generalAdminNotes,
      gst = gst,
      mileageClaim = mileageClaim,
      claimExchangeRate = claimExchangeRate,
      claimExchangeRateDefault = claimExchangeRateDefault,
    )
  }

  /**
   * A null value throws, so a nullable ClaimConfResponse must go through a nullSafe wrapper; the
   * key names written below repeat the options strings, and a mismatch would stop a value written
   * here from reading back.
   */
  public override fun toJson(writer: JsonWriter, value_: ClaimConfResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("claimSubtypes")
    nullableListOfSubClaimConfResponseAdapter.toJson(writer, value_.subTypes)
    writer.name("descriptionBox")
    nullableListOfClaimDescriptionBoxResponseAdapter.toJson(writer, value_.descriptionBoxes)
    writer.name("supportDocument")
    nullableListOfClaimSupportDocumentResponseAdapter.toJson(writer, value_.supportDocument)
    writer.name("isReceiptCompulsory")
    nullableBooleanAdapter.toJson(writer, value_.isReceiptCompulsory)
    writer.name("generalAdminNotes")
    nullableClaimGeneralAdminNotesResponseAdapter.toJson(writer, value_.generalAdminNotes)
    writer.name("gst")
    nullableStringAdapter.toJson(writer, value_.gst)
    writer.name("mileageClaim")
    nullableBooleanAdapter.toJson(writer, value_.mileageClaim)
    writer.name("claimExchangeRate")
    nullableListOfStringAdapter.toJson(writer, value_.claimExchangeRate)
    writer.name("claimExchangeRateDefault")
    nullableStringAdapter.toJson(writer, value_.claimExchangeRateDefault)
    writer.endObject()
  }
}
