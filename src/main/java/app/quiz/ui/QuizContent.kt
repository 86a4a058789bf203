/*
 * Renders a quiz screen in Jetpack Compose that shows a welcome page, one question or a results
 * page, chosen by an integer index. QuizBody reads a Quiz and picks the view: -1 is the welcome
 * page, 0 to size-1 is a question, and size is the results page. For a question it shows either a
 * text field for short answers or a list of OptionCard tiles for choice questions. OptionCard
 * works out its border, background, text colour and icon from three flags: selected, question
 * completed and correct. QuizBody never changes quiz itself; user input leaves only through
 * onAnswer, and ref is called from the results view.
 */
package app.quiz.ui

import com.lordazo.R

import app.attachment.SessionStore
import app.types.QuestionType
import app.types.SessionStatus
import app.ui.image.SessionStoreIcon
import app.text.nonScaled as fixedSp
import app.ui.theme.AppColors
import app.ui.theme.Typography
import app.support2.SupportUtils
import app.ui5.StaffUi
import com.lordazo.features.stafftraining.domain.Quiz
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale

/**
 * Draws one answer tile. Its look comes from the flag table below. Example: a completed question
 * where this option was picked but is wrong gets an Error border, a highlight background, Error
 * text and the cancel icon. The correct option that was not picked gets the normal border, a
 * dashed Accent outline and a highlight background.
 */
@Composable
fun OptionCard(
    modifier: Modifier, sharedPrefs: SessionStore? = null, isSelected: Boolean, isQuestionCompleted: Boolean, isCorrect: Boolean,
    text: String, imageUrl: String = "", onClick: () -> Unit = {}
) {
    // Border thickness in dp, turned into a solid 1.5 dp stroke two lines below.
    val width = 1.5f
    // The completed cases come first because a bare isSelected would also match them. Without this
    // order, a selected wrong answer would show Accent instead of Error. Unselected options always
    // use the Border colour, even when they are correct.
    val color = when {
        isQuestionCompleted && isSelected && isCorrect -> AppColors.Accent
        isQuestionCompleted && isSelected && !isCorrect -> AppColors.Error
        isSelected -> AppColors.Accent
        else -> AppColors.Border
    }
    // BorderStroke only bundles the width and a solid-colour brush; both are taken apart again in
    // the border() call.
    val strokeOne = BorderStroke(width.dp, color)
    // 10 px dash, then a 10 px gap, starting at phase 0.
    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    // This stroke width is in raw pixels, unlike the dp border above, so its on-screen thickness
    // changes with screen density.
    val borderStroke = Stroke(width = 8f, pathEffect = pathEffect)

    // Once completed, every option that is selected or correct gets the highlight background. A
    // completed option that is neither stays on CardBackground, and so does every option before
    // completion. Example: completed, not selected, correct gives HighlightBackground; completed,
    // not selected, incorrect gives CardBackground.
    val colorBg = when {
        isQuestionCompleted && isSelected && isCorrect -> AppColors.HighlightBackground
        isQuestionCompleted && !isSelected && isCorrect -> AppColors.HighlightBackground
        isQuestionCompleted && isSelected && !isCorrect -> AppColors.HighlightBackground
        else -> AppColors.CardBackground
    }
    // The modifiers apply in order: solid border, dashed outline, background, then click handling.
    // The click is turned off once isQuestionCompleted is true, so an answered question ignores
    // taps on every tile.
    Box(
        modifier = modifier
            .border(
                width = strokeOne.width,
                brush = strokeOne.brush,
                shape = RoundedCornerShape(5)
            )
            .drawBehind {
                // Dashed outline marks the correct option that was not picked
                if (isQuestionCompleted && !isSelected && isCorrect) {
                    // Without an explicit size, the rectangle covers the whole draw area of the
                    // Box.
                    drawRoundRect(
                        color = AppColors.Accent,
                        style = borderStroke
                    )
                }
            }
            .background(color = colorBg, shape = RectangleShape)
            .clickable(enabled = !isQuestionCompleted, onClick = { onClick() })
    ) {
        // Option text
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 15.dp)
        ) {
            // The text takes all remaining width through weight(1f), so the status icon always
            // sits at the far end.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
            ) {

                // The color argument takes precedence over the color inside style. The text is
                // Accent or Error only for a selected option after completion; every other case
                // uses Primary.
                Text(
                    text, Modifier.weight(1f), color = when {
                        isQuestionCompleted && isSelected && isCorrect -> AppColors.Accent
                        isQuestionCompleted && isSelected && !isCorrect -> AppColors.Error
                        else -> AppColors.Primary
                    },
                    style = TextStyle(
                        color = AppColors.Primary,
                        fontSize = 16.sp.fixedSp(),
                        fontFamily = Typography.fontMedium
                    )
                )
                // The icon appears only on the option the user picked, after completion. A correct
                // option that was not picked gets no icon, only the dashed outline.
                if (isQuestionCompleted && isSelected) {
                    // Drawable and tint are chosen from the same isCorrect flag, so check_circle
                    // always pairs with Accent and cancel with Error.
                    val iconRes = if (isCorrect) R.drawable.check_circle else R.drawable.cancel
                    Icon(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        tint = if (isCorrect) AppColors.Accent else AppColors.Error
                    )
                }
            }
            // Options without an image URL skip both the spacer and the image, so text-only tiles
            // stay compact.
            if (imageUrl.isNotEmpty()) {
                Spacer(modifier = Modifier.size(10.dp))
                // The image is fixed at 120 dp high and filled with FillBounds, which stretches it
                // to the box and can distort its proportions. staff_logo is shown until the image
                // loads.
                SessionStoreIcon.NetworkImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(120.dp), placeHolder = R.drawable.staff_logo,
                    imageUrl = imageUrl, isCircle = false, hasBorder = false,
                    measureScreenType = true, contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}


