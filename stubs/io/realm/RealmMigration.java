// Stand-in for Realm's io.realm.RealmMigration (Realm's native library cannot load on the JVM).
// The in-memory store keeps no file between runs, so there is never an older schema to migrate
// and nothing is called on it.
package io.realm;

public interface RealmMigration {
}
