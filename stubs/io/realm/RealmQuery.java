// Stand-in for Realm's io.realm.RealmQuery (Realm's native library cannot load on the JVM): a
// filter over a snapshot of one table's stored rows, reading the named fields by reflection.
package io.realm;

import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {

    private final List<E> rows;

    RealmQuery(List<E> rows) {
        this.rows = rows;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        rows.removeIf(row -> !Objects.equals(Realm.fieldValue(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        rows.removeIf(row -> !Objects.equals(Realm.fieldValue(row, fieldName), value));
        return this;
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        rows.removeIf(row -> {
            Number number = (Number) Realm.fieldValue(row, fieldName);
            return number == null || number.doubleValue() <= value;
        });
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(rows);
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    /** The first row, or null when none matches. */
    public E findFirst() {
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The largest value of the field, or null when no row has one. */
    public Number max(String fieldName) {
        Number max = null;
        for (E row : rows) {
            Number number = (Number) Realm.fieldValue(row, fieldName);
            if (number != null && (max == null || number.doubleValue() > max.doubleValue())) {
                max = number;
            }
        }
        return max;
    }
}
