// Stands in for io.realm.RealmResults: the records a query found (none here).
package io.realm;

import java.util.AbstractList;

public class RealmResults<E> extends AbstractList<E> {
    RealmResults() {
    }

    @Override
    public E get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
