package pt.com.calrozo.redydata.model;

import com.google.gson.annotations.Expose;

/**
 * One module category the back end offers.
 */
public class CategoryGroup {
    @Expose
    public String category;
}
