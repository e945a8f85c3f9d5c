/*
 * Describes a cost plan as Gson reads it: identifiers, names, an ordering value and the plan's
 * list of CostPlanFeeDTO entries. Every member is a plain get/set pair with no checks.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CostPlanDTO {

    @Expose
    @SerializedName("PKID")
    private String PKID;
    @Expose
    @SerializedName("Name")
    private String Name;
    @Expose
    @SerializedName("CodeName")
    private String CodeName;
    @Expose
    @SerializedName("ShortName")
    private String ShortName;
    /**
     * Typed as Object, so Gson yields whatever JSON shape arrives (string, map, list or number),
     * and readers must check its type.
     */
    @Expose
    @SerializedName("Description")
    private Object Description;
    /**
     * Boxed, so a plan without an "Order" key gives null, and any sort on it must guard against
     * unboxing null.
     */
    @Expose
    @SerializedName("Order")
    private Integer Order;
    @Expose
    @SerializedName("App")
    private String App;
    /**
     * Starts empty, so a plan whose JSON lacks the key still returns a list. Gson keeps this
     * initializer because the class has an implicit no-arg constructor, but setCostPlanFees can
     * still store null.
     */
    @Expose
    @SerializedName("CostPlanFees")
    private List<CostPlanFeeDTO> CostPlanFees = new ArrayList<>();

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

    public String getCodeName() {
        return CodeName;
    }

    public void setCodeName(String codeName) {
        CodeName = codeName;
    }

    public String getShortName() {
        return ShortName;
    }

    public void setShortName(String shortName) {
        ShortName = shortName;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object description) {
        Description = description;
    }

    public Integer getOrder() {
        return Order;
    }

    public void setOrder(Integer order) {
        Order = order;
    }

    public String getApp() {
        return App;
    }

    public void setApp(String app) {
        App = app;
    }

    public List<CostPlanFeeDTO> getCostPlanFees() {
        return CostPlanFees;
    }

    public void setCostPlanFees(List<CostPlanFeeDTO> costPlanFees) {
        this.CostPlanFees = costPlanFees;
    }
}
