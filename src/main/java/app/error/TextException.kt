/*
 * Exception built from a single message string, with no cause.
 */
package app.error

class TextException(s: String) : Exception(s)
