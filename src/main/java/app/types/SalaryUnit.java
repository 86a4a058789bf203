package app.types;

/**
 * The unit a job's salary is paid by, as the job post's salaryUnit names it (matched ignoring case).
 */
public enum SalaryUnit {
    HOUR("Hour"),
    DAY("Day"),
    WEEK("Week"),
    MONTH("Month");

    private final String value;

    SalaryUnit(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
