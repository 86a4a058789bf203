/*
 * Converts JobResponse to and from a flat JSON object of 41 known keys, one per property. It uses
 * five Moshi adapters, resolved once in the constructor and shared by all properties of the same
 * type. Decoding fills one nullable local per property as keys arrive in any order, and builds
 * JobResponse only after the object closes. Encoding writes the same keys in options order. The
 * options list, the when indices in fromJson and the name calls in toJson must stay aligned
 * whenever a property is added, removed or renamed.
 */
package com.lordazo.features.candidatecore.data.remote.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class JobResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JobResponse>() {
  /**
   * Position here is the index selectName returns, so "_id" is 0 and "salaryCurrency" is 40;
   * inserting a name shifts every later index and requires renumbering the when branches. Names
   * match exactly, so a key spelled "expiryDateTime" would not match "expiryDatetime" and would be
   * skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("_id", "jobTitle", "jobDescription",
      "jobRequirements", "workSchedule", "jobCategoryIds", "benefitsAndPerks",
      "includeOnCategorySpotlight", "totalApplications", "employmentType", "workLocation",
      "workLocationOthers", "salaryUnit", "salaryType", "salaryMinRange", "salaryMaxRange",
      "careerLevel", "yearsOfExperience", "qualification", "brandProfileName", "lastModifiedTime",
      "publishDateTime", "expiryDatetime", "isSaved", "isApplied", "interviewQuestionTemplate",
      "industry", "companySize", "benefitAndOthers", "showCompanyNameAndLogo", "bannerPictureUrl",
      "brandProfileDescription", "clientName", "companyVideoHyperlink", "companyPictures",
      "brandWorkLocation", "clientLogo", "alternativeCompanyLogo", "alternativeCompanyName",
      "categorySpotlightId", "salaryCurrency")

  /**
   * Serves every String property, not only id; a JSON number such as 5 decodes as the string "5",
   * while a boolean or object makes the read fail.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Serves workSchedule, jobCategoryIds, benefitsAndPerks, industry and companyPictures; elements
   * go through Moshi's String handling, so ["a", 2] decodes to ["a", "2"].
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "workSchedule")

  /**
   * The boxed Boolean type lets JSON null decode to null instead of failing; only true or false
   * tokens are accepted, so "isSaved": "true" as a string makes fromJson throw.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "includeOnCategorySpotlight")

  /**
   * A value must fit exactly in an Int, so 12 and "12" both give 12, while 12.5 or 3000000000 make
   * the read throw.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalApplications")

  /**
   * Shared by both salary bounds; integer JSON such as 50000 is read as 50000.0, and null stays
   * null rather than becoming 0.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "salaryMinRange")

  /**
   * Writes every property in a fixed order, so key order never depends on which fields are set.
   * Null properties are still handed to their adapter, and whether they appear as JSON null
   * follows the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value: JobResponse?) {
    if (value == null) {
      // The message points callers to nullSafe(), which writes JSON null for a null value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_id")
    // The property id goes back out under the wire name "_id", mirroring index 0 in options.
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("jobTitle")
    nullableStringAdapter.toJson(writer, value.jobTitle)
    writer.name("jobDescription")
    nullableStringAdapter.toJson(writer, value.jobDescription)
    writer.name("jobRequirements")
    nullableStringAdapter.toJson(writer, value.jobRequirements)
    writer.name("workSchedule")
    nullableListOfStringAdapter.toJson(writer, value.workSchedule)
    writer.name("jobCategoryIds")
    nullableListOfStringAdapter.toJson(writer, value.jobCategoryIds)
    writer.name("benefitsAndPerks")
    nullableListOfStringAdapter.toJson(writer, value.benefitsAndPerks)
    writer.name("includeOnCategorySpotlight")
    nullableBooleanAdapter.toJson(writer, value.includeOnCategorySpotlight)
    writer.name("totalApplications")
    nullableIntAdapter.toJson(writer, value.totalApplications)
    writer.name("employmentType")
    nullableStringAdapter.toJson(writer, value.employmentType)
    writer.name("workLocation")
    nullableStringAdapter.toJson(writer, value.workLocation)
    writer.name("workLocationOthers")
    nullableStringAdapter.toJson(writer, value.workLocationOthers)
    writer.name("salaryUnit")
    nullableStringAdapter.toJson(writer, value.salaryUnit)
    writer.name("salaryType")
    nullableStringAdapter.toJson(writer, value.salaryType)
    writer.name("salaryMinRange")
    nullableDoubleAdapter.toJson(writer, value.salaryMinRange)
    writer.name("salaryMaxRange")
    nullableDoubleAdapter.toJson(writer, value.salaryMaxRange)
    writer.name("careerLevel")
    nullableStringAdapter.toJson(writer, value.careerLevel)
    writer.name("yearsOfExperience")
    nullableStringAdapter.toJson(writer, value.yearsOfExperience)
    writer.name("qualification")
    nullableStringAdapter.toJson(writer, value.qualification)
    writer.name("brandProfileName")
    nullableStringAdapter.toJson(writer, value.brandProfileName)
    writer.name("lastModifiedTime")
    nullableStringAdapter.toJson(writer, value.lastModifiedTime)
    writer.name("publishDateTime")
    nullableStringAdapter.toJson(writer, value.publishDateTime)
    writer.name("expiryDatetime")
    nullableStringAdapter.toJson(writer, value.expiryDatetime)
    writer.name("isSaved")
    nullableBooleanAdapter.toJson(writer, value.isSaved)
    writer.name("isApplied")
    nullableBooleanAdapter.toJson(writer, value.isApplied)
    writer.name("interviewQuestionTemplate")
    nullableStringAdapter.toJson(writer, value.interviewQuestionTemplate)
    writer.name("industry")
    nullableListOfStringAdapter.toJson(writer, value.industry)
    writer.name("companySize")
    nullableStringAdapter.toJson(writer, value.companySize)
    writer.name("benefitAndOthers")
    nullableStringAdapter.toJson(writer, value.benefitAndOthers)
    writer.name("showCompanyNameAndLogo")
    nullableBooleanAdapter.toJson(writer, value.showCompanyNameAndLogo)
    writer.name("bannerPictureUrl")
    nullableStringAdapter.toJson(writer, value.bannerPictureUrl)
    writer.name("brandProfileDescription")
    nullableStringAdapter.toJson(writer, value.brandProfileDescription)
    writer.name("clientName")
    nullableStringAdapter.toJson(writer, value.clientName)
    writer.name("companyVideoHyperlink")
    nullableStringAdapter.toJson(writer, value.companyVideoHyperlink)
    writer.name("companyPictures")
    nullableListOfStringAdapter.toJson(writer, value.companyPictures)
    writer.name("brandWorkLocation")
    nullableStringAdapter.toJson(writer, value.brandWorkLocation)
    writer.name("clientLogo")
    nullableStringAdapter.toJson(writer, value.clientLogo)
    writer.name("alternativeCompanyLogo")
    nullableStringAdapter.toJson(writer, value.alternativeCompanyLogo)
    writer.name("alternativeCompanyName")
    nullableStringAdapter.toJson(writer, value.alternativeCompanyName)
    writer.name("categorySpotlightId")
    nullableStringAdapter.toJson(writer, value.categorySpotlightId)
    writer.name("salaryCurrency")
    nullableStringAdapter.toJson(writer, value.salaryCurrency)
    // Closes the object opened by beginObject, completing the document.
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact result length: 21 for "GeneratedJsonAdapter(", 11 for
   * "JobResponse" and 1 for ")".
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("JobResponse").append(')')
    }

  /**
   * Never returns null itself: {} decodes to a JobResponse with all 41 properties null. Input that
   * is not an object, or a token of the wrong kind for a field, makes the reader throw instead.
   */
  override fun fromJson(reader: JsonReader): JobResponse? {
    // Every local is assigned only when its key is seen, so all JobResponse properties must stay
    // nullable for this call to compile.
    var id: String? = null
    var jobTitle: String? = null
    var jobDescription: String? = null
    var jobRequirements: String? = null
    var workSchedule: List<String>? = null
    var jobCategoryIds: List<String>? = null
    var benefitsAndPerks: List<String>? = null
    var includeOnCategorySpotlight: Boolean? = null
    var totalApplications: Int? = null
    var employmentType: String? = null
    var workLocation: String? = null
    var workLocationOthers: String? = null
    var salaryUnit: String? = null
    var salaryType: String? = null
    var salaryMinRange: Double? = null
    var salaryMaxRange: Double? = null
    var careerLevel: String? = null
    var yearsOfExperience: String? = null
    var qualification: String? = null
    var brandProfileName: String? = null
    var lastModifiedTime: String? = null
    var publishDateTime: String? = null
    var expiryDatetime: String? = null
    var isSaved: Boolean? = null
    var isApplied: Boolean? = null
    var interviewQuestionTemplate: String? = null
    var industry: List<String>? = null
    var companySize: String? = null
    var benefitAndOthers: String? = null
    var showCompanyNameAndLogo: Boolean? = null
    var bannerPictureUrl: String? = null
    var brandProfileDescription: String? = null
    var clientName: String? = null
    var companyVideoHyperlink: String? = null
    var companyPictures: List<String>? = null
    var brandWorkLocation: String? = null
    var clientLogo: String? = null
    var alternativeCompanyLogo: String? = null
    var alternativeCompanyName: String? = null
    var categorySpotlightId: String? = null
    var salaryCurrency: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name only when it matches; on -1 the name is still pending, which
      // is why the unknown branch calls skipName first.
      when (reader.selectName(options)) {
        // If a key occurs twice, the later value overwrites the earlier one.
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> jobTitle = nullableStringAdapter.fromJson(reader)
        2 -> jobDescription = nullableStringAdapter.fromJson(reader)
        3 -> jobRequirements = nullableStringAdapter.fromJson(reader)
        4 -> workSchedule = nullableListOfStringAdapter.fromJson(reader)
        5 -> jobCategoryIds = nullableListOfStringAdapter.fromJson(reader)
        6 -> benefitsAndPerks = nullableListOfStringAdapter.fromJson(reader)
        7 -> includeOnCategorySpotlight = nullableBooleanAdapter.fromJson(reader)
        8 -> totalApplications = nullableIntAdapter.fromJson(reader)
        9 -> employmentType = nullableStringAdapter.fromJson(reader)
        10 -> workLocation = nullableStringAdapter.fromJson(reader)
        11 -> workLocationOthers = nullableStringAdapter.fromJson(reader)
        12 -> salaryUnit = nullableStringAdapter.fromJson(reader)
        13 -> salaryType = nullableStringAdapter.fromJson(reader)
        14 -> salaryMinRange = nullableDoubleAdapter.fromJson(reader)
        15 -> salaryMaxRange = nullableDoubleAdapter.fromJson(reader)
        16 -> careerLevel = nullableStringAdapter.fromJson(reader)
        17 -> yearsOfExperience = nullableStringAdapter.fromJson(reader)
        18 -> qualification = nullableStringAdapter.fromJson(reader)
        19 -> brandProfileName = nullableStringAdapter.fromJson(reader)
        20 -> lastModifiedTime = nullableStringAdapter.fromJson(reader)
        21 -> publishDateTime = nullableStringAdapter.fromJson(reader)
        22 -> expiryDatetime = nullableStringAdapter.fromJson(reader)
        // A missing key and an explicit null both leave these null, distinct from false.
        23 -> isSaved = nullableBooleanAdapter.fromJson(reader)
        24 -> isApplied = nullableBooleanAdapter.fromJson(reader)
        25 -> interviewQuestionTemplate = nullableStringAdapter.fromJson(reader)
        26 -> industry = nullableListOfStringAdapter.fromJson(reader)
        27 -> companySize = nullableStringAdapter.fromJson(reader)
        28 -> benefitAndOthers = nullableStringAdapter.fromJson(reader)
        29 -> showCompanyNameAndLogo = nullableBooleanAdapter.fromJson(reader)
        30 -> bannerPictureUrl = nullableStringAdapter.fromJson(reader)
        31 -> brandProfileDescription = nullableStringAdapter.fromJson(reader)
        32 -> clientName = nullableStringAdapter.fromJson(reader)
        33 -> companyVideoHyperlink = nullableStringAdapter.fromJson(reader)
        34 -> companyPictures = nullableListOfStringAdapter.fromJson(reader)
        35 -> brandWorkLocation = nullableStringAdapter.fromJson(reader)
        36 -> clientLogo = nullableStringAdapter.fromJson(reader)
        37 -> alternativeCompanyLogo = nullableStringAdapter.fromJson(reader)
        38 -> alternativeCompanyName = nullableStringAdapter.fromJson(reader)
        39 -> categorySpotlightId = nullableStringAdapter.fromJson(reader)
        40 -> salaryCurrency = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unexpected field such as {"extra": {"a": [1]}} is discarded whole, leaving the
          // reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Named arguments tie each local to its property, so the order in which keys arrived does not
    // matter.
    return JobResponse(
      id = id,
      jobTitle = jobTitle,
      jobDescription = jobDescription,
      jobRequirements = jobRequirements,
      workSchedule = workSchedule,
      jobCategoryIds = jobCategoryIds,
      benefitsAndPerks = benefitsAndPerks,
      includeOnCategorySpotlight = includeOnCategorySpotlight,
      totalApplications = totalApplications,
      employmentType = employmentType,
      workLocation = workLocation,
      workLocationOthers = workLocationOthers,
      salaryUnit = salaryUnit,
      salaryType = salaryType,
      salaryMinRange = salaryMinRange,
      salaryMaxRange = salaryMaxRange,
      careerLevel = careerLevel,
      yearsOfExperience = yearsOfExperience,
      qualification = qualification,
      brandProfileName = brandProfileName,
      lastModifiedTime = lastModifiedTime,
      publishDateTime = publishDateTime,
      expiryDatetime = expiryDatetime,
      isSaved = isSaved,
      isApplied = isApplied,
      interviewQuestionTemplate = interviewQuestionTemplate,
      industry = industry,
      companySize = companySize,
      benefitAndOthers = benefitAndOthers,
      showCompanyNameAndLogo = showCompanyNameAndLogo,
      bannerPictureUrl = bannerPictureUrl,
      brandProfileDescription = brandProfileDescription,
      clientName = clientName,
      companyVideoHyperlink = companyVideoHyperlink,
      companyPictures = companyPictures,
      brandWorkLocation = brandWorkLocation,
      clientLogo = clientLogo,
      alternativeCompanyLogo = alternativeCompanyLogo,
      alternativeCompanyName = alternativeCompanyName,
      categorySpotlightId = categorySpotlightId,
      salaryCurrency = salaryCurrency,
    )
  }
}
