/*
 * A Realm row for one catalog item keyed by itemId, with its codes, category, price, pack size,
 * stock and image file name. cantProduct, totalAmount and altUPCCodes are marked @Ignore, so Realm
 * neither stores nor returns them. They exist only on the Java object they were set on.
 */
package com.nortevik.saleslite.Model;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;

public class Store_Item extends RealmObject {

    /**
     * Primary key: Realm keeps at most one row per itemId.
     */
    @PrimaryKey
    private Integer itemId;
    private String name;
    private String code;
    private String upcCode;
    private String upcCode2;
    private String category;
    private Integer itemCategoryId;
    private Double listPrice;
    private Double packSize;
    private Double inStock;
    /**
     * SyncFragment.storeFiles passes each Store_cFile name with its itemId to setImageNameItem
     * after the items are replaced.
     */
    private String imageName;
    private Integer chkPrice;
    /**
     * Not a Realm column, so it is null on any object read from Realm until set again.
     */
    @Ignore
    private Integer cantProduct;
    @Ignore
    private Double totalAmount;
    @Ignore
    public ArrayList<String> altUPCCodes;

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getUpcCode2() {
        return upcCode2;
    }

    public void setUpcCode2(String upcCode2) {
        this.upcCode2 = upcCode2;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getItemCategoryId() {
        return itemCategoryId;
    }

    public void setItemCategoryId(Integer itemCategoryId) {
        this.itemCategoryId = itemCategoryId;
    }

    public Double getListPrice() {
        return listPrice;
    }

    public void setListPrice(Double listPrice) {
        this.listPrice = listPrice;
    }

    public Double getPackSize() {
        return packSize;
    }

    public void setPackSize(Double packSize) {
        this.packSize = packSize;
    }

    public Double getInStock() {
        return inStock;
    }

    public void setInStock(Double inStock) {
        this.inStock = inStock;
    }

    public String getImageName() {
        return imageName;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public Integer getChkPrice() {
        return chkPrice;
    }

    public void setChkPrice(Integer chkPrice) {
        this.chkPrice = chkPrice;
    }

    public Integer getCantProduct() {
        return cantProduct;
    }

    public void setCantProduct(Integer cantProduct) {
        this.cantProduct = cantProduct;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }
}
