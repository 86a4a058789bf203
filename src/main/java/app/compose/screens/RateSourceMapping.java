/*
 * Declares an abstract class with no members, fields or behavior of its own.
 */
package app.compose.screens;

public abstract class RateSourceMapping {}
