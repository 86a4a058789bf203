package app.navigation.routes;

public final class CandidateCompanion {
    // Case-insensitive match against the values of all candidate routes
    public static boolean matchesRoute(String route) {
        CandidateRoute[] routes = CandidateRoute.values();
        for (CandidateRoute candidateRoute : routes) {
            // Passing true ignores case, so "settings" matches SETTINGS. The scan returns on the
            // first match, and is false if nothing matches.
            if (kotlin.text.StringsKt.equals(candidateRoute.getValue(), route, true)) {
                return true;
            }
        }
        return false;
    }
}
