/*
 * Six character categories; their declaration order sets each ordinal.
 */
package text.casing;

public enum CharCategory {
  UPPER,
  LOWER,
  MIXED,
  DIGIT,
  PUNCT,
  BINARY;
}
