package pt.edp.redy.models.DTO;

import java.util.ArrayList;
import java.util.Collection;

/**
 * HVACBrandList
 * - acts as HVACBrandList response transfer object, by storing, a list HVACBrandDTO
 */

public class HVACBrandList extends ArrayList<HVACBrandDTO> {

    /**
     * As a concrete ArrayList subclass, it lets Gson parse a top-level JSON brand array by class
     * alone.
     */
    public HVACBrandList(int initialCapacity) {
        super(initialCapacity);
    }

    /**
     * No args constructor for use in instantiation
     */
    public HVACBrandList() {
    }

    public HVACBrandList(Collection<? extends HVACBrandDTO> c) {
        super(c);
    }
}
