/*
 * Gson-annotated request body for an electricity contract change, built through one of two
 * constructors. One constructor fills the contracted-power pair and the other fills the
 * hour-option and cycle pair, and each sets the fields of the other kind to null. Both
 * constructors fix source, type and geography to the same literals, so only the change fields and
 * the note vary between requests. Neither constructor sets the house id, so it must be supplied
 * afterwards through setHouseId.
 */
package pt.edp.redy.data.network.rx.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ElectricityContractRequest {

    @SerializedName("source")
    @Expose
    private final String source;

    @SerializedName("type")
    @Expose
    private final String type;

    @SerializedName("geography")
    @Expose
    private final String geography;

    // Payload for hour option and cycle change
    @SerializedName("currentHourOption")
    @Expose
    private final String currentHourOption;

    @SerializedName("currentCycle")
    @Expose
    private final String currentCycle;

    @SerializedName("newHourOption")
    @Expose
    private final String newHourOption;

    @SerializedName("newCycle")
    @Expose
    private final String newCycle;

    // Payload for power change
    @SerializedName("newContractedPower")
    @Expose
    private final String newContractedPower;

    /**
     * Unlike newContractedPower, which is a String, the current power is a boxed Float, so it can
     * be null, and it is null for every hour-option or cycle request.
     */
    @SerializedName("currentContractedPower")
    @Expose
    private final Float currentContractedPower;

    /**
     * note and houseId carry no SerializedName or Expose annotation, unlike the payload fields
     * above, so whether Gson writes them depends on how the Gson instance is configured.
     */
    private String note;

    private String houseId;

    // Constructor for power change contract
    public ElectricityContractRequest(String newContractedPower, Float currentContractedPower,  String note) {
        this.source = "android";
        this.type = "electricity";
        this.geography = "PT";
        this.currentHourOption = null;
        this.currentCycle = null;
        this.newHourOption = null;
        this.newCycle = null;
        this.newContractedPower = newContractedPower;
        this.currentContractedPower = currentContractedPower;
        this.note = note;
    }

    // Constructor for hour option and cycle change contract
    public ElectricityContractRequest(String currentHourOption, String currentCycle, String newHourOption,
                                      String newCycle, String note) {
        this.source = "android";
        this.type = "electricity";
        this.geography = "PT";
        this.currentHourOption = currentHourOption;
        this.currentCycle = currentCycle;
        this.newHourOption = newHourOption;
        this.newCycle = newCycle;
        this.newContractedPower = null;
        this.currentContractedPower = null;
        this.note = note;
    }

    public String getCurrentHourOption() {
        return currentHourOption;
    }

    public String getCurrentCycle() {
        return currentCycle;
    }

    public String getNewHourOption() {
        return newHourOption;
    }

    public String getNewCycle() {
        return newCycle;
    }

    public String getNewContractedPower() {
        return newContractedPower;
    }

    public Float getCurrentContractedPower() {
        return currentContractedPower;
    }

    public String getNote() {
        return note;
    }

    public String getHouseId() {
        return houseId;
    }

    /**
     * houseId is the only non-final field without a constructor argument, so it stays null until
     * this is called.
     */
    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
