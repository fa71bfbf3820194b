// Stand-in for Realm's io.realm.RealmList (Realm's native library cannot load on the JVM): a
// plain list of models, used to hand several rows to the store at once.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
