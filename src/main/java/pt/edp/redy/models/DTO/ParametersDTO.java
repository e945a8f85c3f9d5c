/*
 * Wraps one string under the JSON name Parameters, exposed so Gson both reads and writes it.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParametersDTO {

    @Expose
    @SerializedName("Parameters")
    private String Parameters;

    public String getParameters() {
        return Parameters;
    }

    public void setParameters(String parameters) {
        Parameters = parameters;
    }
}
