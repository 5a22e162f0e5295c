/*
 * Holds one order's type, name, ids, quantity, channel, currency and amount. toString prints every
 * field except orderId.
 */
package com.dx.wmx.data.bean;

public class OrderInfo {
    public String type;
    public String name;
    public long id;
    public int num;
    public String orderId;
    public String channel;
    public String currency;
    public int amount;


    public void setGoods(VipGoodsInfo.Goods goods) {
    }

    @Override
    public String toString() {
        return "OrderInfo{" +
                "type='" + type + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", num=" + num +
                ", channel='" + channel + '\'' +
                ", currency='" + currency + '\'' +
                ", amount=" + amount +
                '}';
    }
}
