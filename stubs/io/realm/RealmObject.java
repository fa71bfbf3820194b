// Stand-in for Realm's io.realm.RealmObject (Realm's native library cannot load on the JVM):
// the base class of the stored models. It holds nothing; the store in Realm reads the models'
// fields by reflection.
package io.realm;

public abstract class RealmObject {
}
