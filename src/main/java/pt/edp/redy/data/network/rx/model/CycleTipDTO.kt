package pt.edp.redy.data.network.rx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Tip to change the tariff option: name is the suggested option ("simple", "bi", "tri"), period its
 * cycle ("daily", "weekly"), saving the yearly saving; status is change_suggested, change_processing
 * or optimized.
 */
class CycleTipDTO(
        @SerializedName("id") @Expose val id: String,
        @SerializedName("name") @Expose val name: String,
        @SerializedName("period") @Expose val period: String,
        @SerializedName("status") @Expose val status: String,
        @SerializedName("saving") @Expose val saving: String
)
