package pt.com.calrozo.redydata.constants;

/**
 * Keys of a module's user attributes.
 */
public enum ModuleAttribute {
    CATEGORY("category"),
    SUBCATEGORY("subcategory");

    private final String id;

    ModuleAttribute(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }
}
