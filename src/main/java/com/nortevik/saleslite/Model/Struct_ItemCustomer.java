package com.nortevik.saleslite.Model;

/** The element type of AppMrg.list, which nothing fills or reads. */
public class Struct_ItemCustomer {
}
