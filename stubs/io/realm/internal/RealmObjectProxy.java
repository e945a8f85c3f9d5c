// Stands in for io.realm.internal.RealmObjectProxy: implemented only by Realm's generated proxies, which do not exist here.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
