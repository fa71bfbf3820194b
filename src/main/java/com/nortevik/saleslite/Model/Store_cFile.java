/*
 * Realm record that pairs a file name, unique as the primary key, with an item id, so one name
 * maps to at most one item.
 */
package com.nortevik.saleslite.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Store_cFile extends RealmObject {

    @PrimaryKey
    private String nameFile;
    private Integer itemId;

    public String getNameFile() {
        return nameFile;
    }

    public void setNameFile(String nameFile) {
        this.nameFile = nameFile;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }
}
