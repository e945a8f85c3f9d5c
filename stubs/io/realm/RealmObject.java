// Stands in for io.realm.RealmObject: the base class of the app's Realm models; no managed state.
package io.realm;

public abstract class RealmObject implements RealmModel {
}
