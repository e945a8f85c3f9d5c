// Stands in for io.realm.RealmQuery: conditions are accepted and findAll gives an empty result.
package io.realm;

public class RealmQuery<E> {
    RealmQuery() {
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return this;
    }

    public RealmQuery<E> between(String fieldName, int from, int to) {
        return this;
    }

    public E findFirst() {
        return null;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>();
    }
}
