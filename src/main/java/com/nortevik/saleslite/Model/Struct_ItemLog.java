package com.nortevik.saleslite.Model;

/** One line of the sync log (AppMrg.listLog); kept in memory only. */
public class Struct_ItemLog {

    public String type;
    public String message;
    public String dateSync;

    public Struct_ItemLog() {
    }

    public Struct_ItemLog(String type, String message, String dateSync) {
        this.type = type;
        this.message = message;
        this.dateSync = dateSync;
    }
}
