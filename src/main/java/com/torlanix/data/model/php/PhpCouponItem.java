package com.torlanix.data.model.php;

/**
 * One coupon of the coupon feed: the coupon itself, its content (title, image) and its shop.
 */
public class PhpCouponItem {

    /**
     * Snake_case names are kept so they match the feed's JSON keys. Renaming a field breaks its
     * parsing.
     */
    public int id;
    public String start_date;
    public String end_date;
    public Coupon coupon;
    public Content content;
    public Shop shop;

    /**
     * Null if the feed item carried no coupon object.
     */
    public Coupon getCoupon() {
        return coupon;
    }

    /**
     * The coupon: its kind, limits, use period, serial numbers and what the member has done with it.
     */
    public static class Coupon {

        public int id;
        public String name;
        public String kind;
        public String type;
        public int type_id;
        public String description;
        public String remark;
        public String store;
        /**
         * Booleans default to false and ints to 0 when their keys are absent.
         */
        public boolean isEnabled;
        public int count_limit;
        public int usage_limit;
        public String use_start_date;
        public String use_end_date;
        public boolean user_take_status;
        public boolean user_usage_status;
        public int user_coupon_id;
        public String serial_number_origin_type;
        public int serial_number_limit;
        /**
         * Any of the three serial number fields may be null when the reply omits it.
         */
        public String serial_number1;
        public String serial_number2;
        public String serial_number3;
        public String serial_number_barcode_type;
        public String family_famiport_button_name;
    }

    public static class Content {

        public int id;
        public String title;
        public String uuid;
    }

    public static class Shop {

        public String title;
    }
}
