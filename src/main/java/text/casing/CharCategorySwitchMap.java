/*
 * Table that maps each CharCategory ordinal to a case number from 1 to 5, filled once when the
 * class initializes.
 */
package text.casing;

/** Case labels for switch statements over {@link CharCategory}. */
public abstract class CharCategorySwitchMap {

  /**
   * BINARY has no entry and keeps 0, which matches no case and falls to a default branch.
   */
  public static final int[] $SwitchMap$text$casing$CharCategory = new int[CharCategory.values().length];
  
  static
  {
    try
    {
      // If a named constant is missing at run time, the NoSuchFieldError is swallowed and only
      // that entry stays 0, so class initialization still succeeds.
      $SwitchMap$text$casing$CharCategory[CharCategory.UPPER.ordinal()] = 1;
    }
    catch (NoSuchFieldError localNoSuchFieldError1) {}
    try
    {
      $SwitchMap$text$casing$CharCategory[CharCategory.LOWER.ordinal()] = 2;
    }
    catch (NoSuchFieldError localNoSuchFieldError2) {}
    try
    {
      $SwitchMap$text$casing$CharCategory[CharCategory.MIXED.ordinal()] = 3;
    }
    catch (NoSuchFieldError localNoSuchFieldError3) {}
    try
    {
      // The case numbers follow this listing, not the enum's order: PUNCT gets 4 and DIGIT gets 5,
      // although DIGIT is declared first.
      $SwitchMap$text$casing$CharCategory[CharCategory.PUNCT.ordinal()] = 4;
    }
    catch (NoSuchFieldError localNoSuchFieldError4) {}
    try
    {
      $SwitchMap$text$casing$CharCategory[CharCategory.DIGIT.ordinal()] = 5;
    }
    catch (NoSuchFieldError localNoSuchFieldError5) {}
  }
}
