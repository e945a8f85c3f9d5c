package pt.com.calrozo.redydata.model;

/**
 * One module category the back end offers.
 */
public class CategoryGroup {
    public String category;
}
