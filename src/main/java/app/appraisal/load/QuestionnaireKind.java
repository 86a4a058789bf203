/*
 * Names four kinds of questionnaire screen and caches the constants once as an entries list built
 * from values(), in declaration order.
 */
package app.appraisal.load;

import kotlin.enums.EnumEntries;

public enum QuestionnaireKind {
    PEER_SELECTION,
    PEER_QUESTIONNAIRE_PREVIEW,
    SELF_ASSESSMENT_QUESTIONNAIRE,
    QUESTIONNAIRE;

    private static final EnumEntries<QuestionnaireKind> entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestionnaireKind> getEntries() {
        return entries;
    }
}
