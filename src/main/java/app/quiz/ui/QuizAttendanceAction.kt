/*
 * A click handler that runs one of two actions, picked by which constructor built it: moving
 * through or grading a quiz question, or a staff clock action based on location. Both constructors
 * store their arguments in the same untyped fields, and invoke() chooses the branch from branch
 * and casts each field back to the type its constructor stored. The quiz path checks the current
 * question index, then navigates, advances, or launches a coroutine that grades the current
 * question and sends progress through QuizViewModel.updateProgress. The attendance path either
 * launches a timesheet or clock-out submission on the view model's scope, or writes a message into
 * message and flips boolState.
 */
package app.quiz.ui

import android.content.Context
import android.location.Location
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.clockin.actions.BuildAndSubmitClockOut
import app.clockin.actions.BuildAndSubmitTimesheet
import app.clockin.actions.StaffViewModel
import app.home.ui.logGeofenceDetails
import app.home.ui.readBooleanState
import app.home.ui.readLatitude
import app.home.ui.readLongitude
import app.leave.ui.ViewHelpers
import app.navigation3.NavigateAction
import app.types.ClockAction
import app.types.QuestionType
import app.types.SessionStatus
import app.util3.getIntState
import com.lordazo.features.core.domain.model.GeofencingRadius
import com.lordazo.features.core.domain.model.UIState
import com.lordazo.features.stafftraining.domain.ProgressRequest
import com.lordazo.features.stafftraining.domain.Quiz
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Locale

class QuizAttendanceAction : () -> Unit {
    // Selects which constructor's action invoke() performs: 0 for the quiz, 1 for attendance.
    private val branch: Int
    private val context: Context
    /**
     * subject, options, stateA, onNext, scope and stateB hold different types per constructor. For
     * example, onNext is the (Int) -> Unit callback for the quiz but the remarks state for
     * attendance. Any change to a constructor's assignments must match the casts in its branch of
     * invoke, or invoke throws ClassCastException.
     */
    private val subject: Any
    private val options: Any
    /**
     * For the quiz this holds the current question index as a Number; for attendance it holds the
     * Boolean that picks between submitting and showing a message.
     */
    private val questionIndex: MutableState<Any?>
    /**
     * For attendance these are coordinates. In the quiz branch, latitude receives error text,
     * longitude is a Boolean that gets flipped, and message is a Boolean flipped inside the
     * grading coroutine.
     */
    private val latitude: MutableState<Any?>
    private val longitude: MutableState<Any?>
    private val message: MutableState<Any?>
    private val stateA: Any
    private val onNext: Any
    private val scope: Any
    private val stateB: Any

    /**
     * Quiz constructor (branch 0): repository is kept in stateB and the coroutine scope in scope.
     */
    constructor(
        context: Context,
        quiz: Quiz,
        navigate: NavigateAction,
        onFinished: () -> Unit,
        onNextQuestion: (Int) -> Unit,
        scopeHolder: CoroutineScope,
        questionIndex: MutableState<Any?>,
        latitude: MutableState<Any?>,
        longitude: MutableState<Any?>,
        repository: QuizViewModel,
        message: MutableState<Any?>,
    ) {
        this.branch = 0
        this.context = context
        this.subject = quiz
        this.options = navigate
        this.stateA = onFinished
        this.onNext = onNextQuestion
        this.scope = scopeHolder
        this.questionIndex = questionIndex
        this.latitude = latitude
        this.longitude = longitude
        this.stateB = repository
        this.message = message
    }

    /**
     * Attendance constructor (branch 1): remarks goes into onNext, intState into scope and
     * countState into stateB.
     */
    constructor(
        context: Context,
        subject: StaffViewModel,
        options: List<GeofencingRadius>,
        questionIndex: MutableState<Any?>,
        latitude: MutableState<Any?>,
        longitude: MutableState<Any?>,
        message: MutableState<Any?>,
        boolState: MutableState<Any?>,
        remarks: MutableState<Any?>,
        intState: MutableIntState,
        countState: MutableState<Any?>,
    ) {
        this.branch = 1
        this.context = context
        this.subject = subject
        this.options = options
        this.questionIndex = questionIndex
        this.latitude = latitude
        this.longitude = longitude
        this.message = message
        this.stateA = boolState
        this.onNext = remarks
        this.scope = intState
        this.stateB = countState
    }

