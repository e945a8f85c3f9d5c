package pt.edp.redy.data.network.rx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Tip to change the contracted power: name is the suggested power, saving the yearly saving;
 * status is change_suggested, change_processing or optimized.
 */
class PowerTipDTO(
        @SerializedName("id") @Expose val id: String,
        @SerializedName("name") @Expose val name: String,
        @SerializedName("status") @Expose val status: String,
        @SerializedName("saving") @Expose val saving: String
)
