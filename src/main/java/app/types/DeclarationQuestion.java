/*
 * Seven declaration questions, each storing its full question sentence as the value that getValue
 * returns. The constant name is only a short key, so any change to the wording changes the
 * returned text for all code that stores or compares it.
 */
package app.types;

public enum DeclarationQuestion {
    EMPLOYMENT_TERMINATED_SUSPENDED("Have you had your employment terminated or suspended by any employer before?"),
    UNDER_CONTRACTUAL_BOND("Are you currently under any contractual bond to any party?"),
    CURRENTLY_ENGAGED_IN_ANY_BUSINESS("Are you currently engaged in any business / part-time employment / freelance / voluntary work?"),
    /**
     * Besides the question, this text carries a closing note on job suitability and insurance
     * purposes.
     */
    SUFFERING_FROM_ANY_DISABILITY("Are you suffering from any disability or illness that requires you to be on medication, or to have to seek medical consultation for more than 3 months? For job suitability and insurance purposes"),
    HAD_DEPENDENCY_ON_ALCOHOL_DRUGS("Have you ever had a dependency on alcohol or drugs?"),
    CURRENTLY_UNDERGOING_BANKRUPTCY("Are you currently undergoing bankruptcy proceedings or are an undischarged bankrupt?"),
    /**
     * Combines two questions in one string, so a single answer covers both.
     */
    BEEN_DETAINED_CHARGED_CONVICTED("Have you been detained, charged, or convicted in any court of law? Or are currently engaged in any lawsuits or the subject of any investigation?");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    DeclarationQuestion(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
