package pt.edp.redy.data.network.achievements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/** One victory as the achievements API sends it; type is "special", "standard" or another kind. */
class VictoryDTO(
        @Expose @SerializedName("messageId") val id: String,
        @Expose @SerializedName("title") val title: String,
        @Expose @SerializedName("message") val message: String,
        @Expose @SerializedName("date") val date: Date,
        @Expose @SerializedName("read") val read: Boolean,
        @Expose @SerializedName("type") val type: String
) {
    val isSpecial: Boolean get() = type == "special"

    val isStandard: Boolean get() = type == "standard"

    val isOther: Boolean get() = !isSpecial && !isStandard
}
