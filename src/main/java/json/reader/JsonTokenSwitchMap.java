package json.reader;

import com.google.gson.stream.JsonToken;

/** Case labels for switch statements over the token kinds. */
public abstract class JsonTokenSwitchMap {

  /**
   * Indexed by the ordinal of each JsonToken constant, holding the case label for it. Any constant not
   * listed keeps the default 0, which matches no case and falls through to the default branch.
   */
  public static final int[] $SwitchMap$L7$b_2 = new int[JsonToken.values().length];

  static {
    // Each assignment has its own try, so a constant missing at run time leaves only its slot at 0
    // and the class still loads.
    try {
      $SwitchMap$L7$b_2[JsonToken.NUMBER.ordinal()] = 1;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.BOOLEAN.ordinal()] = 2;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.STRING.ordinal()] = 3;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.NULL.ordinal()] = 4;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.BEGIN_ARRAY.ordinal()] = 5;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.BEGIN_OBJECT.ordinal()] = 6;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.END_DOCUMENT.ordinal()] = 7;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.NAME.ordinal()] = 8;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.END_OBJECT.ordinal()] = 9;
    } catch (NoSuchFieldError ignored) {
    }
    try {
      $SwitchMap$L7$b_2[JsonToken.END_ARRAY.ordinal()] = 10;
    } catch (NoSuchFieldError ignored) {
    }
  }
}
