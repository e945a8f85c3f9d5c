/*
 * Holds a tariff name, unit, house id, resolution and date as strings, on top of the title and
 * subtitle inherited from TitledEntry.
 */
package pt.com.calrozo.redydata.model.cost;

import pt.com.calrozo.redydata.model.base.TitledEntry;

public class TariffRate extends TitledEntry {
    private String tariffName;
    private String unit;
    private String houseId;
    private String resolution;
    private String date;

    public TariffRate(String tariffName) {
        this.tariffName = tariffName;
        // Every new instance starts with unit "H", while houseId, resolution and date start null
        // until they are set.
        this.unit = "H";
    }

    public String getTariffName() {
        return tariffName;
    }

    public void setTariffName(String tariffName) {
        this.tariffName = tariffName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
