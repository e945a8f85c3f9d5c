/*
 * Holds four nullable Float readings behind letter-named accessors, with named helpers over the
 * first two readings only.
 */
package pt.edp.redy.model;

public class FloatReadings {
    private Float reading1;

    public Float a() {
        return reading1;
    }

    public void a(Float reading1) {
        this.reading1 = reading1;
    }

    public Float b() {
        return reading2;
    }

    public void b(Float reading2) {
        this.reading2 = reading2;
    }

    public Float c() {
        return reading3;
    }

    public void c(Float reading3) {
        this.reading3 = reading3;
    }

    public Float d() {
        return reading4;
    }

    public void d(Float reading4) {
        this.reading4 = reading4;
    }

    private Float reading2;
    private Float reading3;
    private Float reading4;

    /**
     * setActivePower writes the same field getConsumption reads, and setSelfConsumerPower writes
     * the one getProduction reads.
     */
    public Float getConsumption() { return a(); }
    public void setActivePower(Float power) { a(power); }
    public Float getProduction() { return b(); }
    public void setSelfConsumerPower(Float power) { b(power); }
}
