package app.display

import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

/**
 * 日付のフォーマット
 */
object DateUtils {
    /**
     * Parses with typeDefault and formats with typeConvert, both in the Japanese locale; input
     * that doesn't match typeDefault throws ParseException.
     */
    fun reformatDate(date: String, typeDefault: String, typeConvert: String): String {
        // The server's offsets read "+09:00": ZZZZZ on Android, XXX on the JVM; both read it as XXX.
        val p = SimpleDateFormat(typeDefault.replace("ZZZZZ", "XXX"), Locale.JAPANESE)
        return SimpleDateFormat(typeConvert, Locale.JAPANESE).format(p.parse(date))
    }

    fun formatDate(date: Date, typeConvert: String): String =
            SimpleDateFormat(typeConvert, Locale.JAPANESE).format(date)

    /**
     * Input that isn't an ISO offset date-time is returned unchanged, and null becomes an empty
     * string.
     */
    fun formatIsoDate(s: String?): String {
        return try {
            OffsetDateTime.parse(s).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
        } catch (e: Exception) { s ?: "" }
    }

    fun today(): String {
        return SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())
    }
}
