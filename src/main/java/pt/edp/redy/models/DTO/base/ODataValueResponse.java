/*
 * Generic response whose payload sits in value as T; Gson needs the full parameterized type, such
 * as a TypeToken, to build T.
 */
package pt.edp.redy.models.DTO.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An OData response carrying its payload under "value".
 */
public class ODataValueResponse<T> extends BaseResponse {

    @Expose
    @SerializedName("value")
    protected T value;

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
