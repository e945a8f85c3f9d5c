/*
 * Legend entry holding four strings, first to fourth, beside the inherited title and subtitle.
 * Each setter stores the string it is given unchanged.
 */
package pt.com.calrozo.redydata.model.power;

import com.google.gson.annotations.Expose;

import pt.com.calrozo.redydata.model.base.TitledEntry;

public class ChartLegend extends TitledEntry {
    @Expose private String first;
    @Expose private String second;
    @Expose private String third;
    @Expose private String fourth;

    public String getFirst() {
        return first;
    }

    public void setFirst(String avg) {
        this.first = avg;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String min) {
        this.second = min;

    }

    public String getThird() {
        return third;
    }

    public void setThird(String max) {
        this.third = max;

    }

    public String getFourth() {
        return fourth;
    }

    public void setFourth(String deamnd) {
        this.fourth = deamnd;

    }
}
