/*
 * Holds one country's tax figures decoded from JSON by Gson: three nested TaxDTO objects under the
 * keys DEAG, AudioVisual and ElectricTax, and one plain vat number.
 */
package pt.edp.redy.models.DTO.CostPlanTaxes;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryTaxDTO {

    @Expose
    @SerializedName("DEAG")
    private TaxDTO mDEAG;

    @Expose
    @SerializedName("AudioVisual")
    private TaxDTO mAudioVisual;

    /**
     * A boxed Float, so a missing vat key stays null rather than becoming zero.
     */
    @Expose
    @SerializedName("vat")
    private Float vat;

    @Expose
    @SerializedName("ElectricTax")
    private TaxDTO electricTax;

    public TaxDTO getDEAG() {
        return mDEAG;
    }

    public void setDEAG(TaxDTO DEAG) {
        mDEAG = DEAG;
    }

    public TaxDTO getAudioVisual() {
        return mAudioVisual;
    }

    public void setAudioVisual(TaxDTO audioVisual) {
        mAudioVisual = audioVisual;
    }

    public Float getVat() {
        return vat;
    }

    public void setVat(Float vat) {
        this.vat = vat;
    }

    /**
     * There is a getter but no setter, so this field is filled during deserialization.
     */
    public TaxDTO getElectricTax() {
        return electricTax;
    }
}
