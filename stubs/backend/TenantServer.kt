// Stand-in for the app's REST backend, which can't be had here: the admin API that AuthApi calls
// on its absolute URLs (log-in, sign-up, pin code, password reset) and the tenant API behind the
// other Retrofit interfaces, as one server on this machine. Accounts log in with their stored
// password and get a token, their profile and this server as their tenant; each resource is a
// collection of records in memory, added to, listed (filtered by the query values that the app
// sends and paged), read by id, changed, removed, and moved on by the action endpoints (approve,
// reject, cancel, claim, redeem, mark read, leave a chat group) and the clock (clock in, a break, clock out). Its starting data is seed.json beside this file.
// The start and the tests load [adminHostModule], which points AuthApi's admin host at it, a log-in's
// restart of Koin included, and sets tenant.url, the tenant of a session that holds none (a guest's), and
// supabase.url, which points the chat's Supabase client at it: its
// table chat_messages (PostgREST's select) answers the chat messages that the app posts. Realtime isn't served.
package backend

import app.attachment.SessionStore
import app.di.Dependencies
import app.network.interceptors.ConfigInterceptor
import com.lordazo.features.auth.data.remote.AuthApi
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.UUID
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

typealias Record = MutableMap<String, Any?>

class TenantServer(seed: File = File("stubs/backend/seed.json")) : Closeable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val lock = Any()

    /** The base URL that the session's tenant setting takes; the log-in answers it as the tenant. */
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    @Suppress("UNCHECKED_CAST")
    private val data = parse(dated(seed.readText())) as Map<String, Any?>
    private val collections: MutableMap<String, MutableList<Record>> =
        (data["collections"] as Map<*, *>).entries.associateTo(LinkedHashMap()) { (name, records) ->
            name as String to (records as List<*>).mapTo(ArrayList()) { record(it) }
        }
    private val documents = data["documents"] as Map<*, *>
    private val defaults = data["defaults"] as Map<*, *>
    private val temporaryPassword = data["temporaryPassword"] as String
    private val tenantName = data["tenantName"] as String

    /** A file's answer: its bytes under its mime type, not JSON. */
    private class Download(val mime: String, val bytes: ByteArray)

    /** An account: its role, its password, and its profile, a record of the role's collection. */
    private class Account(val role: String, var password: String?, val profile: Record)
    private val accounts = (data["accounts"] as List<*>).map { it as Map<*, *> }.mapTo(ArrayList()) {
        val account = Account(it["role"] as String, it["password"] as String, record(it["profile"]))
        collection(profiles.getValue(account.role)) += account.profile
        account
    }
    /** Tokens and refresh states handed out at log-in, to the account that they stand for. */
    private val tokens = HashMap<String, Account>()
    private val refreshStates = HashMap<String, Account>()

    init {
        server.createContext("/") { exchange ->
            val (code, answer) = try {
                synchronized(lock) { answer(exchange) }
            } catch (e: Exception) {
                400 to mapOf("message" to (e.message ?: e.toString()))
            }
            val bytes = (answer as? Download)?.bytes ?: json.toJson(tidy(answer)).toByteArray()
            exchange.responseHeaders.add("Content-Type", (answer as? Download)?.mime ?: "application/json")
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    override fun close() = server.stop(0)

    /**
     * The setting that sends AuthApi's calls, the absolute ones on the admin host too, to this
     * server: AuthApi with the app's converter and session header, on a client that rewrites
     * each request's host. It goes into the app's network module, so that it holds in the Koin that
     * a log-in starts anew with the app's modules; the start and the tests load that module.
     */
    val adminHostModule: Module
        get() = Dependencies.networkModule.also { System.setProperty("supabase.url", url.trimEnd('/')); System.setProperty("tenant.url", url) }.apply {
            single<AuthApi> {
                val client = OkHttpClient.Builder().addInterceptor(ConfigInterceptor(get<SessionStore>())).addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme("http").host("127.0.0.1")
                        .port(server.address.port).build()).build())
                }.build()
                Retrofit.Builder().baseUrl(url).client(client)
                    .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()).asLenient())
                    .build().create(AuthApi::class.java)
            }
        }

    private fun answer(exchange: HttpExchange): Pair<Int, Any?> {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8")
        }
        val text = exchange.requestBody.readBytes().decodeToString()
        val body: Record = if (text.isBlank()) LinkedHashMap() else (parse(text) as? Map<*, *>)?.let { record(it) } ?: LinkedHashMap()
        val caller = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
        return tableAnswer(method, path, query)
            ?: accountAnswer(method, path, query, body, caller)
            ?: clockAnswer(method, path, body, caller)
            ?: actionAnswer(method, path, body, caller)
            ?: chatBotAnswer(method, path, query, body, caller)
            ?: payslipAnswer(method, path, query, body, caller)
            ?: calendarAnswer(method, path, query)
            ?: recordAnswer(method, path, query, body, caller)
            ?: (404 to mapOf("message" to "Nothing at $method /$path"))
    }

    // Supabase's table chat_messages (PostgREST's select): the chatMessage records that the app posts, in the
    // table's columns, filtered by the query's eq. values and ordered by its order (column.direction.nulls).
    private fun tableAnswer(method: String, path: String, query: Map<String, String>): Pair<Int, Any?>? {
        if ("$method $path" != "GET rest/v1/chat_messages") return null
        var rows = collection("chatMessage").map { r -> mapOf(
            "id" to r["_id"], "chat_room_id" to r["chatRoomId"], "message" to r["message"], "status" to r["status"],
            "created_by_id" to (r["associateId"] ?: r["candidateId"]), "created_by_name" to (r["associateName"] ?: r["candidateName"]),
            "created_time" to r["createdTime"], "last_modified_time" to (r["lastModifiedTime"] ?: r["createdTime"]),
            "read_by" to r["readBy"], "is_event" to r["isEvent"], "access" to r["access"],
        ) }
        for ((column, value) in query) if (value.startsWith("eq.")) rows = rows.filter { it[column]?.toString() == value.removePrefix("eq.") }
        val order = query["order"]?.split('.') ?: return 200 to rows
        val (unset, set) = rows.partition { it[order[0]] == null }
        val sorted = set.sortedBy { it[order[0]].toString() }.let { if (order.getOrNull(1) == "desc") it.reversed() else it }
        return 200 to (if ("nullsfirst" in order) unset + sorted else sorted + unset)
    }

    // Accounts: the admin API's log-in, sign-up, pin code and reset, and the tenant's password,
    // token and log-out endpoints.
    private fun accountAnswer(method: String, path: String, query: Map<String, String>, body: Record, caller: Account?): Pair<Int, Any?>? =
        when ("$method $path") {
            "POST api/login/email", "POST api/login/withoutPassword" -> {
                val account = accounts.find { it.profile["email"].toString().equals(body["email"]?.toString(), ignoreCase = true) }
                if (account == null || (path.endsWith("email") && account.password != body["password"])) {
                    401 to mapOf("message" to "The e-mail or the password is wrong")
                } else {
                    200 to listOf(login(account))
                }
            }
            // A staff sign-up after the pin code posts to the client's tenant URL (this server's root).
            "POST api/signup/candidate", "POST api/signUp", "POST " -> {
                val role = if (path.endsWith("candidate")) "Candidate" else "Staff"
                if (accounts.any { it.profile["email"].toString().equals(body["email"]?.toString(), ignoreCase = true) }) {
                    400 to mapOf("message" to "An account with this e-mail exists")
                } else {
                    // A staff member of a client template with a contract has it to sign.
                    val contract = collection("clientTemplate").find { it["_id"] == body["clientTemplateId"] }?.get("contractAttachmentId")
                        ?.takeIf { role == "Staff" }?.let { mapOf("isContractSigned" to false, "contractAttachmentId" to it) }.orEmpty()
                    val profile = add(profiles.getValue(role), body + mapOf("isFirstLogin" to true) + contract, null)
                    accounts += Account(role, temporaryPassword, profile)
                    200 to profile
                }
            }
            "GET api/clientTemplate/pinCode/validate" ->
                collection("clientTemplate").find { it["pinCode"] == query["pinCode"] }
                    ?.let { 200 to it + mapOf("clientTemplateId" to it["_id"], "tenantUrl" to url.trimEnd('/')) }
                    ?: (404 to mapOf("message" to "The pin code is not valid"))
            "GET api/reset/email" ->
                if (accounts.any { it.profile["email"].toString().equals(query["email"], ignoreCase = true) }) 200 to emptyMap<String, Any>()
                else 404 to mapOf("message" to "No account has this e-mail")
            "POST login/refreshtoken" ->
                refreshStates.remove(body["refreshTokenState"])?.let { account ->
                    val (token, state) = issue(account)
                    200 to mapOf("refreshToken" to token, "refreshTokenState" to state)
                } ?: (401 to mapOf("message" to "The session has expired"))
            // A kept file (download/attachments: its name, mime and Base64 content), as it is.
            "GET download/attachments/stream" ->
                collection("download/attachments").find { it["_id"] == query["attachmentId"] }
                    ?.let { 200 to Download(it["mime"].toString(), java.util.Base64.getMimeDecoder().decode(it["file"].toString())) }
                    ?: (404 to mapOf("message" to "No such file"))
            // The signed employment contract: kept, and the caller's profile marked signed.
            "POST candidateEmploymentContract/signContract" -> caller?.let {
                it.profile["isContractSigned"] = true
                200 to add("candidateEmploymentContract", body, caller)
            } ?: (401 to mapOf("message" to "Log in first"))
            "POST logout" -> {
                tokens.values.removeIf { it === caller }
                200 to emptyMap<String, Any>()
            }
            "PUT user/changePassword/associate", "PUT user/changePassword/clientManager", "PUT user/changePassword/candidate" -> {
                val account = caller ?: accounts.find { it.profile["_id"] in listOf(body["associateId"], body["clientManagerId"]) }
                when {
                    account == null -> 401 to mapOf("message" to "Log in first")
                    body["oldPassword"] != null && body["oldPassword"] != account.password ->
                        400 to mapOf("message" to "The current password is wrong")
                    else -> {
                        account.password = (body["newPassword"] ?: body["password"])?.toString()
                        account.profile["isFirstLogin"] = false
                        200 to mapOf("message" to "Your password is changed")
                    }
                }
            }
            else -> null
        }

    // A manager's roster calendar, a day's or a month's: the confirmed shifts that the stand-in holds (the weekly roster's,
    // each with its assignment's associate), a record a day; a month's leaves out the dropped ones.
    private fun calendarAnswer(method: String, path: String, query: Map<String, String>): Pair<Int, Any?>? {
        if (method != "GET" || !path.startsWith("rostering/calendar/clientManager")) return null
        val shifts = collection("rostering/confirmedShifts/clientManager").flatMap { assignment ->
            (assignment["confirmedShifts"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().map { mapOf("associateName" to assignment["associateName"]) + it }
        }.filter { !path.endsWith("nonDroppedShifts") || it["status"] != "Dropped" }
        val days = shifts.groupBy { day(it["date"].toString()) }.mapNotNull { (date, list) ->
            date?.let { mapOf("date" to "$it", "hasNonDropppedShiftToday" to list.any { shift -> shift["status"] != "Dropped" }, "confirmedShifts" to list) }
        }
        return 200 to days.filter { within(record(it), query) }.sortedBy { it["date"].toString() }
    }

    private fun issue(account: Account): Pair<String, String> {
        val token = UUID.randomUUID().toString()
        val state = UUID.randomUUID().toString()
        tokens[token] = account
        refreshStates[state] = account
        return token to state
    }

    /** The log-in answer: the role's token, refresh state and profile, and this server as the tenant. */
    private fun login(account: Account): Map<String, Any?> {
        val (token, state) = issue(account)
        val prefix = mapOf("Staff" to "associate", "Manager" to "clientManager", "Candidate" to "candidate").getValue(account.role)
        return mapOf(
            "${prefix}AuthToken" to token, "${prefix}RefreshTokenState" to state, "${prefix}Data" to account.profile,
            "tenantInfo" to mapOf("tenantUrl" to url.trimEnd('/'), "tenantName" to tenantName), "mobileAppAccess" to true,
        )
    }

    // Clocking: the clock button's next action on each of the caller's jobs (timesheet/clockinoutbutton's records), from
    // the job's open timesheet (clocked in by the clock, not yet out), and the clock records that the app posts to
    // timesheets: a clock-in opens a timesheet, the other clock actions (a break's start or end, the clock-out) go on the
    // job's open one; each time that the app leaves to the server (its ...FromBackend flag) is now.
    private fun clockAnswer(method: String, path: String, body: Record, caller: Account?): Pair<Int, Any?>? {
        if ("$method $path" == "GET timesheet/clockinoutbutton") {
            return 200 to collection(path).filter { mine(it, caller) }.map { job ->
                val open = openTimesheet(job["_id"], caller)
                val breakStarted = open?.get("breakClockInTime") != null
                val onBreak = breakStarted && open?.get("breakClockOutTime") == null
                job + mapOf(
                    "canClockIn" to (open == null),
                    "canClockOut" to mapOf("active" to (open != null && !onBreak), "openTimesheetId" to open?.get("_id")),
                    "canBreakClockIn" to mapOf("active" to (open != null && !breakStarted)),
                    "canBreakClockOut" to mapOf("active" to onBreak),
                )
            }
        }
        if ("$method $path" != "POST timesheets") return null
        val details = (body["timesheets"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
        if (details.none { detail -> detail.any { (key, value) -> key.endsWith("FromBackend") && value == true } }) return null
        val now = now()
        return 200 to details.map { detail ->
            val times = detail.filter { (key, value) -> key.endsWith("FromBackend") && value == true }.keys.associate { it.removeSuffix("FromBackend") to now }
            val open = openTimesheet(detail["assignmentId"], caller)
            when {
                "clockInTime" in times ->
                    if (open != null) return 400 to mapOf("message" to "You are clocked in already")
                    else add("timesheet", body.filterValues { it !is List<*> } + detail + times, caller)
                open == null -> return 400 to mapOf("message" to "You are not clocked in")
                else -> open.apply { putAll(detail.filterValues { it != null }); putAll(times); clocked(this) }
            }
        }
    }

    /** The caller's timesheet of the job that the clock opened (a clock-in's position) and that isn't clocked out. */
    private fun openTimesheet(assignmentId: Any?, caller: Account?): Record? = collection("timesheet").find {
        mine(it, caller) && it["assignmentId"] == assignmentId && it["clockInLat"] != null && it["clockOutTime"] == null
    }

    // Actions: the endpoints that move records on (a status, a flag, a count).
    private fun actionAnswer(method: String, path: String, body: Record, caller: Account?): Pair<Int, Any?>? {
        fun change(name: String, list: Boolean = false, what: (Record) -> Unit): Pair<Int, Any?> {
            val records = targets(name, body).onEach(what)
            return if (records.isEmpty()) 404 to mapOf("message" to "No such record") else 200 to (if (list) records else records.first())
        }
        val decided = when (body["action"]?.toString()?.lowercase()) {
            "approve" -> "Approved"
            "reject" -> "Rejected"
            else -> body["status"]
        }
        return when ("$method $path") {
            "POST leave/approve", "POST claim/approve", "POST form/approve", "POST appraisal/approval" ->
                change(path.substringBefore('/')) { it["status"] = decided; body["rejectionRemarks"]?.let { remarks -> it["rejectionRemarks"] = remarks } }
            // A rerouted form or timesheet waits on the picked manager.
            "POST form/reRoute", "POST timesheet/reRoute" -> change(path.substringBefore('/')) { it["nextApprovers"] = listOf(body["clientManagerId"]); it["reRouteReason"] = body["reRouteReason"] }
            // A staff member's 360 review, sent with its answers and picked colleagues: a draft (status Draft) keeps its answers and
            // stays pending the staff member, who opens it again to submit it; a submit waits on the manager.
            "POST appraisal/associate", "PUT appraisal/associate" -> change("appraisal", list = true) {
                val status = if (body["status"] == null) "Pending Manager" else it["status"]
                it.putAll(body)
                it["status"] = status
            }
            "POST timesheets/approve", "POST fendaZa/approve" ->
                change(alias(path.substringBefore('/')), list = true) { it["status"] = decided; body["rejectionRemarks"]?.let { remarks -> it["rejectionRemarks"] = remarks } }
            "POST leave/checkValidLeaveDuration" -> 200 to mapOf("durationInDays" to leaveDays(body).toString())
            "PUT leave/cancel/associate" ->
                change("leave") { it["status"] = if (it["status"] == "Approved") "Pending Cancellation" else "Canceled" }
            "PUT notification/all" -> 200 to collection("notification").filter { mine(it, caller) }.onEach { it["status"] = "Read" }
            "POST claimVoucher" -> change("voucher") { it["isOwned"] = true }
            "POST voucherByPinCode" -> change("voucher") { it["status"] = "Redeemed" }
            "POST voucherByPromoCode" ->
                collection("voucher").find { it["code"] == body["promoCode"] }?.let { it["isOwned"] = true; 200 to it }
                    ?: (404 to mapOf("message" to "The promo code is not valid"))
            // A staff member reads an announcement (its status) or acknowledges it, at this time.
            "PUT announcement/associate" -> change("announcement") { record ->
                body["status"]?.let { record["status"] = it }
                if (body["userAcknowledgement"] == true) {
                    record["userAcknowledgement"] = true
                    record["userAcknowledgementTime"] = now()
                }
            }
            "PUT jobPostings/save" -> change("jobPostings") { it["isSaved"] = it["isSaved"] != true }
            // Leaving a group: the caller is no longer one of its members or admins; the room comes back as it now stands.
            "PUT chatGroup/leave" -> change("chatRoom") { room ->
                val id = caller?.profile?.get("_id")
                room["members"] = (room["members"] as? List<*>).orEmpty().filter { (it as? Map<*, *>)?.get("associateId") != id }
                room["groupAdmins"] = (room["groupAdmins"] as? List<*>).orEmpty().filter { it != id }
            }
            // A direct room opened with contacts (associateIds, comma-separated): its members are the caller and those contacts.
            "POST chatRoom" -> if (body["members"] != null) null else 200 to add("chatRoom", body + mapOf("members" to
                (listOf(caller?.profile?.get("_id")) + body["associateIds"].toString().split(',')).map { id ->
                    mapOf("associateId" to id, "associateName" to collection("contacts").find { it["_id"] == id }?.get("name"))
                }), caller)
            // A claim type's configuration (its sub types' within it): the client's, else any client's.
            "POST configuration/claim/claimType" -> {
                val matches = collection("configuration/claim").filter { it["claimType"].toString().equals(body["claimType"]?.toString(), true) }
                200 to mapOf("claimConfiguration" to (matches.find { it["clientId"] == body["clientId"] } ?: matches.firstOrNull()))
            }
            // A receipt's final amount: its amount less the staff member's co-payment (a percentage or an amount, up to its cap).
            "POST claim/calculateFinalReceiptAmount" -> {
                val amount = body["receiptAmount"]?.toString()?.replace(",", "")?.toDoubleOrNull() ?: 0.0
                val value = (body["coPaymentValue"] as? Number)?.toDouble() ?: 0.0
                val unit = body["coPaymentUnit"]?.toString().orEmpty()
                val share = if (unit == "%" || unit.contains("percent", true)) amount * value / 100 else value
                val copayment = minOf(share, (body["coPaymentCap"] as? Number)?.toDouble()?.takeIf { it > 0 } ?: share, amount)
                200 to mapOf("finalReceiptAmount" to amount - copayment, "gstAmount" to 0.0, "copaymentAmount" to copayment)
            }
            // The roster's availability requests on the dates asked for (dd/MMM/yyyy, comma-separated): each request
            // over its days (startDate to endDate) answers one a date asked for, that date's, its slots' times on that day.
            "POST availabilityRequest/associate" -> 200 to body["dates"]?.toString().orEmpty().split(',').map { it.trim() }.flatMap { asked ->
                val date = day(asked)
                collection("availabilityRequest").filter { mine(it, caller) && span(it)?.let { (from, to) -> date != null && date in from..to } == true }.map { request ->
                    request + mapOf("date" to asked, "slots" to (request["slots"] as List<*>).map { slot ->
                        record(slot).apply { for (time in listOf("startTime", "endTime")) this[time] = "$date${this[time].toString().drop(10)}" } })
                }
            }
            // A staff member's availability: a record a date of each entry, its ids with that date's ranking, in
            // place of an earlier answer for the same date.
            "POST rostering/shiftAvailability" -> {
                val entries = (body["shiftAvailabilities"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>()
                200 to entries.flatMap { entry ->
                    (entry["shiftRankings"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().map { ranking ->
                        collection("rostering/shiftAvailability").removeAll {
                            mine(it, caller) && it["assignmentId"] == entry["assignmentId"] && it["date"] == ranking["date"]
                        }
                        add("rostering/shiftAvailability", entry.filterKeys { it != "shiftRankings" } + ranking, caller)
                    }
                }
            }
            // The colleagues that a shift can be gifted to, and the gift request, kept pending, answered with its shift.
            "POST giftShift/getAssignment" -> 200 to collection("giftShiftPeer").filter { it["_id"] != caller?.profile?.get("_id") }
            "POST giftShift/submitGiftShiftRequest" -> {
                val shift = collection("rostering/calendar/associate").filter { mine(it, caller) }
                    .flatMap { (it["confirmedShifts"] as? List<*>).orEmpty() }.filterIsInstance<Map<String, Any?>>()
                    .find { body["confirmedShiftId"] != null && body["confirmedShiftId"] in listOf(it["_id"], it["confirmedShiftId"]) }
                if (shift == null) 404 to mapOf("message" to "No such shift")
                else { add("giftShift", body + mapOf("status" to "Pending"), caller); 200 to shift }
            }
            // A manager's new staff member: an associate, listed among the manager's associates (with the assignments it came with).
            "POST associate" -> {
                val associate = add("associate", body, caller)
                add("assignment/associates", mapOf("associateId" to associate["_id"], "associateName" to associate["name"], "email" to associate["email"],
                    "assignments" to (body["assignments"] as? List<*>).orEmpty()), caller)
                200 to associate
            }
            // A month's instant pay report, the file that the app saves as a PDF: the caller's wallet transactions of that month.
            "POST ewallet/querybalance" -> {
                val month = body["month"].toString().removeSuffix(".0"); val year = body["year"].toString().removeSuffix(".0")
                val lines = collection("ewallet/transaction").filter { mine(it, caller) && within(it, mapOf("month" to month, "year" to year)) }
                    .map { "${it["transactionTime"]} ${it["transactionType"]}: ${(it["paymentDetails"] as? Map<*, *>)?.let { p -> "${p["currency"]} ${p["amountPaid"]}" }}" }
                200 to Download("application/pdf", java.util.Base64.getDecoder().decode(pdf(listOf("Pay report $month/$year") + lines)))
            }
            // A staff member's remarks on one of their confirmed shifts, which comes back with them.
            "PUT rostering/updateShiftRemarks" -> collection("rostering/calendar/associate").filter { mine(it, caller) }
                .flatMap { (it["confirmedShifts"] as? List<*>).orEmpty() }.filterIsInstance<MutableMap<String, Any?>>()
                .find { body["confirmedShiftId"] != null && body["confirmedShiftId"] in listOf(it["_id"], it["confirmedShiftId"]) }
                ?.let { it["shiftRemarks"] = body["shiftRemarks"]; 200 to it } ?: (404 to mapOf("message" to "No such shift"))
            // A manager drops a staff member's confirmed shift of the weekly roster: it stays, as Dropped, and comes back.
            "POST rostering/dropShift/manager" -> {
                val shift = collection("rostering/confirmedShifts/clientManager").flatMap { (it["confirmedShifts"] as? List<*>).orEmpty() }
                    .filterIsInstance<MutableMap<String, Any?>>()
                    .find { body["confirmedShiftId"] != null && body["confirmedShiftId"] in listOf(it["_id"], it["confirmedShiftId"]) }
                if (shift == null || shift["status"] == "Dropped") 404 to mapOf("message" to "No such shift")
                else { shift["status"] = "Dropped"; shift["reasonForDroppingShift"] = body["reasonForDroppingShift"]; 200 to shift }
            }
            // A manager assigns a shift pattern's day to an assignment's date: a confirmed shift there, unless one stands on that day.
            "POST rostering/assignShift/manager" -> {
                val errors = ArrayList<Map<String, Any?>>()
                val assigned = (body["assignShiftData"] as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().mapNotNull { entry ->
                    val assignment = collection("rostering/confirmedShifts/clientManager").find { it["assignmentId"] == entry["assignmentId"] }
                    val date = entry["date"]?.toString()?.let(::day)
                    @Suppress("UNCHECKED_CAST")
                    val shifts = assignment?.getOrPut("confirmedShifts") { ArrayList<Any?>() } as MutableList<Any?>?
                    val pattern = collection("shiftPattern").find { it["_id"] == entry["shiftPatternId"] }
                    val shiftDay = (pattern?.get("shiftDays") as? List<*>).orEmpty().filterIsInstance<Map<*, *>>().find { it["_id"] == entry["shiftDayId"] }
                    when {
                        shifts == null || date == null -> { errors += mapOf("error" to "No such assignment"); null }
                        shifts.filterIsInstance<Map<*, *>>().any { it["status"] != "Dropped" && it["date"]?.toString()?.let(::day) == date } ->
                            { errors += mapOf("error" to "A shift stands on this day"); null }
                        else -> record(mapOf("_id" to UUID.randomUUID().toString().take(8), "assignmentId" to entry["assignmentId"],
                            "associateId" to shifts.filterIsInstance<Map<*, *>>().firstOrNull()?.get("associateId"),
                            "shiftPatternName" to (pattern?.get("name") ?: if (entry["isRestDays"] == true) "Rest day" else "Off day"),
                            "shiftTime" to (entry["shiftTime"] ?: shiftDay?.let { "${it["startTime"]} - ${it["endTime"]}" }),
                            "jobSiteName" to pattern?.get("jobSiteName"), "jobSiteAddress" to pattern?.get("jobSiteAddress"), "roleName" to pattern?.get("roleName"),
                            "date" to date.atTime(9, 0).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT), "status" to "Confirmed",
                            "accessDropShifts" to true)).also { it["confirmedShiftId"] = it["_id"]; shifts += it }
                    }
                }
                200 to mapOf("assignedShifts" to assigned, "errors" to errors)
            }
            "PUT jobPostings/views", "PUT homepageCarousell/views", "PUT homepageCarousell/clicks", "PUT categorySpotlight/views",
            "PUT categorySpotlight/clicks" -> change(path.substringBefore('/')) {
                val count = "total" + path.substringAfter('/').replaceFirstChar { c -> c.uppercase() }
                it[count] = ((it[count] as? Number)?.toLong() ?: 0L) + 1
            }
            else -> null
        }
    }

    // The chat bot: its rooms (chatBotRoom) and their messages (chatBotMessage), the caller's own. A question is
    // answered from the caller's records: for each resource that it names (its topic, as "Leave" or "Claims"), how
    // many the caller has and the newest one's status; else which resources it can speak of. Those resources, the
    // ones the caller has records in, are its quick actions, by their topics' names.
    private fun chatBotAnswer(method: String, path: String, query: Map<String, String>, body: Record, caller: Account?): Pair<Int, Any?>? {
        if (!path.startsWith("chatBot/")) return null
        val rooms = collection("chatBotRoom").filter { mine(it, caller) }
        val room = rooms.find { it["roomSessionId"] == (query["roomSessionId"] ?: body["roomSessionId"]) }
        val topics = chatBotTopics.filterKeys { collection(it).any { r -> mine(r, caller) } }
        return when ("$method $path") {
            "GET chatBot/rooms" -> 200 to rooms
            "GET chatBot/quickActions" -> 200 to topics.values.toList()
            "POST chatBot/room" -> 200 to add("chatBotRoom", mapOf("roomSessionId" to UUID.randomUUID().toString(), "roomName" to "Chat ${rooms.size + 1}"), caller)
            "GET chatBot/deleteRoom" -> if (room == null) 404 to mapOf("message" to "No such room") else {
                collection("chatBotRoom").remove(room); collection("chatBotMessage").removeAll { it["roomSessionId"] == room["roomSessionId"] }; 200 to room
            }
            "GET chatBot/messages" -> 200 to collection("chatBotMessage").filter { mine(it, caller) && it["roomSessionId"] == query["roomSessionId"] }.reversed()
            "GET chatBot/readStatus" -> {
                collection("chatBotMessage").filter { it["roomSessionId"] == query["roomSessionId"] }.forEach { it["isRead"] = true }
                200 to mapOf("message" to "Read")
            }
            "GET chatBot/unreadNotifications" -> 200 to mapOf("totalUnread" to collection("chatBotMessage").count { mine(it, caller) && it["isRead"] != true })
            "POST chatBot/message" -> {
                val question = body["query"]?.toString().orEmpty()
                val named = topics.filterValues { question.contains(it.removeSuffix("s"), ignoreCase = true) }
                val text = if (named.isEmpty()) "I can tell you about your ${topics.values.joinToString(", ").lowercase()}." else named.entries.joinToString(" ") { (topic, label) ->
                    val records = newest(collection(topic).filter { mine(it, caller) }, caller)
                    "You have ${records.size} ${label.lowercase()}" + (records.firstOrNull()?.get("status")?.let { ", the newest $it." } ?: ".")
                }
                val sent = add("chatBotMessage", mapOf("roomSessionId" to body["roomSessionId"], "message" to question, "sender" to (caller?.profile?.get("name") ?: "You"),
                    "timestamp" to now(), "quickActions" to emptyList<Any>(), "isRead" to true), caller)
                val reply = add("chatBotMessage", mapOf("roomSessionId" to body["roomSessionId"], "message" to text, "sender" to "Ollie",
                    "timestamp" to now(), "quickActions" to (topics - named.keys).values.take(3).map { mapOf("label" to it, "icon" to "") }), caller)
                200 to listOf(sent, reply)
            }
            else -> null
        }
    }

    // Payslips and payroll forms as files: a PDF of the record (its base64), one kept under a password (any but "no
    // password") opened with the caller's log-in password, or sent to the caller's e-mail.
    private fun payslipAnswer(method: String, path: String, query: Map<String, String>, body: Record, caller: Account?): Pair<Int, Any?>? {
        val country = path.split('/').getOrNull(1) ?: return null
        fun records(name: String, ids: Any?): List<Record> =
            collection(name).filter { mine(it, caller) && it["_id"] in (ids as? List<*>).orEmpty() + query["payslipId"] }
        fun file(record: Record): Map<String, Any?>? {
            val kept = !"no password".equals(record["payslipPassword"]?.toString() ?: "no password", true)
            if (kept && caller?.password != (query["password"] ?: body["password"])) return null
            val title = listOfNotNull(record["formName"] ?: "Payslip", record["month"], record["year"]).joinToString(" ")
            return mapOf("fileName" to title, "base64" to pdf(listOf(title, "${record["clientName"]}", "Payment date: ${record["paymentDate"]}")))
        }
        return when ("$method $path") {
            "GET payslip/$country/download", "POST payslip/$country/downloadMultiple" -> {
                val files = records("payslip", body["payslipFormIds"]).map { file(it) ?: return 400 to mapOf("message" to "The password is wrong") }
                if (files.isEmpty()) 404 to mapOf("message" to "No such payslip") else 200 to (if (method == "GET") files.first() else files)
            }
            "POST payroll/$country/form/download" -> 200 to records("payroll/$country/form", body["payrollFormIds"]).map { file(it)?.get("base64") }
            "POST payslip/$country/sendPayslip", "POST payroll/$country/form/email" -> {
                val sent = records(if (path.startsWith("payslip")) "payslip" else "payroll/$country/form", body["payslipFormIds"] ?: body["payrollFormIds"])
                val message = "Sent to ${caller?.profile?.get("email")}"
                when {
                    sent.isEmpty() -> 404 to mapOf("message" to "Nothing to send")
                    path.startsWith("payslip") -> 200 to mapOf("message" to message)
                    else -> 200 to sent.map { mapOf("data" to listOf(message)) }
                }
            }
            else -> null
        }
    }

    /** A one-page PDF of the lines, as base64. */
    private fun pdf(lines: List<String>): String {
        val text = lines.withIndex().joinToString("\n") { (i, line) ->
            "BT /F1 14 Tf 50 ${780 - 24 * i} Td (${line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")}) Tj ET"
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>", "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, it -> out.length.also { _ -> out.append("${i + 1} 0 obj\n$it\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format(Locale.ROOT, "%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return java.util.Base64.getEncoder().encodeToString(out.toString().toByteArray(Charsets.ISO_8859_1))
    }

    // Records: a collection per resource path.
    private fun recordAnswer(method: String, path: String, query: Map<String, String>, body: Record, caller: Account?): Pair<Int, Any?>? {
        // The forms that a new form is made from (form without a filter) are the form masters.
        val name = if (method == "GET" && path == "form" && query["clientManagerQueryType"] == "") "form/master" else alias(path)
        if (method == "GET") {
            documents[path]?.let { document ->
                // The wallet's balance comes with its latest transactions.
                if (path == "ewallet/balance") {
                    return 200 to (document as Map<*, *>) + mapOf("transactions" to newest(collection("ewallet/transaction"), caller).take(3))
                }
                return 200 to document
            }
            if (path.endsWith("/approvalDetails") || path.endsWith("/approvalDetailsCancellation")) {
                val field = if (path.endsWith("Cancellation")) "cancellationApprovalDetails" else "approvalDetails"
                return targets(alias(path.substringBefore('/')), LinkedHashMap(query)).firstOrNull()?.let { 200 to (it[field] ?: emptyList<Any>()) }
            }
            grouped[path]?.let { (source, key, field) ->
                return 200 to page(select(source, query, caller).groupBy { it[key] }.map { (value, records) ->
                    records.first().filterKeys { it in setOf(key, "associateName", "role", "dates") } +
                        (if (key == "associateId") summary(records) else emptyMap()) + mapOf(field to records)
                }, query)
            }
            if (name !in collections) return null
            // One record, by the id that the query names (leaveId, jobPostingId, id...).
            // The query may name it after the whole path, too (form/master's formMasterId).
            val whole = path.split('/').joinToString("") { it.replaceFirstChar(Char::uppercase) }.replaceFirstChar(Char::lowercase) + "Id"
            val id = query.entries.firstOrNull { (key, _) -> key == "id" || key == whole || path.split('/').any { key == it.removeSuffix("s") + "Id" } }
            if (id != null) {
                val record = collection(name).find { it["_id"] == id.value || it["id"] == id.value }
                    ?: return 404 to mapOf("message" to "No such record")
                // A submitted form comes with its form master's fields, which its answers fill.
                if (name == "form") collection("form/master").find { it["_id"] == record["formMasterId"] }
                    ?.let { master -> return 200 to master.filterKeys { it in setOf("fields", "approvalDisplay", "rbacTypes") } + record }
                return 200 to (if ("GET $path" in listAnswers) listOf(record) else joined(name, record, caller))
            }
            // The caller's own profile; a staff member's or a candidate's needs a log-in.
            if (caller != null && path == profiles[caller.role] && query.isEmpty()) return 200 to caller.profile
            // A manager's peers: the client's other managers.
            if (path == "clientmanager/byManager") return 200 to collection(name).filter { it["_id"] != caller?.profile?.get("_id") }
            if (name in setOf("associate", "candidate") && query.isEmpty()) return 401 to mapOf("message" to "Log in first")
            // The appraisal's colleague picker (popUp) lists the client's assignments, the caller's colleagues' among them.
            // The weekly roster's confirmed shifts: a dropped one is no longer among them.
            val records = page(select(name, query, caller.takeIf { query["popUp"] != "true" }), query).map { joined(name, it, caller) }.map { record -> if (name != "rostering/confirmedShifts/clientManager") record
                else record + ("confirmedShifts" to (record["confirmedShifts"] as? List<*>).orEmpty().filter { (it as? Map<*, *>)?.get("status") != "Dropped" }) }
            // A rate is one record, of the currency asked for.
            if (path in singleAnswers) return records.firstOrNull()?.let { 200 to it } ?: (404 to mapOf("message" to "No such record"))
            val envelope = envelopes[if (name == "payslip") name else path] ?: if (query["popUp"] == "true") "assignmentList" else null
            return 200 to (envelope?.let { mapOf(it to records) } ?: records)
        }
        if (name !in collections) return null
        return when (method) {
            "POST" -> {
                // A body that carries its records in a list (timesheets, claims) adds each, with the body's other values.
                val items = body.values.filterIsInstance<List<*>>().firstOrNull { it.isNotEmpty() && it.all { item -> item is Map<*, *> } }
                    ?.takeIf { "POST $path" in listAnswers }
                val created = items?.map { add(name, body.filterValues { it !is List<*> } + record(it), caller) } ?: listOf(add(name, body, caller))
                200 to (if ("POST $path" in listAnswers) created else joined(name, created.first()))
            }
            "PUT" -> {
                // New files (attachmentsDatas) are kept, as download/attachments serves them, and become the record's attachments, each in place of one of its name.
                val files = (body.remove("attachmentsDatas") as? List<*>).orEmpty().filterIsInstance<Map<String, Any?>>().map { file ->
                    val kept = add("download/attachments", file, caller)
                    mapOf("_id" to kept["_id"], "attachmentName" to file["name"], "attachmentUrl" to "${url}download/attachments/stream?attachmentId=${kept["_id"]}")
                }
                // A profile change that names no record is the caller's own (the onboarding's new password sends a staff one for each role).
                val records = targets(name, body).ifEmpty { listOfNotNull(caller?.profile?.takeIf { name in profiles.values }) }
                records.forEach { it.putAll(body); if ("receiptDate" in body || "finalReceiptAmount" in body) zoned(name, it); if (name == "timesheet") worked(it) }
                if (files.isNotEmpty()) records.forEach { record -> record["attachments"] = (record["attachments"] as? List<*>).orEmpty()
                    .filter { old -> files.none { it["attachmentName"] == (old as? Map<*, *>)?.get("attachmentName") } } + files }
                if (records.isEmpty()) 404 to mapOf("message" to "No such record") else 200 to (if ("PUT $path" in listAnswers) records else records.first())
            }
            "DELETE" -> {
                val records = targets(name, body)
                collection(name).removeAll(records)
                if (records.isEmpty()) 404 to mapOf("message" to "No such record") else 200 to records.first()
            }
            else -> null
        }
    }

    /** A record as the backend answers it: a job application with its posting's details and its form's messages; a job says whether the caller applied for it. */
    private fun joined(name: String, record: Record, caller: Account? = null): Record {
        if (name == "jobPostings") return record(record + ("isApplied" to collection("jobApplication").any { caller != null && it["jobPostingId"] == record["_id"] && mine(it, caller) }))
        if (name != "jobApplication") return record
        val posting = collection("jobPostings").find { it["_id"] == record["jobPostingId"] }.orEmpty()
        val form = collection("applicationManagement").find { it["_id"] == posting["interviewQuestionTemplate"] }.orEmpty()
        return record(posting.filterKeys { it !in setOf("_id", "status") } + form.filterKeys { it.endsWith("Message") } + record)
    }

    /** A new record: the body with a new id, the caller as its owner, and the collection's defaults. */
    private fun add(name: String, body: Map<String, Any?>, caller: Account?): Record {
        val record = record((defaults[name] as? Map<*, *>).orEmpty())
        record += body
        record["_id"] = UUID.randomUUID().toString().take(8)
        record["createdTime"] = now()
        // A date that the app shows as it comes is kept in the shape that its screen shows.
        shownDates[name]?.let { (field, pattern) -> record[field] = LocalDate.now().format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)) }
        zoned(name, record)
        if (name in setOf("leave", "claim") && record["isDraft"] != true) record["submittedTime"] = record["createdTime"]
        // A timesheet names itself by its timesheetId too, as the timesheet form reads it.
        if (name == "timesheet") record["timesheetId"] = record["_id"]
        // A record of a job carries the job's client and role.
        collection("assignment").find { it["_id"] == record["assignmentId"] }?.let { job ->
            record.putIfAbsent("clientName", job["clientName"])
            record.putIfAbsent(if (name == "timesheet") "role" else "associateJobOrderName", job["jobOrderName"])
        }
        if (caller != null && caller.role != "Manager") {
            val owner = if (caller.role == "Staff") "associate" else "candidate"
            record.putIfAbsent("${owner}Id", caller.profile["_id"])
            record.putIfAbsent("${owner}Name", caller.profile["name"])
        }
        // A form takes its form master's title and its sender's name.
        if (name == "form") collection("form/master").find { it["_id"] == record["formMasterId"] }?.let { record.putIfAbsent("title", it["title"]) }
        if (name == "form") caller?.profile?.let { record.putIfAbsent("userName", it["name"]) }
        // A form waits on the approvers of its first level.
        if (name == "form" && record["nextApprovers"] == null) record["nextApprovers"] = ((record["multiLevelApprovers"] as? Map<*, *>)?.values?.firstOrNull() as? Map<*, *>)
            ?.get("approvers").let { it as? List<*> }.orEmpty().mapNotNull { (it as? Map<*, *>)?.get("_id") }
        // A leave counts its days, less half a day for an afternoon start or a morning end.
        if (name == "leave" && record["durationInDays"] == null) record["durationInDays"] = leaveDays(record)
        // Claims are listed newest first, as the seed lists them.
        if (name == "claim") collection(name).add(0, record) else collection(name) += record
        return record
    }

    /** A clock record's break times as the backend rounds them, their length as its break hours, and then its clock times and hours as an edit's. */
    private fun clocked(record: Record) {
        val pause = listOf("", "2", "3").sumOf { n ->
            val (start, end) = listOf("breakClockInTime$n", "breakClockOutTime$n").map { key -> (record[key] as? String)?.also { record[key.replace("Time", "Rounded")] = it } }
            if (start == null || end == null) 0L else java.time.Duration.between(java.time.OffsetDateTime.parse(start), java.time.OffsetDateTime.parse(end)).toMinutes()
        }
        record["breakHours"] = mapOf("hours" to pause / 60, "minutes" to pause % 60)
        worked(record)
    }

    /** A timesheet's changed clock times as the backend rounds them (to the minute they hold), and the hours worked between them less its break. */
    private fun worked(record: Record) {
        val (start, end) = listOf("clockInTime", "clockOutTime").map { runCatching { java.time.OffsetDateTime.parse(record[it] as String) }.getOrNull() ?: return }
        record["clockInTimeRounded"] = record["clockInTime"]
        record["clockOutTimeRounded"] = record["clockOutTime"]
        val pause = (record["breakHours"] as? Map<*, *>).orEmpty().let { ((it["hours"] as? Number)?.toLong() ?: 0) * 60 + ((it["minutes"] as? Number)?.toLong() ?: 0) }
        val minutes = java.time.Duration.between(start, end).toMinutes() - pause
        record["totalWorkHours"] = mapOf("hours" to minutes / 60, "minutes" to minutes % 60)
    }

    /**
     * A claim keeps its receipt's local time under a zero offset and its zone apart (timezone), as the claim model joins them,
     * and its final amount as a number.
     */
    private fun zoned(name: String, record: Record) {
        if (name != "claim") return
        record["finalReceiptAmount"]?.let { record["finalReceiptAmount"] = it.toString().toDoubleOrNull() }
        val date = (record["receiptDate"] as? String)?.let { runCatching { java.time.OffsetDateTime.parse(it) }.getOrNull() } ?: return
        record["receiptDate"] = date.toLocalDateTime().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")) + "+00:00"
        record["timezone"] = date.offset.toString().replace("Z", "+00:00").replace(":", "")
    }

    /** A leave's days: its span, less half a day for an afternoon start or a morning end. */
    private fun leaveDays(record: Record): Double {
        val (start, end) = span(record) ?: (LocalDate.now() to LocalDate.now())
        return java.time.temporal.ChronoUnit.DAYS.between(start, end) + 1.0 -
            (if (record["startAmPm"] == "Pm") 0.5 else 0.0) - (if (record["endAmPm"] == "Am") 0.5 else 0.0)
    }

    /** The records of a collection whose id is one of the body's values. */
    private fun targets(name: String, body: Map<String, Any?>): List<Record> {
        val ids = body.values.flatMap { if (it is List<*>) it else listOf(it) }.filterIsInstance<String>().toSet()
        return collection(name).filter { it["_id"] in ids || it["id"] in ids }
    }

    /** A record for one user (a notification) is theirs; a staff member or a candidate reads their own records (a chat room, one of whose members they are), a manager all. */
    private fun mine(record: Record, caller: Account?): Boolean = if (record["userId"] != null && caller != null) record["userId"] == caller.profile["_id"] else when (caller?.role) {
        "Staff" -> record["associateId"]?.let { it == caller.profile["_id"] }
            ?: (record["members"] as? List<*>)?.any { (it as? Map<*, *>)?.get("associateId") == caller.profile["_id"] } ?: true
        "Candidate" -> record["candidateId"]?.let { it == caller.profile["_id"] } ?: true
        else -> true
    }

    /** The caller's records that match the query: its fields, its dates, its status and search text, sorted. */
    private fun select(name: String, query: Map<String, String>, caller: Account?): List<Record> {
        val values = query.filterKeys { it != "queryString" } + query["queryString"].orEmpty().split(';')
            .filter { ':' in it }.associate { it.substringBefore(':') to it.substringAfter(':') }
        var records = collection(name).filter { mine(it, caller) }
        for ((key, value) in values) {
            if (value.isEmpty() || key in unfiltered) continue
            records = when (key) {
                // A form's approval lists hold the forms that wait on the caller (form/submission, the caller's own).
                "clientManagerQueryType" -> (if (name != "form" || caller == null) records
                    else records.filter { caller.profile["_id"] in (it["nextApprovers"] as? List<*>).orEmpty() }).let { waiting ->
                    if (value == "all") waiting else {
                        val status = if (value == "nextApprovers") "pending" else value.lowercase()
                        waiting.filter { it["status"].toString().lowercase().startsWith(status) }
                    }
                }
                "searchString" -> records.filter { r -> r.values.any { it is String && it.contains(value, ignoreCase = true) } }
                // A name searched for matches a part of the name.
                "associateName" -> records.filter { it[key]?.toString().orEmpty().contains(value, ignoreCase = true) }
                // A manager's requests of a date range are those submitted in it, where they hold that time.
                "startDate", "endDate" -> records.filter { within(it, values, "clientManagerQueryType" in values) }
                "date", "year", "month", "monthYear" -> records.filter { within(it, values) }
                else -> if (records.none { key in it }) records else records.filter { r ->
                    // A list of values ("status:Active,Published") takes a record that holds any of them.
                    val held = r[key]
                    val taken = value.split(',')
                    if (held is List<*>) held.any { it.toString() in taken } else taken.any { held.toString().equals(it, ignoreCase = true) }
                }
            }
        }
        val sort = values["sortBy"] ?: return records
        val sorted = records.sortedBy { it[sort]?.toString() }
        return if (values["sortOrder"] == "desc") sorted.reversed() else sorted
    }

    private fun newest(records: List<Record>, caller: Account?) =
        records.filter { mine(it, caller) }.sortedByDescending { span(it)?.first }

    /** An associate's group of timesheets: the month of its last day, its first to last day and that last day, as its card shows them. */
    private fun summary(records: List<Record>): Map<String, Any?> {
        val days = records.mapNotNull { span(it)?.first }.sorted()
        if (days.isEmpty()) return emptyMap()
        fun format(pattern: String, day: LocalDate) = day.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
        return mapOf("month" to format("MMMM yyyy", days.last()), "dates" to "${format("dd MMM", days.first())} - ${format("dd MMM", days.last())}",
            "lastSubmittedTime" to format("dd MMM yyyy", days.last()))
    }

    /** Whether the record's dates fall in the query's range, day, month or year. */
    private fun within(record: Record, values: Map<String, String>, submitted: Boolean = false): Boolean {
        val (start, end) = record["createdTime"]?.takeIf { submitted }?.toString()?.let(::day)?.let { it to it } ?: span(record) ?: return true
        val from: LocalDate; val to: LocalDate
        val month = values["monthYear"]?.let { day(it) ?: day("01 $it") }?.let { YearMonth.from(it) }
            ?: values["month"]?.toIntOrNull()?.let { YearMonth.of(values["year"]?.toIntOrNull() ?: LocalDate.now().year, it) }
        when {
            values["date"] != null -> { from = day(values.getValue("date")) ?: return true; to = from }
            values["startDate"] != null || values["endDate"] != null -> {
                from = values["startDate"]?.let { day(it) } ?: LocalDate.MIN; to = values["endDate"]?.let { day(it) } ?: LocalDate.MAX
            }
            month != null -> { from = month.atDay(1); to = month.atEndOfMonth() }
            values["year"] != null -> { from = LocalDate.of(values.getValue("year").toInt(), 1, 1); to = from.withDayOfYear(from.lengthOfYear()) }
            else -> return true
        }
        return !start.isAfter(to) && !end.isBefore(from)
    }

    /** The first and last day that a record stands for. */
    private fun span(record: Record): Pair<LocalDate, LocalDate>? {
        val start = dateFields.firstNotNullOfOrNull { record[it]?.toString()?.let(::day) } ?: return null
        return start to (record["endDate"]?.toString()?.let(::day) ?: start)
    }

    private fun day(text: String): LocalDate? {
        runCatching { return LocalDate.parse(text.take(10)) }
        for (pattern in listOf("dd MM yyyy", "dd MMM yyyy", "dd/MMM/yyyy", "d MMM yyyy", "dd/MM/yyyy", "dd-MM-yyyy", "MM-yyyy", "dd MMMM yyyy")) {
            runCatching { return LocalDate.parse(if (pattern == "MM-yyyy") "01-$text" else text, DateTimeFormatter.ofPattern(if (pattern == "MM-yyyy") "dd-MM-yyyy" else pattern, Locale.ENGLISH)) }
        }
        return null
    }

    private fun <T> page(records: List<T>, query: Map<String, String>): List<T> {
        val size = (query["numRecordsPerPage"] ?: query["numTimesheetPerPage"])?.toIntOrNull() ?: return records
        val page = query["page"]?.toIntOrNull() ?: 0
        return records.drop(page * size).take(size)
    }

    private fun collection(name: String) = collections.getOrPut(name) { ArrayList() }

    private fun alias(path: String): String = aliases[path] ?: if (Regex("payslip/[A-Za-z]+").matches(path)) "payslip" else path

    @Suppress("UNCHECKED_CAST")
    private fun record(value: Any?): Record = LinkedHashMap(value as Map<String, Any?>)

    private fun parse(text: String): Any? = wrap(json.fromJson(text))

    @Suppress("UNCHECKED_CAST")
    private fun wrap(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<String, Any?>()) { (k, v) -> k as String to wrap(v) }
        is List<*> -> value.mapTo(ArrayList()) { wrap(it) }
        else -> value
    }

    /** Whole numbers go out without a fraction, as the models' Int and Long fields read them. */
    private fun tidy(value: Any?): Any? = when (value) {
        is Map<*, *> -> value.mapValues { tidy(it.value) }
        is List<*> -> value.map { tidy(it) }
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        else -> value
    }

    companion object {
        /** The collection that each role's profile is a record of. */
        private val profiles = mapOf("Staff" to "associate", "Manager" to "clientmanager", "Candidate" to "candidate")

        /** Paths that read or write another path's collection. */
        private val aliases = mapOf(
            "timesheets" to "timesheet", "vouchers" to "voucher", "leave/calendar" to "leave", "form/submission" to "form",
            "announcement/associate" to "announcement", "chatGroup" to "chatRoom", "clientmanager/byManager" to "clientmanager",
            "rostering/calendar/associate/sharedRoster" to "rostering/calendar/associate", "shiftPattern/byAssignment" to "shiftPattern",
            "fendaZa/associate" to "fendaZa", "fendaZa/manager" to "fendaZa",
            "rostering/shiftAvailability/associate" to "rostering/shiftAvailability",
        )

        /** The list answers that come in an envelope: the one field that the response model reads. */
        private val envelopes = mapOf(
            "payslip" to "payslipList",
            "ewallet/transaction" to "transactionList", "vouchers" to "vouchers", "jobPostings" to "list",
            "homepageCarousell" to "list", "chatRoom" to "chatRoomList", "form" to "formResponseList", "appraisal" to "appraisalList",
            "fendaZa/associate" to "fendaZaRequestList", "fendaZa/manager" to "fendaZaRequestList", "contacts" to "associateList",
            "rostering/confirmedShifts/clientManager" to "assignmentList", "rostering/shift/manager" to "assignmentList",
        )

        /** The answers that the models read as lists, one record or not. */
        private val listAnswers = setOf(
            "POST timesheets", "POST claim", "POST appraisal/associate", "PUT appraisal/associate", "GET announcement/associate",
        )

        /** Paths whose GET answers the one record that its query picks. */
        private val singleAnswers = setOf("currency/xe")

        /** Lists that group another collection's records: by the key, the group's records under the field. */
        private val grouped = mapOf(
            "timesheet/getworkdayinfo" to Triple("timesheet", "date", "timesheets"),
            "timesheet" to Triple("timesheet", "associateId", "timesheets"),
        )

        /** Query values that page, sort or shape the answer rather than pick records. */
        private val unfiltered = setOf(
            "page", "numRecordsPerPage", "numTimesheetPerPage", "sortBy", "sortOrder", "selectField", "transaction", "popUp",
            "noFormat", "selector", "timezone", "view", "clientManagerQueryBy", "jobPostingExist", "clientIds", "costCenterIds",
        )

        /** The fields that date a record, first found first. */
        private val dateFields = listOf("startDate", "date", "receiptDate", "clockInTime", "paymentDate", "transactionTime", "createdTime")

        /** This time as the backend writes times: an ISO instant in milliseconds, as the app's date parsers read it. */
        private fun now(): String = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSX").withZone(ZoneOffset.UTC).format(java.time.Instant.now())

        /** The chat bot's topics: the collections that it speaks of, by their names. */
        private val chatBotTopics = mapOf(
            "assignment" to "Assignments", "timesheet" to "Timesheets", "leave" to "Leave", "claim" to "Claims", "payslip" to "Payslips",
            "form" to "Forms", "appraisal" to "Appraisals", "announcement" to "Announcements", "notification" to "Notifications",
        )

        /** The dates that screens show as they come: a new record's field of the day, in the screen's shape. */
        private val shownDates = mapOf("form" to ("createdTime" to "dd MMM yyyy"), "jobApplication" to ("appliedOn" to "dd MMM yyyy"))

        /** Seed dates counted from today: {{today+N}} as an ISO instant, {{today+N|pattern}} in that pattern. */
        private fun dated(text: String): String = Regex("""\{\{today([+-]\d+)?(?:\|([^}]*))?}}""").replace(text) { match ->
            val day = LocalDate.now().plusDays(match.groupValues[1].ifEmpty { "0" }.toLong())
            val pattern = match.groupValues[2]
            if (pattern.isEmpty()) day.atTime(9, 0).atOffset(ZoneOffset.UTC).format(DateTimeFormatter.ISO_INSTANT).replace("Z", ".000Z")
            else day.format(DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH))
        }
    }
}
