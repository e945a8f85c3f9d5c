/*
 * Holds one battery system reading as Gson reads it, with every field boxed so that a missing JSON
 * key stays null. Each getter except getTimestamp turns null into zero. Callers therefore never
 * unbox null, but they also cannot tell a missing reading from a real zero. isCharging reads the
 * raw field instead of its getter.
 */
package pt.edp.redy.models.DTO;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import javax.annotation.Nonnull;

public class BatteryDataDTO {

    @Nullable
    @Expose
    @SerializedName("IsSystemInstalled")
    private Integer isSystemInstalled;
    @Nullable
    @Expose
    @SerializedName("Fac")
    private Float fac;
    @Nullable
    @Expose
    @SerializedName("Uac")
    private Integer uac;
    /**
     * Total power in watts. Its sign decides isCharging, where a negative value counts as
     * charging.
     */
    @Nullable
    @Expose
    @SerializedName("Pac_total_W")
    private Integer pacTotalW;
    @Nullable
    @Expose
    @SerializedName("Consumption_W")
    private Integer consumptionW;
    @Nullable
    @Expose
    @SerializedName("Production_W")
    private Integer productionW;
    @Nullable
    @Expose
    @SerializedName("GridFeedIn_W")
    private Integer gridFeedInW;
    @Nullable
    @Expose
    @SerializedName("RSOC")
    private Integer rSOC;
    @Nullable
    @Expose
    @SerializedName("USOC")
    private Float uSOC;
    @Nullable
    @Expose
    @SerializedName("Ubat")
    private Integer ubat;
    @Nullable
    @Expose
    @SerializedName("Timestamp")
    private String timestamp;

    public void setConsumptionW(@Nullable Integer consumptionW) {
        this.consumptionW = consumptionW;
    }

    public void setFac(@Nullable Float fac) {
        this.fac = fac;
    }

    public void setGridFeedInW(@Nullable Integer gridFeedInW) {
        this.gridFeedInW = gridFeedInW;
    }

    public void setPacTotalW(@Nullable Integer pacTotalW) {
        this.pacTotalW = pacTotalW;
    }

    public void setIsSystemInstalled(@Nullable Integer isSystemInstalled) {
        this.isSystemInstalled = isSystemInstalled;
    }

    public void setProductionW(@Nullable Integer productionW) {
        this.productionW = productionW;
    }

    /**
     * Unlike the other setters, setRSOC and setUSOC lack the Nullable mark, but they accept null
     * the same way, and their getters then fall back to 0.
     */
    public void setRSOC(Integer rSOC) {
        this.rSOC = rSOC;
    }

    public void setTimestamp(@Nullable String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUac(@Nullable Integer uac) {
        this.uac = uac;
    }

    public void setUbat(@Nullable Integer ubat) {
        this.ubat = ubat;
    }

    public void setUSOC(Float USOC) {
        this.uSOC = USOC;
    }

    @NonNull
    public Integer getConsumptionW() {
        return consumptionW != null ? consumptionW : 0;
    }

    @NonNull
    public Float getFac() {
        return fac != null ? fac : 0.0f;
    }

    @NonNull
    public Integer getGridFeedInW() {
        return gridFeedInW != null ? gridFeedInW : 0;
    }

    /**
     * This flag is an Integer rather than a boolean, so with the fallback a missing flag reads as
     * 0.
     */
    @NonNull
    public Integer getIsSystemInstalled() {
        return isSystemInstalled != null ? isSystemInstalled : 0;
    }

    @NonNull
    public Integer getPacTotalW() {
        return pacTotalW != null ? pacTotalW : 0;
    }

    @NonNull
    public Integer getProductionW() {
        return productionW != null ? productionW : 0;
    }

    @NonNull
    public Integer getRSOC() {
        return rSOC != null ? rSOC : 0;
    }

    /**
     * Returned as the raw string with no fallback, so unlike the other getters it can return null.
     */
    @Nullable
    public String getTimestamp() {
        return timestamp;
    }

    @NonNull
    public Float getUSOC() {
        return uSOC != null ? uSOC : 0f;
    }

    @NonNull
    public Integer getUac() {
        return uac != null ? uac : 0;
    }

    @Nonnull
    public Integer getUbat() {
        return ubat != null ? ubat : 0;
    }

    /**
     * Reads the field directly rather than through getPacTotalW, so a missing value gives false.
     * For example, -1500 gives true, while 0 and 2300 give false.
     */
    public boolean isCharging()
    {
        return pacTotalW != null && pacTotalW < 0;
    }
}
