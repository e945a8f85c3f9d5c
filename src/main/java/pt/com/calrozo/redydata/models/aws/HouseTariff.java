package pt.com.calrozo.redydata.models.aws;

/**
 * Electricity contract of a house: tariff hour option, cycle and contracted power.
 */
public class HouseTariff {
    public Electricity electricity;

    public static class Electricity {
        public String hourOption;
        public String cycle;
        public Power power;
    }

    public static class Power {
        public Float value;
    }
}
