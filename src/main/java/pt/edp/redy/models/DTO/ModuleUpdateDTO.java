/*
 * Request body naming a module by PKID with its new name, category and subcategory. Every field
 * carries a plain Expose, so Gson both serializes and deserializes all four even when unexposed
 * fields are filtered out. The constructor sets all four at once, and the setters allow later
 * changes, including null Integers.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ModuleUpdateDTO {

    @Expose
    @SerializedName("PKID")
    private String PKID;


    @Expose
    @SerializedName("Name")
    private String Name;


    @Expose
    @SerializedName("Category")
    private Integer Category;


    @Expose
    @SerializedName("SubCategory")
    private Integer SubCategory;

    public ModuleUpdateDTO(String PKID, String name, Integer category, Integer subCategory) {
        this.PKID = PKID;
        Name = name;
        Category = category;
        SubCategory = subCategory;
    }


    //Getters / Setters

    public String getPKID() {
        return PKID;
    }

    public void setPKID(String PKID) {
        this.PKID = PKID;
    }


    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public Integer getCategory() {
        return Category;
    }

    public void setCategory(Integer category) {
        Category = category;
    }


    public Integer getSubCategory() {
        return SubCategory;
    }

    public void setSubCategory(Integer subCategory) {
        SubCategory = subCategory;
    }


}
