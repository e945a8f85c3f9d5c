/*
 * Wraps a list of ParameterDTO under the JSON key Parameters; the list starts empty so callers can
 * add to it straight away.
 */
package pt.edp.redy.models.DTO;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class UpdateParametersDTO {

    @Expose
    @SerializedName("Parameters")
    private ArrayList<ParameterDTO> Parameters = new ArrayList<>();

    public ArrayList<ParameterDTO> getParameters() {
        return Parameters;
    }

    public void setParameters(ArrayList<ParameterDTO> parameters) {
        this.Parameters = parameters;
    }
}
