// Stand-in for Realm's io.realm.Sort (Realm's native library cannot load on the JVM): the order
// RealmResults.sort uses.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
