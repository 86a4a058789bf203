/*
 * Holds fixed option lists, label-to-Int maps, query field strings and small lookups used by forms
 * and requests. It is a singleton object that is initialized once on first access, so every caller
 * shares the same lists and maps. The getters return those stored instances rather than copies.
 * Flavor flags are computed from literal lists during initialization, so their values are fixed
 * for the build. One function looks up the session store through Koin, so Koin must already be
 * started before it is called.
 */
package app.roster.options

import app.attachment.SessionStore
import app.ui.dialog.DateTimeUtils
import org.koin.java.KoinJavaComponent
import java.time.ZoneId
import java.util.Locale

object RosterFormOptions {

    /**
     * Entries come in several scripts and include multi-word phrases. Some are capitalized and
     * stored as written, so any matching against this list must handle case itself.
     */
    val profanityWords: List<String> = listOf(
        "fuck", "bastard", "bitch", "asshole", "damn", "babi", "sial",
        "pukimak", "kanina", "cheebai", "lanjiao", "kaopeh", "kaobu", "diu", "ass", "cunt", "dick", "pussy",
        "whore", "tit", "nigger", "fucker", "douchebag", "cocksucker", "fuckface", "slut", "motherfucker",
        "shithead", "jackoff", "shithole", "piss", "fucking", "cocks", "nigga", "fuckwit", "fuckboy", "asshat",
        "asswipe", "shitbag", "cuntrag", "pissflap", "bollocks", "wanker", "shitstorm", "cockface", "fuckstick",
        "shitface", "pisshead", "dickhead", "fucknuts", "fuckup", "cockblock", "fucknut", "tithead", "shitpile",
        "buttwipe", "cockbrain", "fucktard", "pissstain", "dickweed", "fuckbucket", "asslicker", "shitbucket",
        "celaka", "sialan", "bangsat", "haramjadah", "pantat", "anjing", "setan", "puki", "pelacur", "sundal",
        "tai", "kontol", "memek", "jancuk", "lonte", "bencong", "\u5e79\u4f60\u5a18", "\u64cd\u4f60\u5abd",
        "\u5c4c", "\u8ce4\u4eba", "\u8d31\u4eba", "\u738b\u516b\u86cb", "\u9f9c\u5152\u5b50", "\u9f9f\u513f\u5b50",
        "\u6df7\u86cb", "\u6b7b\u958b", "\u6b7b\u5f00", "\u5e79\u4f60", "\u81ed\u5a4a\u5b50", "\u5783\u573e",
        "\u091a\u0942\u0924\u093f\u092f\u093e", "\u0939\u0930\u093e\u092e\u0940",
        "\u092c\u0947\u0939\u0928\u091a\u094b\u0926", "\u092e\u093e\u0901\u091a\u094b\u0926",
        "\u0917\u093e\u0902\u0921\u0942", "\u0932\u094c\u0921\u093c\u093e", "\u0938\u093e\u0932\u093e",
        "\u0915\u0941\u0924\u094d\u0924\u0947", "\u092d\u094b\u0938\u0921\u093c\u0940\u0935\u093e\u0932\u093e",
        "\u0930\u0902\u0921\u0940", "\uc528\ubc1c", "\uc886", "\uac1c\uc0c8\ub07c", "\uaebc\uc838", "\ubcd1\uc2e0",
        "\ubbf8\uce5c\ub188", "\uc345\ub188", "\u304f\u305d", "\u99ac\u9e7f", "\u6b7b\u306d", "\u3046\u3056\u3044",
        "\u5909\u614b", "\u3042\u307b", "\u3070\u304b\u3084\u308d\u3046", "\u3061\u304f\u3057\u3087\u3046",
        "\u304f\u305f\u3070\u308c", "\u3053\u306e\u3084\u308d\u3046", "twat", "scumbag", "dipshit", "dickwad",
        "clusterfuck", "bellend", "prick", "git", "shag", "ponce", "munter", "piss-stain", "shit-for-brains",
        "gobshite", "goblok", "tolol", "keparat", "bodoh", "sontoloyo", "bajingan", "brengsek", "asu", "jancok",
        "taek", "\u50bb\u903c", "\u50bb\u5c44", "\u808f", "\u4ec6\u8857", "\u5c4c\u4f60", "\u4ed6\u5abd\u7684",
        "\u4ed6\u5988\u7684", "\u4e8c\u767e\u4e94", "bhadwa", "kaminey", "jhantu", "coglione", "rompicoglioni",
        "frocio", "porca troia", "stronza", "cazzata", "Hurensohn", "Fotze", "Arschgeige", "Spacken", "Mistkerl",
        "encul\u00e9", "fils de pute", "connasse", "casse-toi", "va te faire foutre", "salope",
        "nique ta m\u00e8re", "mayiru", "soothu", "loosuu", "\uc9c0\ub784", "\ubbf8\uce5c\ub144", "\uc886\uae4c",
        "\ubcd1\uc2e0\uc0c8\ub07c", "\ub2e5\uccd0", "\u30af\u30bd\u30c3\u30bf\u30ec", "\u30d6\u30b9",
        "\u30ad\u30c1\u30ac\u30a4", "\u3061\u3093\u307d", "\u307e\u3093\u3053", "\u30c9\u30b9\u30b1\u30d9",
        "\u5909\u614b\u91ce\u90ce"
    )

