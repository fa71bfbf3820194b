// Stand-in for Realm's io.realm.RealmResults (Realm's native library cannot load on the JVM): a
// list of the stored rows a query found. Unlike Realm's, it is a snapshot and does not follow
// later writes.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<E> rows) {
        super(rows);
    }

    /** A sorted copy; null values come first in ascending order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        Comparator<E> byField = (a, b) -> {
            Comparable x = (Comparable) Realm.fieldValue(a, fieldName);
            Comparable y = (Comparable) Realm.fieldValue(b, fieldName);
            if (x == null || y == null) {
                return x == y ? 0 : x == null ? -1 : 1;
            }
            return x.compareTo(y);
        };
        RealmResults<E> sorted = new RealmResults<>(this);
        sorted.sort(sortOrder == Sort.ASCENDING ? byField : byField.reversed());
        return sorted;
    }

    /** Removes these rows from the store and from this list. */
    public void deleteAllFromRealm() {
        Realm.delete(this);
        clear();
    }
}
