/*
 * Persists the signed-in session in one SharedPreferences file: the active role, a staff, manager
 * and candidate profile kept as Moshi JSON, a token and token state per role, and display, rating
 * and navigation settings. Role-dependent reads branch on activeRole at call time, so switching
 * activeRole changes what the email, id, name, modules, token and picture getters return. Every
 * write uses an editor finished with apply, which updates memory at once and saves in the
 * background. clearSession wipes the file and writes back a chosen set of values.
 */
package app.attachment

import android.content.Context
import app.types.TextScale
import app.ui.dialog.DateTimeUtils
import com.lordazo.features.auth.domain.model.ManagerProfile
import com.lordazo.features.candidatecore.domain.model.CandidateProfile
import com.lordazo.features.candidatecore.domain.model.JobCategory
import com.lordazo.features.staffprofile.domain.model.StaffProfile
import java.time.Duration
import java.time.LocalDateTime
import android.content.SharedPreferences
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class SessionStore(val prefs: SharedPreferences) {

    /**
     * Counts completed transactions for isRatingDue. An absent key reads as 0, so the first call
     * stores 1.
     */
    fun incrementTransactionCount() {
        val current = prefs.getInt("numberOfTransactionsDone", 0)
        val next = current + 1
        val editor = prefs.edit()
        val editorKtx = editor as SharedPreferences.Editor
        editorKtx.putInt("numberOfTransactionsDone", next)
        editorKtx.apply()
    }

    /**
     * These three checks ignore case, so a stored "STAFF" counts as staff here. The getters below
     * compare with exact case and send such a value to the candidate branch.
     */
    fun isStaffRole(): Boolean = activeRole.equals("Staff", ignoreCase = true)

    fun isCandidateRole(): Boolean = activeRole.equals("Candidate", ignoreCase = true)

    fun isManagerRole(): Boolean = activeRole.equals("Manager", ignoreCase = true)

    /**
     * Unset reads as "Staff", so a fresh install, or any session after clearSession, behaves as
     * the staff role.
     */
    var activeRole: String
        get() = prefs.getString("activeRole", "Staff") ?: "Staff"
        set(value) {
            val editor = prefs.edit()
            val editorKtx = editor as SharedPreferences.Editor
            editorKtx.putString("activeRole", value)
            editorKtx.apply()
        }

    /**
     * Each read parses associateData into a new object, so changing a field on the result saves
     * nothing until the whole profile is assigned back.
     */
    var staffProfile: StaffProfile
        get() = try {
            // A new Moshi with the Kotlin reflection adapter is built on every read. An absent key
            // gives "", and empty or unparsable JSON ends in a default StaffProfile() through
            // either the elvis or the catch.
            prefs.getString("associateData", "")
                ?.let { json
            ->
                    val builder = Moshi.Builder()
                    builder.add(KotlinJsonAdapterFactory())
                    builder.build()
                        .adapter(StaffProfile::class.java)
                        .fromJson(json)
                } ?: StaffProfile()
        } catch (e: Exception) {
            StaffProfile()
        }
        set(value) {
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory())
    val json = builder.build()
      .adapter(StaffProfile::class.java)
      .toJson(value)
    val editor = prefs.edit()
    val editorKtx = editor as SharedPreferences.Editor
    editorKtx.putString("associateData", json)
    editorKtx.apply()
  }

  /**
   * Unset reads as an empty set. clearSession does not restore this key.
   */
  var availableRoles: Set<String>
  get() = prefs.getStringSet("availableRoles", mutableSetOf()) ?: mutableSetOf()
  set(value) {
    val editor = prefs.edit()
    val editorKtx = editor as SharedPreferences.Editor
    editorKtx.putStringSet("availableRoles", value)
    editorKtx.apply()
  }

  /** The role picked in the role switch dialog (ShiftItemSelectAction), stored beside the active one. */
  var selectedRole: String?
  get() = prefs.getString("selectedRole", null)
  set(value) {
    // A null value removes the key, so the getter returns null again.
    prefs.edit().putString("selectedRole", value).apply()
  }

  var isBiometricEnabled: Boolean
  get() = prefs.getBoolean("isBiometricEnabled", false)
  set(value){
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("isBiometricEnabled", value)
    editor.apply()
  }

  /**
   * Follows the staffProfile pattern under candidateData: a fresh object per read, and a default
   * CandidateProfile() for an absent, empty or unparsable value.
   */
  var candidateProfile: CandidateProfile
  get() = try {
    prefs.getString("candidateData", "")?.let { json ->
      val builder = Moshi.Builder()
      builder.add(KotlinJsonAdapterFactory())
      builder.build().adapter(CandidateProfile::class.java).fromJson(json)
    } ?: CandidateProfile()
  } catch (e: Exception) {
    CandidateProfile()
  }
  set(value) {
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory())
    val json = builder.build().adapter(CandidateProfile::class.java).toJson(value)
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("candidateData", json)
    editor.apply()
  }

  /**
   * Stored as a JSON array of strings, for example listOf("a", "b") as ["a","b"]. The plain
   * builder is enough because lists and strings have built-in adapters.
   */
  fun setCandidateRecentSearches(value: List<String>) {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    val json = Moshi.Builder().build().adapter<List<String>>(type, emptySet(), null).toJson(value)
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("candidateRecentSearches", json)
    editor.apply()
  }

  /** The recent searches that setCandidateRecentSearches keeps, newest first; none when none are kept. */
  fun getCandidateRecentSearches(): List<String> {
    val type = Types.newParameterizedType(List::class.java, String::class.java)
    // An absent key gives an empty list, and stored JSON null becomes one through orEmpty. This
    // method has no catch, so unparsable JSON throws to the caller.
    val json = prefs.getString("candidateRecentSearches", null) ?: return emptyList()
    return Moshi.Builder().build().adapter<List<String>>(type, emptySet(), null).fromJson(json).orEmpty()
  }

  fun setCandidateRedirectJobId(value: String?) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("candidateRedirectJobId", value)
    editor.apply()
  }

  /**
   * The getter never yields null: an absent key's "", unparsable JSON and a null parse result all
   * end in an empty list.
   */
  var candidateSelectedJobCategories: List<JobCategory.JobSubCategory>?
  get() {
    return try {
      val type = Types.newParameterizedType(List::class.java, JobCategory.JobSubCategory::class.java)
      val json = prefs.getString("candidateSelectedJobCategories", "")
      json?.let {
        Moshi.Builder().build().adapter<List<JobCategory.JobSubCategory>>(type, emptySet(), null).fromJson(it)
      } ?: emptyList()
    } catch (e: Exception) {
      emptyList()
    }
  }
  set(value) {
    // Unlike the profiles, this is written without the Kotlin reflection factory. clearSession
    // stores an empty list here.
    val type = Types.newParameterizedType(List::class.java, JobCategory.JobSubCategory::class.java)
    val json = Moshi.Builder().build().adapter<List<JobCategory.JobSubCategory>>(type, emptySet(), null).toJson(value)
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("candidateSelectedJobCategories", json)
    editor.apply()
  }

  var clientLogoPath: String?
  get() = prefs.getString("clientLogoPath", null)
  set(value) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("clientLogoPath", value)
    editor.apply()
  }

  /**
   * Though typed nullable, the getter returns "" when the key is unset. clearSession keeps this
   * value.
   */
  var currentPassword: String?
  get() = prefs.getString("currentPassword", "") ?: ""
  set(value) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("currentPassword", value)
    editor.apply()
  }

  /**
   * isRatingDue parses this with DateTimeUtils.parseLocalDateTime; while it is unset, no rating is
   * due. clearSession drops it.
   */
  var firstLoginDate: String?
  get() = prefs.getString("firstLoginDate", null)
  set(value){
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("firstLoginDate", value)
    editor.apply()
  }

  /**
   * Unset means 12-hour display, and nothing in this class writes the key. formatTime picks its
   * pattern from this.
   */
  fun isTimeDisplayAs12Hours(): Boolean = prefs.getBoolean("timeDisplayAs12Hours", true)

  /**
   * Uses an exact-case role match, so candidates and any other role value get false. Each call
   * parses the profile JSON again.
   */
  fun hasChatModule(): Boolean = when {
    activeRole.equals("Staff") -> staffProfile.modulesActive.contains("Chat")
    activeRole.equals("Manager") -> managerProfile.modulesActive.contains("Chat")
    else -> false
  }

  /** Whether the signed-in profile of the active role is on its first login (as showOnboardingPrompt reads it). */
  val isFirstLogin: Boolean
  get() = when (activeRole) {
    "Staff" -> staffProfile.isFirstLogin
    "Manager" -> managerProfile.isFirstLogin
    else -> candidateProfile.isFirstLogin
  }

  /** Whether the active role has the notifications module. */
  val hasNotModule: Boolean
  get() = getActiveModules().contains("Notifications")

  var language: String
  get() = prefs.getString("language", "en") ?: "en"
  set(value) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("language", value)
    editor.apply()
  }

  /**
   * Follows the staffProfile pattern under managerData, falling back to a default
   * ManagerProfile().
   */
  var managerProfile: ManagerProfile
  get() = try {
    prefs.getString("managerData", "")?.let { json ->
      val builder = Moshi.Builder()
      builder.add(KotlinJsonAdapterFactory())
      builder.build().adapter(ManagerProfile::class.java).fromJson(json)
    } ?: ManagerProfile()
  } catch (e: Exception) {
    ManagerProfile()
  }
  set(value) {
    val builder = Moshi.Builder()
    builder.add(KotlinJsonAdapterFactory())
    val json = builder.build().adapter(ManagerProfile::class.java).toJson(value)
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("managerData", json)
    editor.apply()
  }

  var multiTenantBaseUrl: String
  // With no tenant stored (a guest's), the app's own host; the setting tenant.url (the start's and the tests' stand-in) takes its place.
  get() = prefs.getString("multiTenantBaseUrl", System.getProperty("tenant.url", "https://api-internal.example/")).toString()
  set(newBaseUrl) {
    // No slash is inserted later, so a stored base needs a trailing slash before the path that
    // activeProfilePicUrl appends. clearSession drops the stored base.
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("multiTenantBaseUrl", newBaseUrl)
    editor.apply()
  }

  /**
   * This setter and the other one-flag setters below each write one boolean under their own key.
   * None of these flags is read in this class, and clearSession removes them all.
   */
  fun setNavigateFromOnboarding(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("navigateFromOnboarding", value)
    editor.apply()
  }

  fun setNavigateFromSignUp(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("navigateFromSignUp", value)
    editor.apply()
  }

  fun setNavigateToLandingNewJob(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("navigateToLandingNewJob", value)
    editor.apply()
  }

  fun setNavigateToResetPass(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("navigateToResetPass", value)
    editor.apply()
  }

  fun setNavigateToSignEmploymentContract(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("navigateToSignEmploymentContract", value)
    editor.apply()
  }

  fun setOpenFromNotification(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("openFromNotification", value)
    editor.apply()
  }

  /**
   * Unset reads as "Staff". Unlike activeRole, clearSession keeps this value.
   */
  var previousLoginRole: String
  get() = prefs.getString("previousLoginRole", "Staff") ?: "Staff"
  set(value) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("previousLoginRole", value)
    editor.apply()
  }

  /**
   * Only writes promptForBiometricLogin as false. clearSession does not keep this key.
   */
  fun disableFingerprintLogin() {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("promptForBiometricLogin", false)
    editor.apply()
  }

  fun setLaunchedWithExtras(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("launchedWithExtras", value)
    editor.apply()
  }

  fun setShouldRefreshToken(value: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("shouldRefreshToken", value)
    editor.apply()
  }

  /**
   * Only the values read before the wipe survive it. Afterwards activeRole reads "Staff",
   * multiTenantBaseUrl uses its fallback, and availableRoles, firstLoginDate and the transaction
   * count are gone.
   */
  fun clearSession() {
    // Save user values
    val email = when {
      activeRole.equals("Staff") -> staffProfile.email
      activeRole.equals("Manager") -> managerProfile.email
      else -> candidateProfile.email
    }
    val currentPassword = currentPassword
    val isBiometricEnabled = isBiometricEnabled
    val language = language
    // A raw read with default true, so a never-set flag is written back below as an explicit true.
    val isFirstTimeOpenApp = prefs.getBoolean("isFirstTimeOpenApp", true)
    val clientLogoPath = clientLogoPath
    val isShowLoginPageAsCandidate = isShowLoginPageAsCandidate()
    val previousLoginRole = previousLoginRole

    // clear all data
    val editor = prefs.edit() as SharedPreferences.Editor
    // clear drops every key, including the three token states. Those are not written again, so
    // activeTokenState reads "" until a token setter runs.
    editor.clear()
    editor.apply()

    // restore some values
    staffProfile = StaffProfile(email = email)
    managerProfile = ManagerProfile(email = email)
    candidateProfile = CandidateProfile(email = email)
    // This turns showFingerPrintLogin on after every clear, whatever it held before.
    enableFingerprintLogin()
    this.isBiometricEnabled = isBiometricEnabled
    this.currentPassword = currentPassword
    this.language = language
    val editor1 = prefs.edit() as SharedPreferences.Editor
    editor1.putBoolean("isFirstTimeOpenApp", isFirstTimeOpenApp)
    editor1.apply()
    this.clientLogoPath = clientLogoPath
    val editor2 = prefs.edit() as SharedPreferences.Editor
    // The tokens are written back as empty strings, which activeToken returns just as it would for
    // an absent key.
    editor2.putString("associateToken", "")
    editor2.apply()
    val editor3 = prefs.edit() as SharedPreferences.Editor
    editor3.putString("managerToken", "")
    editor3.apply()
    val editor4 = prefs.edit() as SharedPreferences.Editor
    editor4.putString("candidateToken", "")
    editor4.apply()
    // Both are written as empty JSON lists and read back as empty lists.
    candidateSelectedJobCategories = emptyList()
    setCandidateRecentSearches(emptyList())
    setShowLoginPageAsCandidate(isShowLoginPageAsCandidate)
    this.previousLoginRole = previousLoginRole
  }
  fun enableFingerprintLogin() {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("showFingerPrintLogin", true)
    editor.apply()
  }

  /**
   * Any role value other than exact "Staff" or "Manager" resolves to the candidate profile.
   * getDisplayName and getActiveId pick the same way.
   */
  fun getActiveEmail(): String? = when {
    activeRole.equals("Staff") -> staffProfile.email
    activeRole.equals("Manager") -> managerProfile.email
    else -> candidateProfile.email
  }
  /**
   * A rating is due once at least three whole days have passed since the first login and at least
   * three transactions are counted. The context argument plays no part.
   */
  fun isRatingDue(context: Context): Boolean {
    val firstLoginDateString = firstLoginDate ?: return false
    val firstLoginDate =
      DateTimeUtils.parseLocalDateTime(firstLoginDateString)
    val currentDate = LocalDateTime.now()
    // Whole days come from integer division. 2 days 23 hours is 255,600 s, which gives 2, so no
    // rating is due yet. 3 days 1 hour is 270,000 s, which gives 3. A future first-login date
    // gives a negative count.
    val durationInDays = Duration.between(firstLoginDate, currentDate).seconds / (24 * 3600)
    return durationInDays >= 3 && prefs.getInt("numberOfTransactionsDone", 0) > 2
  }

  /** The name of the signed-in profile of the active role, as getActiveEmail picks it. */
  fun getDisplayName(): String = when {
    activeRole.equals("Staff") -> staffProfile.name
    activeRole.equals("Manager") -> managerProfile.name
    else -> candidateProfile.name
  }

  fun getActiveId(): String? = when {
    activeRole.equals("Staff") -> staffProfile.id
    activeRole.equals("Manager") -> managerProfile.id
    else -> candidateProfile.id
  }

  fun setStaffData(associateData: StaffProfile) {
    staffProfile = associateData
  }

  /** The signed-in staff member's profile (its bank details show on the timesheet screens). */
  fun currentUser(): StaffProfile = staffProfile

  /** Whether a staff member may ask for a shift swap from a chat: the roster module is active. */
  fun isSelviLinEnabled(): Boolean = isStaffRole() && getActiveModules().contains("Roster")

  /**
   * Candidates, and any role value that does not match exactly, get an empty list. For them
   * hasNotModule and isSelviLinEnabled are therefore false.
   */
  fun getActiveModules(): List<String> = when {
    activeRole.equals("Staff") -> staffProfile.modulesActive
    activeRole.equals("Manager") -> managerProfile.modulesActive
    else -> emptyList()
  }

  /**
   * The token and its state are written through two editors. activeToken and activeTokenState read
   * them back only while activeRole is exactly "Staff".
   */
  fun setAssociateToken(token: String, tokenState: String) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("associateToken", token)
    editor.apply()
    val editor1 = prefs.edit() as SharedPreferences.Editor
    editor1.putString("associateTokenState", tokenState)
    editor1.apply()
  }

  /**
   * Appends the profile's picture id to the base URL. The manager profile uses its profilePicture
   * field, the others use profilePicUrl. For id abc, the result is the base followed by
   * download/attachments/stream?attachmentId=abc.
   */
  val activeProfilePicUrl
  get() = multiTenantBaseUrl + "download/attachments/stream?attachmentId=" + when {
    activeRole.equals("Staff") -> staffProfile.profilePicUrl
    activeRole.equals("Manager") -> managerProfile.profilePicture
    else -> candidateProfile.profilePicUrl
  }

  /**
   * Nothing in this class writes this key. An absent, empty or unparsable value gives an empty
   * list.
   */
  val chatBotQuickActions: List<String>
  get() {
    return try {
      val type = Types.newParameterizedType(List::class.java, String::class.java)
      val json = prefs.getString("chatBotQuickActions", "")
      json?.let {
        Moshi.Builder().build().adapter<List<String>>(type, emptySet(), null).fromJson(it)
      } ?: emptyList()
    } catch (e: Exception) {
      emptyList()
    }
  }

  /**
   * Each branch maps a missing state to "", so despite the type this never returns null.
   */
  val activeTokenState: String?
  get() = when {
    activeRole.equals("Staff") -> prefs.getString("associateTokenState", "") ?: ""
    activeRole.equals("Manager") -> prefs.getString("managerTokenState", "") ?: ""
    else -> prefs.getString("candidateTokenState", "") ?: ""
  }

  fun setCandidateToken(token: String, tokenState: String) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("candidateToken", token)
    editor.apply()
    val editor1 = prefs.edit() as SharedPreferences.Editor
    editor1.putString("candidateTokenState", tokenState)
    editor1.apply()
  }

  val activeToken: String?
  get() = when {
    activeRole.equals("Staff") -> prefs.getString("associateToken", "") ?: ""
    activeRole.equals("Manager") -> prefs.getString("managerToken", "") ?: ""
    else -> prefs.getString("candidateToken", "") ?: ""
  }

  fun setManagerToken(token: String, tokenState: String) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putString("managerToken", token)
    editor.apply()
    val editor1 = prefs.edit() as SharedPreferences.Editor
    editor1.putString("managerTokenState", tokenState)
    editor1.apply()
  }

  /**
   * Unset falls back to TextScale.SMALL's value. Nothing in this class writes appFontSize.
   */
  val appFontSize: Float
  get() = prefs.getFloat("appFontSize", TextScale.SMALL.value)

  fun isShowLoginPageAsCandidate(): Boolean = prefs.getBoolean("showLoginPageAsCandidate", false)

  /**
   * Unset reads "Monday", and defaultStartDate passes the name on unchanged.
   */
  fun getWeekStartingDay(): String = prefs.getString("weekStartingDay", "Monday") ?: "Monday"

  /** The weekly roster's first week: the one that holds today, from the week's starting day. */
  val defaultStartDate: java.time.LocalDate
  get() = app.exec.AppScreens.startOfWeek(java.time.LocalDate.now(), getWeekStartingDay())

  /** The site that the weekly roster shows first, none when unset. */
  val siteId: String
  get() = prefs.getString("siteId", "") ?: ""

  /**
   * Returns a time format pattern. 12-hour with seconds gives "hh:mm:ss a", and 24-hour without
   * seconds gives "HH:mm".
   */
  fun formatTime(includeSeconds: Boolean): String =
    if (isTimeDisplayAs12Hours()) {
      "hh:mm" + (if (includeSeconds) ":ss" else "") + " a"
    } else {
      "HH:mm" + (if (includeSeconds) ":ss" else "")
    }

  /**
   * clearSession also calls this, to put back the value it read before the wipe.
   */
  fun setShowLoginPageAsCandidate(showLoginPageAsCandidate: Boolean) {
    val editor = prefs.edit() as SharedPreferences.Editor
    editor.putBoolean("showLoginPageAsCandidate", showLoginPageAsCandidate)
    editor.apply()
  }


}
