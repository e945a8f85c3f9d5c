package pt.com.calrozo.redydata.models.aws;

import java.util.List;

/**
 * An air conditioner model and what it supports.
 */
public class AcModel {
    public AcCapabilities acCapabilities;

    public static class AcCapabilities {
        public Integer minTemp;
        public Integer maxTemp;
        public List<String> supportFanSpeed;
        public List<String> supportedOperationModes;
        public List<String> supportHSwing;
        public List<String> supportVSwing;
    }
}
