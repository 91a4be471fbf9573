/*
 * Exception with a message that keeps another exception as its cause.
 */
package app.error

class CauseException(msg: String, parent: Exception) : Exception(msg, parent)
