package pt.edp.redy.data.network.achievements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Changes the read and visible flags of a victory; a deleted victory is one no longer visible. */
class VictoryPatch(
        @Expose @SerializedName("userId") val userId: String,
        @Expose @SerializedName("redyBoxId") val redyBoxId: String,
        @Expose @SerializedName("read") val read: Boolean,
        @Expose @SerializedName("visible") val visible: Boolean
)
