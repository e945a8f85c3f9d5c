/*
 * Immutable holder pairing a numeric type id and a string key with two int resource ids; the
 * constructor sets every field once and they are only read afterwards.
 */
package pt.edp.redy.models.category;

public class ProductType {

    private final int typeId;
    private final int nameResId;
    private final int invariantResId;
    private final String key;

    public ProductType(int typeId, int nameResId, int invariantResId, String key) {
        this.typeId = typeId;
        this.nameResId = nameResId;
        this.invariantResId = invariantResId;
        this.key = key;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public int getInvariantResId() {
        return invariantResId;
    }

    public String getKey() {
        return key;
    }
}
