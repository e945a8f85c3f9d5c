package pt.edp.redy.data.network.achievements

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** A page of victories; cursor asks for the next page. */
class VictoriesPage(
        @Expose @SerializedName("count") val count: Int,
        @Expose @SerializedName("victories") val victories: List<VictoryDTO>,
        @Expose @SerializedName("cursor") val cursor: String?
)
