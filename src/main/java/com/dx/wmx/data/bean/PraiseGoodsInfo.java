package com.dx.wmx.data.bean;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * Describes a withdraw offer: streak days, finished tasks, goods list, cash totals and whether
 * today's withdraw is done. Each Goods entry can require a withdraw streak before it may be
 * chosen, and isCanSelected enforces that.
 */
public class PraiseGoodsInfo {

    public int continueWithdrawDay;
    public int finishTaskCount;
    public List<Goods> goodsList;
    public double returnCash;
    /**
     * Defaults to true when the reply leaves it out.
     */
    public boolean isCurDayWithdraw = true;
    public double curYearTotalWithdraw;

    public static class Goods {
        public boolean selected;
        public int continueDay;//连续提现达到几天，才可选择
        public int BoughtGoodsDay;
        /**
         * Defaults to 3 when not set by the reply.
         */
        public int finishTaskCount = 3;
        public String tip;
        public String introduction;
        public double price;
        public String goodsUuid;

        /**
         * Returns true when the item has no streak rule (continueDay 0) or the streak meets it.
         * For example, with continueDay 7, a streak of 7 gives true, while 5 shows a message and
         * gives false.
         */
        public boolean isCanSelected(int withDrawDay) {
            if (continueDay == 0) {
                return true;
            }
            if (withDrawDay >= continueDay) {
                return true;
            }
            // Passes a message naming the required day count to ToastUtils.showShort only on refusal.
            ToastUtils.showShort("需连续提现到达" + continueDay + "天数才可提现");
            return false;
        }

        @Override
        public String toString() {
            return "PraiseGoodsInfo{" +
                    "selected=" + selected +
                    ", continueDay=" + continueDay +
                    ", BoughtGoodsDay=" + BoughtGoodsDay +
                    ", finishTaskCount=" + finishTaskCount +
                    ", tip='" + tip + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", price=" + price +
                    ", goodsUuid='" + goodsUuid + '\'' +
                    '}';
        }
    }
}
