/*
 * Holds the VIP page data: login and VIP flags, display name, chosen pay type and goods list.
 * Selection is kept as an isSelect flag on each Goods. selectPosition sets it, and getSelectGoods
 * reads it back. toString prints only the three header fields.
 */
package com.dx.wmx.data.bean;

import java.util.List;

public class VipGoodsInfo {
    public boolean isLogin;
    public boolean isVip;
    public String showName;


    public static final String wx_pay = "0";
    public static final String ali_pay = "1";

    /**
     * Defaults to ali_pay, "1". wx_pay is "0".
     */
    public String payType = ali_pay;

    public List<Goods> goodsList;


    /**
     * Returns the first item with isSelect set, or null if none is set. goodsList must be
     * non-null.
     */
    public Goods getSelectGoods() {
        for (int i = 0; i < goodsList.size(); i++) {
            Goods goods = goodsList.get(i);
            if (goods.isSelect) {
                return goods;
            }
        }
        return null;
    }

    /**
     * Sets isSelect for the item at pos and clears it for all others. With three items and pos 1,
     * the flags become false, true, false. A pos outside the list clears every flag, so
     * getSelectGoods then returns null.
     */
    public void selectPosition(int pos) {
        for (int i = 0; i < goodsList.size(); i++) {
            goodsList.get(i).isSelect = i == pos;
        }
    }


    public static class Goods {

        public String goodsName;
        public String goodsUuid;
        public String introduction;
        public String originPrice;
        public double price;
        public double aliContinuePayPrice;// 支付宝连续包月价位
        public int aliContinuePayGoods;// 支付宝开通连续包月   1-是
        public String continueExplain;// 支付宝连续包月说明
        public String tip;
        public boolean isSelect;

        // 挽留倒计时时间，单位是秒
        public long deductionRemainSecond;
        // 优惠金额
        public int deductionAmount;
        // tips文案
        public String detentionTip;
        public String couponContent;
        public String couponTitle;
        public String continueTitle;

        /**
         * True only when aliContinuePayGoods is 1.
         */
        public boolean isGrab() {
            return aliContinuePayGoods == 1;
        }

        @Override
        public String toString() {
            return "Goods{" +
                    "goodsName='" + goodsName + '\'' +
                    ", goodsUuid='" + goodsUuid + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", originPrice='" + originPrice + '\'' +
                    ", price=" + price +
                    ", tip='" + tip + '\'' +
                    ", isSelect=" + isSelect +
                    ", deductionRemainSecond=" + deductionRemainSecond +
                    ", deductionAmount=" + deductionAmount +
                    ", detentionTip='" + detentionTip + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "VipGoodsInfo{" +
                "isLogin=" + isLogin +
                ", isVip=" + isVip +
                ", showName='" + showName + '\'' +
                '}';
    }
}
