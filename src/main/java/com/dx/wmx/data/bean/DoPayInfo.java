/*
 * Holds the three string parts of a pay reply: type, payData and orderData.
 */
package com.dx.wmx.data.bean;

public class DoPayInfo {
    public String type;
    public String payData;
    public String orderData;
}
