package pt.edp.redy.models.DTO.goredy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/***************
 *
 * Base DTO for GoRedy requests, carries the {id} of the target
 *
 */

public class BaseGoRedyRequest {
    /**
     * Sent under the JSON key "id"; subclasses set it through super(id).
     */
    @Expose
    @SerializedName("id")
    private String id;

    public BaseGoRedyRequest(String id){
        this.id=id;
    }

    /**
     * Leaves id null until setId is called.
     */
    public BaseGoRedyRequest(){
        //default constructor
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
