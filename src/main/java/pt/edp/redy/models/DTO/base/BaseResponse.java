/*
 * Base for server responses, carrying the OData context string and the error and error_description
 * fields that a reply may include.
 */
package pt.edp.redy.models.DTO.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {

    @Expose(serialize = false)
    @SerializedName("@odata.context")
    private String OdataContext;

    /**
     * Stays null when the reply has no error keys.
     */
    @Expose(serialize = false)
    @SerializedName("error_description")
    private String mErrorDescription = null;

    @Expose(serialize = false)
    @SerializedName("error")
    private String mError = null;

    public String getErrorDescription() {
        return mErrorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        mErrorDescription = errorDescription;
    }

    public String getError() {
        return mError;
    }

    public void setError(String error) {
        mError = error;
    }

    public String getOdataContext() {
        return OdataContext;
    }

    public void setOdataContext(String odataContext) {
        OdataContext = odataContext;
    }
}
