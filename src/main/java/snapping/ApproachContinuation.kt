package snapping

import kotlin.coroutines.Continuation

/** The continuation that an approach animation resumes with its result. */
typealias ApproachContinuation = Continuation<AnimationResult>
