/*
 * Gson-mapped description of an application version, holding a build number, version text and a
 * critical flag, read back only through getters.
 */
package pt.edp.redy.models.DTO.messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Deprecated
public class ApplicationVersionDTO {

    /**
     * A primitive int, so a build field missing from the JSON leaves 0.
     */
    @SerializedName("build")
    @Expose
    private int build;

    @SerializedName("version")
    @Expose
    private String version;

    @SerializedName("critical")
    @Expose
    private Boolean critical;

    public int getBuild() {
        return build;
    }

    public String getVersion() {
        return version;
    }

    public Boolean getCritical() {
        return critical;
    }

    @Override
    public String toString() {
        // Returns only the version text, which is null when the JSON had no version field.
        return version;
    }
}
