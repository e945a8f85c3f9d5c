/*
 * Turns a list of key/value parameter DTOs into a map, typing each value by its key. The
 * self-consumption key becomes a Boolean, the CO2 and contracted power keys become Floats with 0
 * on bad input, and any other key is stored with a null value. getContractedPower reads back the
 * parsed Float, defaulting to 0.
 */
package pt.edp.redy.models.network;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pt.edp.redy.models.DTO.ParameterDTO;

public class ModuleParameters {
    private static final String SELF_CONSUMPTION_ACTIVE_KEY = "SelfConsumptionActive";
    private static final String CO2_PER_KW_KEY = "Co2PerKw";
    private static final String CONTRACTED_POWER_KEY = "ContractedPower";

    String deviceId;
    String boxId;
    String label;

    /**
     * Filled only by parseParameters; it holds every key seen in the list, and keys other than the
     * three known ones map to null.
     */
    Map<String, Object> values;

    public ModuleParameters(String deviceId, String boxId, List<ParameterDTO> params) {
        this.deviceId = deviceId;
        this.boxId = boxId;
        this.parseParameters(params);
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getBoxId() {
        return boxId;
    }

    private void parseParameters(List<ParameterDTO> params) {
        this.values = new HashMap<>();

        // A null list leaves an empty map, so getContractedPower then returns 0.
        if(params == null) {
            return;
        }

        Iterator<ParameterDTO> it = params.iterator();
        while(it.hasNext()) {
            ParameterDTO dto = it.next();
            Object value = null;
            if(dto.getKey().equals(SELF_CONSUMPTION_ACTIVE_KEY)) {
                // parseBoolean gives true only for a case-insensitive "true"; any other text, or
                // null, gives false.
                value = Boolean.parseBoolean(dto.getValue());
                this.values.put(dto.getKey(), value);
            }
            // For example "6.9" becomes 6.9f, while "abc" or a null value makes parseFloat throw
            // and the catch stores 0.
            if(dto.getKey().equals(CO2_PER_KW_KEY) || dto.getKey().equals(CONTRACTED_POWER_KEY)) {
                try {
                    value = Float.parseFloat(dto.getValue());
                } catch (Exception e) {
                    value = new Float(0.0f);
                }
            }
            // Runs for every DTO: unknown keys get null here, and the boolean key is written again
            // with the same value.
            this.values.put(dto.getKey(), value);
        }
    }

    public float getContractedPower() {
        // The cast holds because parseParameters stores only a Float under this key.
        Float value =  (Float) values.get(CONTRACTED_POWER_KEY);
        // A missing key, or a null parameter list, yields 0.
        if(value == null) {
            return 0.0f;
        } else {
            return value.floatValue();
        }
    }
}
