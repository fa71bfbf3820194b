/*
 * Realm-stored line of an order request: the item's ids and catalog text, its pack size, the
 * ordered quantity and three price fields. Realm keeps one object per orderReqItemXrefId, and
 * every field is a boxed type, so any value, the key included, can be null. The class holds plain
 * getters and setters with no checks or derived values.
 */
package com.nortevik.saleslite.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Store_OrderReqItem extends RealmObject {

    /**
     * Realm allows one object per key value: copyToRealm throws on a duplicate key, while
     * copyToRealmOrUpdate replaces the stored object.
     */
    @PrimaryKey
    private Integer orderReqItemXrefId;
    /**
     * These are plain integer ids, not Realm links, so nothing here keeps them in step with the
     * objects they name.
     */
    private Integer orderReqId;
    private Integer orderCentralId;
    private Integer itemLineNumber;
    private Integer itemId;
    private String code;
    private String upcCode;
    private String name;
    private String category;
    private Double packSize;
    private Integer quantity;
    /**
     * Both unitPrice and origPrice are stored side by side; this class never compares or derives
     * one from the other.
     */
    private Double unitPrice;
    private Double origPrice;
    private Integer chkPrice;

    public Integer getOrderReqItemXrefId() {
        return orderReqItemXrefId;
    }

    /**
     * Realm throws if the primary key of an object it already manages is changed, so set this
     * before the object is stored.
     */
    public void setOrderReqItemXrefId(Integer orderReqItemXrefId) {
        this.orderReqItemXrefId = orderReqItemXrefId;
    }

    public Integer getOrderReqId() {
        return orderReqId;
    }

    public void setOrderReqId(Integer orderReqId) {
        this.orderReqId = orderReqId;
    }

    public Integer getOrderCentralId() {
        return orderCentralId;
    }

    public void setOrderCentralId(Integer orderCentralId) {
        this.orderCentralId = orderCentralId;
    }

    public Integer getItemLineNumber() {
        return itemLineNumber;
    }

    public void setItemLineNumber(Integer itemLineNumber) {
        this.itemLineNumber = itemLineNumber;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Double getPackSize() {
        return packSize;
    }

    public void setPackSize(Double packSize) {
        this.packSize = packSize;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public Double getOrigPrice() {
        return origPrice;
    }

    public void setOrigPrice(Double origPrice) {
        this.origPrice = origPrice;
    }

    public Integer getChkPrice() {
        return chkPrice;
    }

    public void setChkPrice(Integer chkPrice) {
        this.chkPrice = chkPrice;
    }
}
