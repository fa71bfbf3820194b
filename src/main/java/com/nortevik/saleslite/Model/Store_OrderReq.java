/*
 * A Realm row for one order request keyed by orderReqId. It holds the customer's ids and names,
 * the bill-to and ship-to text, the distributor, type and status codes, four dates, the total, a
 * memo and the signature as a string. Every field is a boxed number, Date or String, so each may
 * be null; the class has nothing but getters and setters.
 */
package com.nortevik.saleslite.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class Store_OrderReq extends RealmObject {

    /**
     * Primary key; orderCentralId and localOrderId are separate ids stored beside it.
     */
    @PrimaryKey
    private Integer orderReqId;
    private Integer orderCentralId;
    private Integer localOrderId;
    private Integer orderTypeId;
    /**
     * statusId and savedStatus are two separate integer codes; nothing in this class ties them
     * together.
     */
    private Integer statusId;
    private Integer savedStatus;
    private Integer accountId;
    private Integer contacId;
    private Integer distributorId;
    private String companyName;
    private String contactName;
    private String billTo;
    private String shipTo;
    /**
     * Four java.util.Date fields, each stored by Realm as a timestamp and each allowed to be null.
     */
    private Date orderReqDate;
    private Date shipDate;
    private Date insertDateTime;
    private Date modifyDateTime;
    /**
     * Double, so an order with no total stays null rather than 0.0.
     */
    private Double totalAmount;
    private String memo;
    /**
     * Kept as a string; ImageConvert.convert turns a Base64 image string into a Bitmap.
     */
    private String signature;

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

    public Integer getLocalOrderId() {
        return localOrderId;
    }

    public void setLocalOrderId(Integer localOrderId) {
        this.localOrderId = localOrderId;
    }

    public Integer getOrderTypeId() {
        return orderTypeId;
    }

    public void setOrderTypeId(Integer orderTypeId) {
        this.orderTypeId = orderTypeId;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public void setStatusId(Integer statusId) {
        this.statusId = statusId;
    }

    public Integer getSavedStatus() {
        return savedStatus;
    }

    public void setSavedStatus(Integer savedStatus) {
        this.savedStatus = savedStatus;
    }

    public Integer getAccountId() {
        return accountId;
    }

    public void setAccountId(Integer accountId) {
        this.accountId = accountId;
    }

    public Integer getContacId() {
        return contacId;
    }

    public void setContacId(Integer contacId) {
        this.contacId = contacId;
    }

    public Integer getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Integer distributorId) {
        this.distributorId = distributorId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getBillTo() {
        return billTo;
    }

    public void setBillTo(String billTo) {
        this.billTo = billTo;
    }

    public String getShipTo() {
        return shipTo;
    }

    public void setShipTo(String shipTo) {
        this.shipTo = shipTo;
    }

    public Date getOrderReqDate() {
        return orderReqDate;
    }

    public void setOrderReqDate(Date orderReqDate) {
        this.orderReqDate = orderReqDate;
    }

    public Date getShipDate() {
        return shipDate;
    }

    public void setShipDate(Date shipDate) {
        this.shipDate = shipDate;
    }

    public Date getInsertDateTime() {
        return insertDateTime;
    }

    public void setInsertDateTime(Date insertDateTime) {
        this.insertDateTime = insertDateTime;
    }

    public Date getModifyDateTime() {
        return modifyDateTime;
    }

    public void setModifyDateTime(Date modifyDateTime) {
        this.modifyDateTime = modifyDateTime;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
