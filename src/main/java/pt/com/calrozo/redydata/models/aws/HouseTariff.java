package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

/**
 * Electricity contract of a house: tariff hour option, cycle and contracted power.
 */
public class HouseTariff {
    @Expose
    public Electricity electricity;

    public static class Electricity {
        @Expose
        public String hourOption;
        @Expose
        public String cycle;
        @Expose
        public Power power;
    }

    public static class Power {
        @Expose
        public Float value;
    }
}
