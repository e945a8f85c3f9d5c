package pt.edp.redy.data.network.rx.dto.analytics

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** Savings of one month (1-12), per kind of change, as money strings ("12.34"). */
class RedyMonthlySavingsDTO(
        @SerializedName("month") @Expose val month: Int,
        @SerializedName("power") @Expose val power: String?,
        @SerializedName("solar") @Expose val solar: String?,
        @SerializedName("tariff") @Expose val tariff: String?,
        @SerializedName("triphase") @Expose val triphase: String?
)
