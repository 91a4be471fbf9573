/*
 * Exception holding a message string, created without any cause.
 */
package app.error

class MessageException(str: String) : Exception(str)
