/*
 * Gson model with the capabilities nested under acCapabilities: an Integer temperature range and
 * string lists. An absent key leaves its field null, so a missing range does not read as zero.
 */
package pt.com.calrozo.redydata.models.aws;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * An air conditioner model and what it supports.
 */
public class AcModel {
    @Expose
    public AcCapabilities acCapabilities;

    public static class AcCapabilities {
        @Expose
        public Integer minTemp;
        @Expose
        public Integer maxTemp;
        @Expose
        public List<String> supportFanSpeed;
        @Expose
        public List<String> supportedOperationModes;
        @Expose
        public List<String> supportHSwing;
        @Expose
        public List<String> supportVSwing;
    }
}
