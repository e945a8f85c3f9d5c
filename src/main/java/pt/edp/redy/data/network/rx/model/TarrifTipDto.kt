package pt.edp.redy.data.network.rx.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** The tariff tips of a house: a cycle (tariff option) tip and a contracted power tip, either may be absent. */
class TarrifTipDto(
        @SerializedName("cycleDto") @Expose val cycleDto: CycleTipDTO?,
        @SerializedName("powerDto") @Expose val powerDto: PowerTipDTO?
)
