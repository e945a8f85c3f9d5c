// Stands in for io.realm.RealmModel (Realm is not usable here: no annotation processor, no natives).
package io.realm;

public interface RealmModel {
}