    /**
     * Each id list holds literal strings of 24 hex digits. These are plain Lists, so a contains
     * check is a linear scan, which is fine with one to three entries.
     */
    val bypassUserIds: List<String> = listOf("65d425473c6b9a00247b216b", "65d434d57b861900243f4a54", "65d435952478160024a63931")

    val flaggedObjectIds: List<String> = listOf("660d0ac13373d6002469774d")

    val bypassClientIds: List<String> = listOf("672c5b89c0a1d00024df9733")

    val ignoredClientIds: List<String> = listOf("67e506e546229200315f29ca")

    /**
     * ZoneId.of throws for an unknown region id, so a typo here would make the whole object fail
     * to initialize on first access.
     */
    val singaporeZone: ZoneId = ZoneId.of("Asia/Singapore")

    // Build flavor checks: whether each flavor list contains "prod"
    val isProduction: Boolean = listOf("prod").contains("prod")

    /**
     * Worked result: listOf("dev").contains("prod") is false, so this flag is false. The staging
     * flag below also comes out false for the same reason.
     */
    val isDevFlavorProduction: Boolean = listOf("dev").contains("prod")

    /** A build of the dev flavor: log in without a password, against the dev host. */
    val isDevEnv: Boolean = !isProduction

    val isStagingFlavorProduction: Boolean = listOf("staging").contains("prod")

    /**
     * contains uses exact equality, so "prodJobs" would not match. The list also holds "prod"
     * itself, though, so this evaluates to true.
     */
    val isProductionFlavorGroup: Boolean = listOf("prod", "prodJobs").contains("prod")

    /**
     * A List keeps insertion order, so the categories appear in exactly the order written.
     */
    val feedbackCategories: List<String> = listOf("General", "Bug", "Enhancements", "Others", "Request to Delete Account")

    /**
     * Exposed only through breakDurationOptions, which returns this same instance.
     */
    private val breakDurationList: List<String> = listOf("No Break Recorded", "30 Minutes", "45 Minutes", "60 Minutes", "Others")

    /**
     * Each label maps to an Int. mapOf keeps insertion order, so iterating yields the alphabetical
     * order written here. Only emergencyContactRelations exposes this map.
     */
    private val relationshipMap: Map<String, Int> = mapOf(
        "Aunt" to 2131951744,
        "Brother" to 2131951788,
        "Child" to 2131951839,
        "Daughter" to 2131951973,
        "Father" to 2131952234,
        "Friend" to 2131952289,
        "Mother" to 2131952568,
        "Parent" to 2131952733,
        "Relative" to 2131952916,
        "Siblings" to 2131953059,
        "Significant Other" to 2131953067,
        "Sister" to 2131953070,
        "Son" to 2131953073,
        "Spouse" to 2131953087,
        "Uncle" to 2131953269
    )

    /**
     * Returned by both dependentRelationships and getRelationships. Several labels share their Int
     * with relationshipMap, for example Brother with 2131951788 in both maps.
     */
    private val dependentRelationshipMap: Map<String, Int> = mapOf(
        "Brother" to 2131951788,
        "Child/Children" to 2131951843,
        "Child of Domestic Partner" to 2131951842,
        "Divorced Spouse" to 2131952003,
        "Domestic Partner" to 2131952006,
        "Father" to 2131952234,
        "Grandparents" to 2131952324,
        "Mother" to 2131952568,
        "No Relationship/Others" to 2131952659,
        "Parents" to 2131952734,
        "Registered Partner" to 2131952904,
        "Related Persons" to 2131952914,
        "Self" to 2131953017,
        "Siblings" to 2131953059,
        "Significant Other" to 2131953067,
        "Sister" to 2131953070,
        "Spouse" to 2131953087,
        "Stepchild" to 2131953126
    )

    /**
     * The "Others" label carries the same Int, 2131952728, as in religionMap and workPassTypeMap.
     */
    private val ethnicityMap: Map<String, Int> = mapOf(
        "Caucasian" to 2131951828,
        "Chinese" to 2131951845,
        "Eurasian" to 2131952163,
        "Filipino" to 2131952246,
        "Indian" to 2131952391,
        "Indonesian" to 2131952392,
        "Javanese" to 2131952401,
        "Khmer" to 2131952409,
        "Malay" to 2131952506,
        "Others" to 2131952728,
        "Thai" to 2131953222
    )

