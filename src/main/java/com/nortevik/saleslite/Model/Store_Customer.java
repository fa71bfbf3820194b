/*
 * A Realm row for one customer account, keyed by accountId. It holds the contact, billing and
 * shipping text, phone numbers, email, credit line, payment term and last order amount. All
 * numeric fields are boxed, so each can hold null as well as zero, and every field is reached only
 * through its own getter and setter.
 */
package com.nortevik.saleslite.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Store_Customer extends RealmObject {

    /**
     * Primary key: Realm keeps at most one row per accountId.
     */
    @PrimaryKey
    private Integer accountId;
    private String name;
    private String contactName;
    private Integer primaryContactId;
    private String billAddress;
    private String shipAddress;
    /**
     * creditLine and lastOrderAmount are Double, so an unset value stays null rather than 0.0.
     */
    private Double creditLine;
    private String accountTerm;
    private String phone;
    private String altPhone;
    private String email;
    private Double lastOrderAmount;

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public Integer getPrimaryContactId() {
        return primaryContactId;
    }

    public void setPrimaryContactId(Integer primaryContactId) {
        this.primaryContactId = primaryContactId;
    }

    public String getBillAddress() {
        return billAddress;
    }

    public void setBillAddress(String billAddress) {
        this.billAddress = billAddress;
    }

    public String getShipAddress() {
        return shipAddress;
    }

    public void setShipAddress(String shipAddress) {
        this.shipAddress = shipAddress;
    }

    public Double getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(Double creditLine) {
        this.creditLine = creditLine;
    }

    public String getAccountTerm() {
        return accountTerm;
    }

    public void setAccountTerm(String accountTerm) {
        this.accountTerm = accountTerm;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAltPhone() {
        return altPhone;
    }

    public void setAltPhone(String altPhone) {
        this.altPhone = altPhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Double getLastOrderAmount() {
        return lastOrderAmount;
    }

    public void setLastOrderAmount(Double lastOrderAmount) {
        this.lastOrderAmount = lastOrderAmount;
    }
}
