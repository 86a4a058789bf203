package app.ui.callbacks

/**
 * The merged one-argument callback that the location requests hand each fix to (LocationStartAction,
 * LocationStateListener, the fallbacks of CurrentLocationResult and LocationResultLambda). Its
 * constructors and cases (LocationRequester's, AppNavGraph's kind 14, FormScreenContent2's kind 19,
 * DispatchingLambda's image callbacks) come with those callers, which wait outside the build.
 */
abstract class MultiCaseLambda : (Any?) -> Unit
