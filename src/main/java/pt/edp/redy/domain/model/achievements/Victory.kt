/*
 * Achievement record with mutable read and expanded flags, plus text forms of its date and numeric
 * type.
 */
package pt.edp.redy.domain.model.achievements

import java.text.SimpleDateFormat
import java.util.Date

data class Victory(
    val id: String,
    val title: String,
    val message: String,
    val date: Date,
    var isRead: Boolean,
    private val type: Int
) {
    var hasExpanded = false

    val dateAsString: String
        get() = SimpleDateFormat("dd MMM").format(date)

    /**
     * Codes outside 0..2 fall back to "unknown".
     */
    val typeAsString: String
        get() = when(type)  {
            0 ->  "production"
            1 ->  "consumption"
            2 ->  "savings"
            else ->  "unknown"
        }
}
