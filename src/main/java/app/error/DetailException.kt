/*
 * Exception that carries only a message string and no cause.
 */
package app.error

class DetailException(msg: String) : Exception(msg)