    /**
     * The "-" key comes first here and in the marital, gender, work pass and education maps,
     * always with the same Int, 2131951961.
     */
    private val religionMap: Map<String, Int> = mapOf(
        "-" to 2131951961,
        "Baha\u00ed" to 2131951757,
        "Buddhism" to 2131951790,
        "Catholic" to 2131951827,
        "Christianity" to 2131951847,
        "Freethinker" to 2131952286,
        "Hinduism" to 2131952343,
        "Islam" to 2131952397,
        "Jainism" to 2131952399,
        "Others" to 2131952728,
        "Sikhism" to 2131953068,
        "Taoism" to 2131953218
    )

    private val maritalStatusMap: Map<String, Int> = mapOf(
        "-" to 2131951961,
        "Divorced" to 2131952002,
        "Legally Separated" to 2131952424,
        "Married" to 2131952521,
        "PACS (France)" to 2131952731,
        "Partnership" to 2131952736,
        "Registered / Civil Partnership" to 2131952903,
        "Single" to 2131953069,
        "Unknown" to 2131953270,
        "Widowed" to 2131953346
    )

    /**
     * Matches maritalStatusMap except that "Married" is split into "Married (Spouse Working)" and
     * "Married (Spouse Not Working)", each with its own Int.
     */
    private val maritalStatusWithSpouseWorkMap: Map<String, Int> = mapOf(
        "-" to 2131951961,
        "Divorced" to 2131952002,
        "Legally Separated" to 2131952424,
        "Married (Spouse Working)" to 2131952523,
        "Married (Spouse Not Working)" to 2131952522,
        "PACS (France)" to 2131952731,
        "Partnership" to 2131952736,
        "Registered / Civil Partnership" to 2131952903,
        "Single" to 2131953069,
        "Unknown" to 2131953270,
        "Widowed" to 2131953346
    )

    /**
     * Iteration order is "-", Female, the undisclosed option, then Male, as written.
     */
    private val genderMap: Map<String, Int> = mapOf(
        "-" to 2131951961,
        "Female" to 2131952240,
        "I Prefer Not To Disclose" to 2131952371,
        "Male" to 2131952507
    )

    /**
     * Unlike the alphabetical maps, this keeps the written, non-alphabetical order, with "Others"
     * last.
     */
    private val workPassTypeMap: Map<String, Int> = mapOf(
        "-" to 2131951961,
        "Pink" to 2131952787,
        "Blue" to 2131951776,
        "Employment Pass" to 2131952040,
        "Personalized Employment Pass" to 2131952783,
        "S-Pass" to 2131952955,
        "Student Pass" to 2131953129,
        "Work Pass Holder" to 2131953352,
        "Work Permit" to 2131953353,
        "Others" to 2131952728
    )

    /**
     * Entries stay in the written order, from no formal qualification up to doctorate, because
     * mapOf preserves insertion order.
     */
    private val educationLevelMap: Map<String, Int> = mapOf(
        "-" to 2131951961,
        "No Formal Qualification/Pre-Primary/Lower Primary" to 2131952653,
        "Primary" to 2131952809,
        "Lower Secondary" to 2131952446,
        "Secondary" to 2131952995,
        "Post Secondary (Non-Tertiary); General & Vocational" to 2131952801,
        "Polytechnic Diploma" to 2131952797,
        "Professional Qualification and Other Diploma" to 2131952817,
        "Bachelor's or Equivalent" to 2131951752,
        "Postgraduate Diploma/Certificate (Excluding Master's and Doctorate)" to 2131952804,
        "Master's and Doctorate or Equivalent" to 2131952524
    )

    // "0" through "10"
    val zeroToTenOptions: List<String> = (0..10).map { it.toString() }

    /**
     * Field names are comma-separated with no spaces. It includes workingDaysPerWeek, which
     * rosterFieldList lacks, and lists allowSubmitClaimOnBehalf before associateName, the reverse
     * of rosterFieldList.
     */
    val jobOrderSelectFields: String = "_id,clientId,clientLogoUrl,clientName,jobOrderName,startDate,endDate,status,breakTimeComputation,leaveSetup,replaceOnMobile,accessOpenShifts,costCenters,shiftPatternIds,modulesActive,payslipPassword,payslipPasswordValue,statutoryCountry,leaveEntitlementTabId,claimEntitlementTabId,totalBreaks,inputMode,clientEmployeeId,multiLevelApprovers,allowTimeOffInLieu,timeTypeConfiguration,isFaceLiveness,isFaceMatch,sharedRoster,showMCLeaveBalance,showDailyAttendance,workingDaysPerWeek,showClaimSubType,showClaimEntitlements,allowSubmitClaimOnBehalf,associateName,startDayOfTheWeek"