/**
 * Lays out the whole quiz page for the given index. Answer changes go out through onAnswer as
 * UpdateAnswer values. ref is invoked when the results page is shown.
 */
@Composable
fun QuizBody(modifier: Modifier, sharedPrefs: SessionStore, quiz: Quiz,  index: Int, onAnswer: (Any?) -> Any?, ref: () -> Any?) {
    // isQuestionProcess is also true for -1. It is only read inside the question branch, where
    // index is already a valid question position.
    val isWelcome = index == -1
    val isQuestionProcess = index < quiz.questions.size
    val isResult = index == quiz.questions.size
    // Keyed on a constant, so the effect runs only once per entry into composition. ref fires only
    // if the first composition is already the results view. If index moves to size while this
    // QuizBody stays composed, the effect does not run again.
    LaunchedEffect(true) {
        if (isResult) {
            ref.invoke()
        }
    }
    // The whole page scrolls as one column, so long explanations or many options never get cut
    // off.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())) {
        Column(
            Modifier.background(AppColors.ScreenBackground).padding(vertical = 20.dp),
        ) {
            // Heading text. For a question it passes the 1-based number and the total; for
            // example, index 2 in a 5-question quiz passes "3" and "5".
            Text(
                when {
                    isWelcome -> stringResource(R.string.quiz) // welcome screen
                    isResult -> stringResource(R.string.result)
                    else -> { // question
                        stringResource(
                            R.string.question_number,
                            "${index + 1}", "${quiz.questions.size}"
                        )
                    }
                }, Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = Typography.titleStyle(currentComposer)
            )
            Spacer(modifier = Modifier.size(10.dp))
            // Body text under the heading: the quiz description, the result message or the
            // question text. Only the welcome description is left-aligned; the other two are
            // centred.
            Text(
                when {
                    isWelcome -> quiz.description
                    isResult -> {
                        // Only scored quizzes add the second line, which shows finalScore out of
                        // maxScore; unscored quizzes show the congratulation text alone.
                        if(quiz.scoreQuiz){
                            stringResource(R.string.congratulations) + "\n" +
                                    stringResource(R.string.final_score_description, quiz.finalScore, quiz.maxScore)
                        }else{
                            stringResource(R.string.congratulations)
                        }
                    }
                    else -> quiz.questions[index].question
                },
                Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                textAlign = if (isWelcome) TextAlign.Left else TextAlign.Center,
                style = Typography.bodyStyle(currentComposer)
            )
            Spacer(modifier = Modifier.size(15.dp))
            when {
                isWelcome -> {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            stringResource(R.string.completion_time, ""),
                            style = Typography.labelStyle(currentComposer)
                        )
                        // Only hours and minutes count, and the total is used just to test for
                        // zero. Examples: 1 h 30 min gives 5400 and the hours string with 1 and
                        // 30; 0 h 45 min gives 2700 and the minutes-only string with 45; 0 h 0 min
                        // gives "N/A".
                        val totalSeconds = quiz.timeConstraint.hours * 3600 +
                                quiz.timeConstraint.minutes * 60
                        Text(
                            when(totalSeconds) {
                                0 -> "N/A"
                                else -> {
                                    when {
                                        quiz.timeConstraint.hours > 0 -> {
                                            stringResource(
                                                R.string.quiz_duration_hours,
                                                quiz.timeConstraint.hours,
                                                quiz.timeConstraint.minutes
                                            )
                                        }

                                        else -> {
                                            stringResource(
                                                R.string.quiz_duration,
                                                quiz.timeConstraint.minutes
                                            )
                                        }
                                    }
                                }
                            },
                            style = Typography.labelStyle(currentComposer))
                    }
                    Spacer(modifier = Modifier.size(10.dp))
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            stringResource(R.string.number_of_questions, ""),
                            style = Typography.labelStyle(currentComposer)
                        )
                        // The number of questions in the quiz is shown next to its label.
                        Text(
                            quiz.questions.size.toString(),
                            style = Typography.labelStyle(currentComposer)
                        )
                    }
                    // The status is compared case-insensitively with the COMPLETED value, so any
                    // casing of that value shows the instructor, study material and attachment
                    // rows.
                    if(quiz.status.equals(SessionStatus.COMPLETED.value, ignoreCase = true)){
                        Spacer(modifier = Modifier.size(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        )
                        {
                            // The label and the value to its right each get weight 1f, so every
                            // detail row splits its width in half.
                            Text(
                                stringResource(R.string.instructor) + ":",
                                modifier = Modifier.weight(1f),
                                style = Typography.labelStyle(currentComposer)
                            )

                            // Shares the row's right half through the same weight as the label.
                            SupportUtils.ActionCard(
                                modifier = Modifier.weight(1f),
                                onClick = {}
                            )
                        }
                        Spacer(modifier = Modifier.size(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        )
                        {
                            Text(
                                stringResource(R.string.study_material) + ":",
                                modifier = Modifier.weight(1f),
                                style = Typography.labelStyle(currentComposer)
                            )
                            // A 35 dp rounded field-coloured button. Clipping comes before
                            // background and clickable, so both the fill and the touch ripple
                            // follow the rounded corners.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .height(35.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(AppColors.FieldBackground)
                                    .clickable(onClick = {})
                            ) {
                                // Centres the value and the trailing arrow inside the button, with
                                // less padding on the arrow side.
                                Row(
                                    modifier = Modifier
                                        .padding(start = 10.dp, end = 5.dp)
                                        .fillMaxSize(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        "",
                                        style = Typography.labelStyle(currentComposer)
                                    )
                                    Image(
                                        painter = painterResource(R.drawable.arrow_right),
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                        Spacer(modifier = Modifier.size(10.dp))
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        )
                        {
                            Text(
                                stringResource(R.string.attachment) + ":",
                                modifier = Modifier.weight(1f),
                                style = Typography.labelStyle(currentComposer)
                            )
                            // Built the same way as the study material button above.
                            Box(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxWidth()
                                    .height(35.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .background(AppColors.FieldBackground)
                                    .clickable(onClick = {})
                            ) {
                                Row(
                                    modifier = Modifier
                                        .padding(start = 10.dp, end = 5.dp)
                                        .fillMaxSize(),
                                    horizontalArrangement = Arrangement.Center,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        "",
                                        style = Typography.labelStyle(currentComposer)
                                    )
                                    Image(
                                        painter = painterResource(R.drawable.arrow_right),
                                        contentDescription = null
                                    )
                                }
                            }
                        }
                    }
                }
                // Results view: a divider, then one row per question with its number, optional
                // points and a status icon.
                isResult -> {
                    HorizontalDivider()
                    Spacer(modifier = Modifier.size(15.dp))
                    // isCorrect works as three states: true and false mean the question was
                    // submitted, and null means it was never answered.
                    quiz.questions.forEachIndexed { i, question ->
                        val isUserAnswerCorrect = question.isCorrect ?: false
                        val isSubmitted = question.isCorrect != null
                        // Scored quizzes show points per row: the question's score if correct,
                        // otherwise 0. Example: a 5-point question answered wrongly shows 0.
                        // Unscored quizzes pass an empty score text.
                        val scoreText = if(quiz.scoreQuiz) {
                            if(isUserAnswerCorrect){
                                stringResource(R.string.quiz_points_score, question.score)
                            }else{
                                stringResource(R.string.quiz_points_score, 0)
                            }
                        } else ""
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            // Three styles: correct style when submitted and right, a 14 sp Error
                            // style when submitted and wrong, and the plain label style when never
                            // submitted.
                            Text(
                                stringResource(R.string.question_score, i + 1, scoreText),
                                style = if(isSubmitted && isUserAnswerCorrect){
                                    Typography.correctStyle(currentComposer)
                                }else if(isSubmitted && !isUserAnswerCorrect){
                                    TextStyle(
                                        color = AppColors.Error,
                                        fontSize = 14.sp.fixedSp(),
                                        fontFamily = Typography.fontMedium
                                    )
                                }else{
                                    Typography.labelStyle(currentComposer)
                                }
                            )
                            // The icon only checks isUserAnswerCorrect, so an unanswered question
                            // (null) also gets the cancel icon. Its tints, Primary and Danger,
                            // differ from the Accent and Error used in OptionCard.
                            Icon(
                                painter = painterResource(id = if(isUserAnswerCorrect)  R.drawable.check_circle else R.drawable.cancel),
                                contentDescription = null,
                                tint =  if(isUserAnswerCorrect)  AppColors.Primary else AppColors.Danger
                            )
                        }
                        // The spacer goes only between rows, never after the last one.
                        if(i != quiz.questions.size - 1){
                            Spacer(modifier = Modifier.size(10.dp))
                        }
                    }
                }
                else -> {
                    // Question view. index must be within 0 to size-1 here, or this lookup throws.
                    val question = quiz.questions[index]
                    // Both sides are lowercased with Locale.ROOT, so the type match ignores case
                    // and does not depend on the device locale's casing rules. Any type other than
                    // short answer is drawn as a list of options.
                    when(question.answerType.lowercase(Locale.ROOT)){
                        QuestionType.SHORT_ANSWER.value.lowercase(Locale.ROOT)-> {
                            // A submitted short answer becomes a read-only OptionCard marked
                            // selected and completed, coloured by isCorrect. The !! relies on the
                            // null check just above.
                            if (question.isCorrect != null) {
                                OptionCard(
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp),
                                    isSelected = true,
                                    isQuestionCompleted = true,
                                    isCorrect = question.isCorrect!!,
                                    text = question.answer,
                                )
                                Spacer(modifier = Modifier.size(15.dp))
                            } else {
                                val mainTextType = stringResource(R.string.text)
                                // The field displays question.answer, so typed text appears only
                                // once it shows up there on a later composition. Each change sends
                                // UpdateAnswer with the question, quiz, index and new text through
                                // onAnswer.
                                StaffUi.New(
                                    value = question.answer,
                                    label = mainTextType,
                                    isRequired = true,
                                    isDropDown = false,
                                    isReadOnly = false,
                                    minTextLength = 0,
                                    cursorColor = AppColors.Cursor,
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp)
                                        .height(55.dp)
                                        .fillMaxWidth(),
                                    onValueChange = {
                                        onAnswer(UpdateAnswer(question, quiz, index, it))
                                    },
                                )
                            }
                        }
                        else -> {
                            // One tile per option. choosed marks the picked option and
                            // correctAnswer its correctness; these feed OptionCard's colour table.
                            // Clicks send UpdateAnswer with the option object, but OptionCard
                            // disables them once isCorrect is set.
                            question.answers.forEach { option ->
                                val isSelected = option.choosed
                                // Completion is per question, so after submission every option
                                // tile shows its outcome at once.
                                val isQuestionCompleted = question.isCorrect != null
                                OptionCard(
                                    modifier = Modifier
                                        .padding(horizontal = 20.dp),
                                    sharedPrefs = sharedPrefs,
                                    text = option.answer,
                                    isSelected = isSelected,
                                    imageUrl = option.image,
                                    isQuestionCompleted = isQuestionCompleted,
                                    isCorrect = option.correctAnswer,
                                    onClick = {
                                        onAnswer(UpdateAnswer(question, quiz, index, option))
                                    }
                                )
                                Spacer(modifier = Modifier.size(15.dp))
                            }
                        }
                    }
                    // submit feedback
                    if (isQuestionProcess && quiz.questions[index].isCorrect != null) {
                        // A divider separates the answers from the verdict and explanation.
                        HorizontalDivider()
                        Spacer(modifier = Modifier.size(15.dp))
                        Text(text =
                            if (quiz.questions[index].isCorrect == true) stringResource(R.string.correct) + "!" else
                                stringResource(R.string.incorrect) + "!",
                            modifier = Modifier.padding(horizontal = 20.dp),
                            style = if (quiz.questions[index].isCorrect == true) {
                                Typography.titleStyle(currentComposer)
                            } else {
                                Typography.incorrectStyle(currentComposer)
                            }
                        )
                        // The explanation is shown under the verdict whether the answer was right
                        // or wrong.
                        Text(
                            text = quiz.questions[index].explanation,
                            modifier = Modifier.padding(horizontal = 20.dp),
                            style = Typography.bodyStyle(currentComposer),
                        )
                    }
                }
            }
        }
    }
}
