/*
 * Declares an enum with one constant, DEFAULT.
 */
package statics

enum class Defaults {
    DEFAULT,
}
