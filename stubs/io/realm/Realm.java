// Stand-in for Realm's io.realm.Realm (its native library is built for Android devices only and
// cannot load on the JVM): an in-memory object store. One store serves the whole process and
// every Realm instance; it keeps a table per model class, its rows keyed by the field marked
// @PrimaryKey and kept in insertion order. Writes store copies; queries give the stored objects,
// so a field changed on one of them is stored; copyFromRealm gives detached copies. Fields marked
// @Ignore, static or transient are not stored.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static final Map<Class<?>, LinkedHashMap<Object, Object>> store = new HashMap<>();
    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        return new Realm(defaultConfiguration);
    }

    public static void deleteRealm(RealmConfiguration configuration) {
        synchronized (store) {
            store.clear();
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public void close() {
    }

    // Writes take effect at once, so a transaction only marks where the callers change rows.
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void executeTransaction(Transaction transaction) {
        transaction.execute(this);
    }

    /**
     * Runs the block at once on the calling thread; the outcome is posted to the calling
     * thread's Looper, or reported directly when the thread has none.
     */
    public void executeTransactionAsync(Transaction transaction, Transaction.OnSuccess onSuccess,
                                        Transaction.OnError onError) {
        Runnable outcome;
        try {
            transaction.execute(this);
            outcome = onSuccess::onSuccess;
        } catch (Throwable error) {
            outcome = () -> onError.onError(error);
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            outcome.run();
        } else {
            new Handler(looper).post(outcome);
        }
    }

    public <E extends RealmObject> void copyToRealmOrUpdate(Iterable<E> objects) {
        for (E object : objects) {
            insertOrUpdate(object);
        }
    }

    public void insertOrUpdate(Collection<? extends RealmObject> objects) {
        for (RealmObject object : objects) {
            insertOrUpdate(object);
        }
    }

    /** A row with the same key takes the object's values; otherwise a copy is added. */
    public void insertOrUpdate(RealmObject object) {
        synchronized (store) {
            LinkedHashMap<Object, Object> table = store.get(object.getClass());
            if (table == null) {
                table = new LinkedHashMap<>();
                store.put(object.getClass(), table);
            }
            Object row = table.get(key(object));
            if (row == null) {
                table.put(key(object), copy(object));
            } else {
                copyFields(object, row);
            }
        }
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        return copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        synchronized (store) {
            LinkedHashMap<Object, Object> table = store.get(clazz);
            if (table != null) {
                for (Object row : table.values()) {
                    rows.add(clazz.cast(row));
                }
            }
        }
        return new RealmQuery<>(rows);
    }

    public void deleteAll() {
        synchronized (store) {
            store.clear();
        }
    }

    static void delete(Collection<?> rows) {
        synchronized (store) {
            for (Object row : rows) {
                LinkedHashMap<Object, Object> table = store.get(row.getClass());
                if (table != null) {
                    table.remove(key(row));
                }
            }
        }
    }

    /** Reads a model's field by its name, as the queries name it. */
    static Object fieldValue(Object row, String fieldName) {
        try {
            Field field = row.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            return field.get(row);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No field " + fieldName + " in " + row.getClass().getName(), e);
        }
    }

    private static Object key(Object row) {
        for (Field field : row.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return fieldValue(row, field.getName());
            }
        }
        throw new IllegalArgumentException(row.getClass().getName() + " has no @PrimaryKey field");
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            E copy = (E) object.getClass().getDeclaredConstructor().newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field field : from.getClass().getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers)
                        || field.isAnnotationPresent(Ignore.class)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(from);
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    for (Object element : (RealmList<?>) value) {
                        list.add(element instanceof RealmObject ? copy(element) : element);
                    }
                    value = list;
                }
                field.set(to, value);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface Transaction {
        void execute(Realm realm);

        interface OnSuccess {
            void onSuccess();
        }

        interface OnError {
            void onError(Throwable error);
        }
    }
}
