/*
 * Returns true only when the whole string is one or more ASCII digits, so an empty string gives
 * false.
 */
package app.display

import java.util.regex.Pattern

fun String.isDigits(): Boolean = Pattern.compile("([0-9])+").matcher(this).matches()
