package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * HVACBrandDTO
 * - contains HVAC Brand name
 * - contains list of HVAC brand models
 */
public class HVACBrandDTO {

    @Expose
    @SerializedName("Brand")
    private String Brand;

    /**
     * The JSON key is Models even though the field name differs. Renaming the field is harmless,
     * but changing the SerializedName is not.
     */
    @Expose
    @SerializedName("Models")
    private List<HVACModelDTO> mHVACModelDTOs;

    /**
     * Starts empty, so a brand without a Models key has no null list.
     */
    public HVACBrandDTO() {
        mHVACModelDTOs = new ArrayList<>();
    }

    /**
     * @return HVACBrandDTO brand name
     */
    public String getBrand() {
        return Brand;
    }

    /**
     * @param brand HVACBrandDTO brand name
     */
    public void setBrand(String brand) {
        Brand = brand;
    }

    /**
     * @return HVACBrandDTO model list
     */
    public List<HVACModelDTO> getHVACModelDTOs() {
        return mHVACModelDTOs;
    }

    /**
     * @param HVACModelDTOs HVACBrandDTO model list
     */
    public void setHVACModelDTOs(List<HVACModelDTO> HVACModelDTOs) {
        mHVACModelDTOs = HVACModelDTOs;
    }
}
