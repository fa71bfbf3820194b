package com.nortevik.saleslite.Model;

import io.realm.RealmMigration;

/**
 * Handed to the Realm configuration. The stores so far have no older schema to convert, so it
 * has nothing to do.
 */
public class Migration implements RealmMigration {
}
