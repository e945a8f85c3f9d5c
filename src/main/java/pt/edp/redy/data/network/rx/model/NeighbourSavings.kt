package pt.edp.redy.data.network.rx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Comparison of a house with its neighbours for one period (month or year). */
class NeighbourSavings(
        @SerializedName("title") @Expose val title: String?,
        @SerializedName("body") @Expose val body: String?,
        @SerializedName("icon") @Expose val icon: String?,
        @SerializedName("allNeighbors") @Expose val allNeighbors: String?,
        @SerializedName("myValues") @Expose val myValues: String?,
        @SerializedName("topNeighbors") @Expose val topNeighbors: String?,
        @SerializedName("calculated") @Expose val calculated: Boolean,
        @SerializedName("month") @Expose val month: Int,
        @SerializedName("year") @Expose val year: Int,
        @SerializedName("period") @Expose val period: String?,
        @SerializedName("emptyMessage") @Expose val emptyMessage: String?
)
