/*
 * Forty-one profile fields, each mapped to a camelCase key from getValue. Most keys are the
 * constant name written in camel case, with the exceptions noted below. The entries cover
 * personal, bank and contact fields, plus a NONE entry.
 */
package app.types;

public enum ProfileField {
    NAME("name"),
    NATIONALITY("nationality"),
    IDENTITY_TYPE("identityType"),
    NRIC_FIN("nricFin"),
    DATE_OF_BIRTH("dateOfBirth"),
    CARD_TYPE("cardType"),
    EMAIL("email"),
    MARITAL_STATUS("maritalStatus"),
    PHONE_NUMBER("phoneNumber"),
    RACE("race"),
    ADDRESS1("address1"),
    ADDRESS2("address2"),
    NUMBER_OF_CHILDREN("numberOfChildren"),
    GENDER("gender"),
    RELIGION("religion"),
    COUNTRY("country"),
    ACCOUNT_NUMBER("accountNumber"),
    ACCOUNT_NAME("accountName"),
    BRANCH_CODE("branchCode"),
    FULL_BANK_ENTITY("fullBankEntity"),
    FULL_BANK_ENTITY_BIC("fullBankEntityBic"),
    CONTACT_NAME("contactName"),
    RELATIONSHIP("relationship"),
    MOBILE_NUMBER("mobileNumber"),
    HOME_OFFICE_NUMBER("homeOfficeNumber"),
    /**
     * The second contact set reuses the first set's keys with a trailing 2, for example
     * "contactName2".
     */
    CONTACT_NAME_2("contactName2"),
    RELATIONSHIP_2("relationship2"),
    MOBILE_NUMBER_2("mobileNumber2"),
    HOME_OFFICE_NUMBER_2("homeOfficeNumber2"),
    /**
     * The key is "profilePic", shorter than the constant name.
     */
    PROFILE_PICTURE("profilePic"),
    STAFF_ID("staffId"),
    WORK_PERMIT("workPermit"),
    POSTAL_CODE("postalCode"),
    FAMILY_DETAILS("familyDetails"),
    HIGHEST_QUALIFICATION_ATTAINED("highestQualificationAttained"),
    FIRST_PR_GRANTED_DATE("firstPrGrantedDate"),
    STUDENT_PASS_EXPIRY_DATE("studentPassExpiryDate"),
    BPJS_OF_EMPLOYMENT("bpjsOfEmployment"),
    BPJS_HEALTH("bpjsHealth"),
    NPWP("npwp"),
    /**
     * NONE maps to the literal key "none", so it is an ordinary entry in getEntries, not a null.
     */
    NONE("none");

    private static final kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
    private final String value;

    ProfileField(String value) {
        this.value = value;
    }

    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
