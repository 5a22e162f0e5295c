/*
 * Pairs a pay type with the chosen goods item.
 */
package com.dx.wmx.data.bean;

public class VipPayInfo {
    public String type;
    public VipGoodsInfo.Goods goods;
}