    override fun invoke() {
        when (this.branch) {
            0 -> {
                val quiz = this.subject as Quiz
                val navigate = this.options as NavigateAction
                val onFinished = this.stateA as () -> Unit
                val onNextQuestion = this.onNext as (Int) -> Unit
                val scopeHolder = this.scope as CoroutineScope
                val repository = this.stateB as QuizViewModel
                val errorMessage = this.latitude
                val loadingFlag = this.message
                val result = getIntState(this.questionIndex)
                // A -1 from getIntState is handled before the index is read. It shows an error
                // string and flips the longitude Boolean, so that state changes value on every
                // press even when the text repeats.
                if (result == -1) {
                    errorMessage.value = this.context.getString(2131952357)
                    this.longitude.value = !(this.longitude.value as Boolean)
                } else if ((this.questionIndex.value as Number).toInt() == quiz.questions.size) {
                    navigate.invoke()
                } else if (quiz.questions[(this.questionIndex.value as Number).toInt()].isCorrect != null) {
                    // Example: with 5 questions and index 4, onFinished runs, then onNextQuestion
                    // receives 5.
                    if ((this.questionIndex.value as Number).toInt() + 1 == quiz.questions.size) {
                        onFinished()
                    }
                    onNextQuestion((this.questionIndex.value as Number).toInt() + 1)
                } else {
                    // The coroutine only grades and saves the question. Moving on happens on a
                    // later press, through the non-null isCorrect case above.
                    scopeHolder.launch {
                        val questions = quiz.questions
                        val list = ArrayList<Quiz.Question>(questions.size)
                        for (question in questions) {
                            // Question numbers are one-based against the index: index 2 grades the
                            // question numbered 3. Every other question passes through unchanged.
                            if (getIntState(questionIndex) + 1 == question.number) {
                                val answerType = question.answerType
                                val locale = Locale.ROOT
                                // Lowercasing both sides with Locale.ROOT makes the type match
                                // ignore case and the device language.
                                val answerTypeLower = answerType.lowercase(locale)
                                val shortAnswerLower = QuestionType.SHORT_ANSWER.value.lowercase(locale)
                                val equals = answerTypeLower == shortAnswerLower
                                if (equals) {
                                    val trimmedAnswer = question.answer.trim().toString()
                                    // An empty trimmed answer shows the error, flips loadingFlag
                                    // and leaves the coroutine, so nothing is graded or sent.
                                    if (trimmedAnswer.length == 0) {
                                        errorMessage.value = "Error: Should select answer"
                                        loadingFlag.value = !(loadingFlag.value as Boolean)
                                        return@launch
                                    }
                                    // isCorrect is set on the Question object held in
                                    // quiz.questions, which is what the non-null check above reads
                                    // on the next press.
                                    question.isCorrect = question.keywords.contains(trimmedAnswer)
                                } else {
                                    // A choice question is correct only when every option's
                                    // choosed equals its correctAnswer. For example, options
                                    // (chosen, correct) of (true, true) and (true, false) give
                                    // selectedCount 2 and allCorrect false.
                                    var selectedCount = 0
                                    var allCorrect = true
                                    for (answer in question.answers) {
                                        if (answer.choosed) {
                                            selectedCount++
                                        }
                                        if (answer.choosed != answer.correctAnswer) {
                                            allCorrect = false
                                        }
                                    }
                                    // Having no option chosen is rejected like an empty short
                                    // answer, before isCorrect is set.
                                    if (selectedCount == 0) {
                                        errorMessage.value = "Error: Should select answer"
                                        loadingFlag.value = !(loadingFlag.value as Boolean)
                                        return@launch
                                    }
                                    question.isCorrect = allCorrect
                                }
                            }
                            // Every question is added in its original order, graded or not, so the
                            // request carries the full list.
                            list.add(question)
                        }
                        val updatedQuestions = list.toMutableList()
                        val id = quiz.id
                        val value = SessionStatus.ONGOING.value
                        // The status sent here is ONGOING even when the last question has just
                        // been graded.
                        val request = ProgressRequest(questions = updatedQuestions, status = value, quizId = id)
                        repository.updateProgress(request)
                    }
                }
            }
            else -> {
                val viewModel = this.subject as StaffViewModel
                val list = this.options as List<GeofencingRadius>
                val boolState = this.stateA as MutableState<Any?>
                val remarks = this.onNext as MutableState<Any?>
                val intState = this.scope as MutableIntState
                val countState = this.stateB as MutableState<Any?>
                // True takes the submit path and false the message path. Both first check for the
                // fixed coordinate pair.
                val booleanValue = this.questionIndex.value as Boolean
                if (booleanValue) {
                    // Only an exact match of both read coordinates with this pair skips submission
                    // and shows the resource message instead.
                    if (readLatitude(this.latitude) == 1.3063553720260557 && readLongitude(this.longitude) == 103.8318911141549) {
                        this.message.value = context.getString(2131953268)
                        boolState.value = !readBooleanState(boolState)
                    } else if (viewModel.searchText.value == context.getString(ClockAction.CLOCK_IN.value)) {
                        val doubleValue = (this.latitude.value as Number).toDouble()
                        val longitudeValue = readLongitude(this.longitude)
                        val value = remarks.value as String
                        // The submission runs on Dispatchers.Main in viewModelScope, so it is tied
                        // to the view model's lifetime, not to this handler.
                        viewModel.submitState.value = UIState(true)
                        viewModel.viewModelScope.launch(
                            Dispatchers.Main,
                            block = BuildAndSubmitTimesheet(viewModel, doubleValue, longitudeValue, value),
                        )
                    } else {
                        val doubleValue = (this.latitude.value as Number).toDouble()
                        val longitudeValue = readLongitude(this.longitude)
                        val value = remarks.value as String
                        // The clock-out path sets clockInState rather than submitState, and also
                        // passes context.
                        viewModel.clockInState.value = UIState(true)
                        viewModel.viewModelScope.launch(
                            Dispatchers.Main,
                            block = BuildAndSubmitClockOut(viewModel, context, doubleValue, longitudeValue, value),
                        )
                    }
                } else if (readLatitude(this.latitude) == 1.3063553720260557 && readLongitude(this.longitude) == 103.8318911141549) {
                    this.message.value = context.getString(2131953268)
                    boolState.value = !readBooleanState(boolState)
                } else if (list.size > 1) {
                    val location = Location("")
                    location.latitude = (this.latitude.value as Number).toDouble()
                    location.longitude = readLongitude(this.longitude)
                    var details = ""
                    var index = 0
                    // Each site adds one formatted entry, numbered from 1, with its radius, postal
                    // code and distance, followed by a newline.
                    for (radius in list) {
                        val number = index + 1
                        val siteLocation = Location("")
                        siteLocation.latitude = radius.latitude
                        siteLocation.longitude = radius.longitude
                        // distanceTo returns metres as a Float; toInt drops the fraction, so 152.9
                        // becomes 152.
                        val distance = location.distanceTo(siteLocation).toInt()
                        val builder = ViewHelpers.newBuilderWith(details)
                        val string = context.getString(2131953348)
                        details = builder.append(
                            String.format(
                                string,
                                number.toString(),
                                radius.radius.toString(),
                                radius.postalCode.toString(),
                                distance.toString(),
                            )
                        ).toString() + "\n"
                        index = number
                    }
                    // actionStart and actionEnd are the same searchText, lowercased (empty when
                    // null), placed around the site details.
                    val string = context.getString(2131952085)
                    val action = viewModel.searchText.value.orEmpty()
                    val locale = Locale.ROOT
                    val actionStart = action.lowercase(locale)
                    val actionEnd = viewModel.searchText.value.orEmpty().lowercase(locale)
                    this.message.value = String.format(string, actionStart, details, actionEnd)
                    boolState.value = !readBooleanState(boolState)
                    logGeofenceDetails(list, intState, this.latitude, this.longitude, null)
                } else {
                    val collection: Collection<*> = list
                    val radius: Int
                    // With an empty list, radius falls back to 0 and the postal code to a resource
                    // string, so list[0] is never read.
                    if (!collection.isEmpty()) {
                        radius = list[0].radius
                    } else {
                        radius = 0
                    }
                    // Example: a count of 350 and a radius of 200 give 150. With no site the
                    // difference equals the count, and a count below the radius gives a negative
                    // value.
                    val difference = (countState.value as Number).toInt() - radius
                    val string = context.getString(2131952084)
                    val action = viewModel.searchText.value.orEmpty()
                    val locale = Locale.ROOT
                    val actionStart = action.lowercase(locale)
                    val countText = (countState.value as Number).toInt().toString()
                    val postalCode: String?
                    if (!collection.isEmpty()) {
                        postalCode = list[0].postalCode
                    } else {
                        postalCode = context.getString(2131953272)
                    }
                    val radiusText = radius.toString()
                    val differenceText = difference.toString()
                    val actionEnd = viewModel.searchText.value.orEmpty().lowercase(locale)
                    this.message.value = String.format(string, actionStart, countText, postalCode, radiusText, differenceText, actionEnd)
                    boolState.value = !readBooleanState(boolState)
                    // This log call gets the difference text, where the multi-site call passes
                    // null.
                    logGeofenceDetails(list, intState, this.latitude, this.longitude, difference.toString())
                }
            }
        }
    }
}
