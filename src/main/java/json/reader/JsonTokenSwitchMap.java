package json.reader;

import L7.b_2;

/** Case labels for switch statements over the token kinds. */
public abstract class JsonTokenSwitchMap {

  /**
   * Indexed by the ordinal of each b_2 constant, holding the case label for it. Any constant not
   * listed keeps the default 0, which matches no case and falls through to the default branch.
   */
  public static final int[] $SwitchMap$L7$b_2 = new int[b_2.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time leaves only its slot at 0
    // and the class still loads.
    try {
      $SwitchMap$L7$b_2[b_2.NUMBER.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.BOOLEAN.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.NULL.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.BEGIN_ARRAY.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.BEGIN_OBJECT.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.END_DOCUMENT.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.NAME.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.END_OBJECT.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[b_2.END_ARRAY.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
