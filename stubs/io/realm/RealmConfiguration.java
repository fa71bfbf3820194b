// Stand-in for Realm's io.realm.RealmConfiguration (Realm's native library cannot load on the
// JVM). The in-memory store holds one set of rows per process, so the builder's settings change
// nothing; they are accepted as the callers give them.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder name(String name) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder allowQueriesOnUiThread(boolean allow) {
            return this;
        }

        public Builder allowWritesOnUiThread(boolean allow) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
