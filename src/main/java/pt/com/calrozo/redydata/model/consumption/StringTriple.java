/*
 * Plain mutable holder of three strings with no JSON annotations. Build it filled through the
 * three-argument constructor, or empty through the no-argument one and set each part later.
 */
package pt.com.calrozo.redydata.model.consumption;

public class StringTriple {

    public String first;
    public String second;
    public String third;

    public StringTriple(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Leaves all three fields null until their setters are called.
     */
    public StringTriple() {
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public String getSecond() {
        return second;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public String getThird() {
        return third;
    }

    public void setThird(String third) {
        this.third = third;
    }

}
