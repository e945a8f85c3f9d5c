/*
 * Immutable identity for one category (id, two string resource ids and a key) plus a product-type
 * list that the same package assigns after construction.
 */
package pt.edp.redy.models.category;

public class CategoryGroup {

    private final int groupId;
    private final int nameResId;
    private final int invariantResId;
    private final String key;
    /**
     * Package-private and not final so Categories can set it after construction; it stays null
     * until then, and getTypes hands out this same array.
     */
    ProductType[] types;

    public CategoryGroup(int groupId, int nameResId, int invariantResId, String key) {
        this.groupId = groupId;
        this.nameResId = nameResId;
        this.invariantResId = invariantResId;
        this.key = key;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getNameResId() {
        return nameResId;
    }

    public ProductType[] getTypes() {
        return types;
    }

    public int getInvariantResId() {
        return invariantResId;
    }

    public String getKey() {
        return key;
    }
}
