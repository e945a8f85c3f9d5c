/*
 * Wraps one RedyTipDTO under the JSON key "tariffTips"; the field and getter names differ from the
 * key, and only the SerializedName annotation ties them together.
 */
package pt.edp.redy.data.network.rx.model;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TariffTipsBody {

    @SerializedName("tariffTips")
    @Expose
    private RedyTipDTO redyTipDTO;

    public TariffTipsBody(@NonNull RedyTipDTO redyTipDTO) {
        this.redyTipDTO = redyTipDTO;
    }


    public RedyTipDTO getTariffTips() {
        return redyTipDTO;
    }


}
