package pt.edp.redy.data.network.rx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Yearly savings Redy found for a house, per kind of change, as money strings ("12.34"). */
class RedySavingsDTO(
        @SerializedName("power") @Expose val power: String?,
        @SerializedName("solar") @Expose val solar: String?,
        @SerializedName("tariff") @Expose val tariff: String?,
        @SerializedName("triphase") @Expose val triphase: String?
)