    /** The pattern of the timesheet form's times, hours and minutes on a 24-hour clock. */
    fun timePattern(): String = "HH:mm"

    /** The pattern of a day of the week put before a date, its short name. */
    fun weekdayPattern(): String = "EEE"

    /**
     * Returns the stored read-only list itself, so every caller sees the same five entries in the
     * same order.
     */
    fun breakDurationOptions(): List<String> {
        return breakDurationList
    }

    fun workPassTypes(): Map<String, Int> {
        return workPassTypeMap
    }

    fun genders(): Map<String, Int> {
        return genderMap
    }

    fun educationLevels(): Map<String, Int> {
        return educationLevelMap
    }

    fun maritalStatuses(): Map<String, Int> {
        return maritalStatusMap
    }

    /**
     * Same keys as maritalStatuses, except that the single "Married" entry is replaced by the two
     * spouse-work variants.
     */
    fun maritalStatusesWithSpouseWork(): Map<String, Int> {
        return maritalStatusWithSpouseWorkMap
    }

    // "1 Minutes" through "480 Minutes"
    fun breakMinuteOptions(): List<String> {
        // The list is rebuilt on every call rather than cached, so each caller gets its own 480
        // strings. There is no singular form, so 1 becomes "1 Minutes".
        return (1..480).toList().map { minutes ->
            minutes.toString() + " Minutes"
        }
    }

    fun ethnicities(): Map<String, Int> {
        return ethnicityMap
    }

    /**
     * Returns the same map instance as getRelationships.
     */
    fun dependentRelationships(): Map<String, Int> {
        return dependentRelationshipMap
    }

    /** A family member's relationships (the family details form's), the dependants'. */
    fun getRelationships(): Map<String, Int> = dependentRelationshipMap

    /**
     * Although this is a getter property, it returns the same stored map each time rather than a
     * new one.
     */
    val emergencyContactRelations: Map<String, Int> get() {
        return relationshipMap
    }

    fun religions(): Map<String, Int> {
        return religionMap
    }

    /**
     * The assignment fields that the assignment lists ask for (the selectField query); a screen
     * that needs the entitlements appends them.
     */
    val rosterFieldList: String = "_id,clientId,clientLogoUrl,clientName,jobOrderName,startDate,endDate,status," +
        "breakTimeComputation,leaveSetup,replaceOnMobile,accessOpenShifts,costCenters,shiftPatternIds,modulesActive," +
        "payslipPassword,payslipPasswordValue,statutoryCountry,leaveEntitlementTabId,claimEntitlementTabId,totalBreaks," +
        "inputMode,clientEmployeeId,multiLevelApprovers,allowTimeOffInLieu,timeTypeConfiguration,isFaceLiveness," +
        "isFaceMatch,sharedRoster,showMCLeaveBalance,showDailyAttendance,showClaimSubType,showClaimEntitlements," +
        "associateName,allowSubmitClaimOnBehalf,startDayOfTheWeek"

    // Falls back to "tw" for null or unlisted countries
    fun countryCode(country: String?): String {
        // Matching is exact and case-sensitive, so "Singapore" gives "sg" but "singapore" falls
        // through to the else branch.
        return when (country) {
            "Indonesia" -> "id"
            "Singapore" -> "sg"
            "Malaysia" -> "my"
            else -> "tw"
        }
    }

    /**
     * A new lazy is created on every call and read immediately, so nothing is cached and the
     * SessionStore is resolved from Koin each time. The result is that store's formatTime(false).
     */
    fun getCurrentDateFormatted(): String {
        return lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KoinJavaComponent.get<SessionStore>(SessionStore::class.java)
        }.value.formatTime(false)
    }

    /**
     * The input is lowercased with Locale.ROOT first, so "Japan" and "JAPAN" both give "ja_JP".
     * Spacing still matters: "Hong Kong" misses "hongkong" and falls to "en_US". Singapore also
     * maps to "en_US", the same as the default.
     */
    fun localeTag(country: String): String {
        return when (country.lowercase(Locale.ROOT)) {
            "china" -> "zh_CN"
            "hongkong" -> "zh_HK"
            "indonesia" -> "id_ID"
            "japan" -> "ja_JP"
            "macau" -> "zh_MO"
            "malaysia" -> "ms_MY"
            "singapore" -> "en_US"
            "taiwan" -> "zh_TW"
            "thailand" -> "th_TH"
            else -> "en_US"
        }
    }
}
