/*
 * A Realm row holding one named setting as a string, keyed by name so each name has at most one
 * row. Every save in SettingFragment and SyncFragment passes syncFlag as true.
 */
package com.nortevik.saleslite.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Store_Config extends RealmObject {

    @PrimaryKey
    private String name;
    private String value;
    private boolean syncFlag;

    /**
     * Realm needs the public no-argument constructor to build rows it reads back.
     */
    public Store_Config() {
    }

    public Store_Config(String name, String value, boolean syncFlag) {
        this.name = name;
        this.value = value;
        this.syncFlag = syncFlag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(boolean syncFlag) {
        this.syncFlag = syncFlag;
    }
}
