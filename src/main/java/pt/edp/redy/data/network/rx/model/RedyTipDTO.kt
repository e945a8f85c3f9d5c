/*
 * Gson model holding the tariff tips read from the JSON field tariffTips.
 */
package pt.edp.redy.data.network.rx.model

import androidx.annotation.Nullable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RedyTipDTO(

        @SerializedName("tariffTips")
        @Expose
        @Nullable
        val tariffTips: TarrifTipDto

)
