/*
 * Maps country keys, such as PT or ES, to per-country tax sets.
 */
package pt.edp.redy.models.DTO.CostPlanTaxes;

import java.util.HashMap;

public class CostPlanTaxesDTO extends HashMap<String, CountryTaxDTO> {

    public final static String PT = "pt";
    public final static String ES = "es";
}
