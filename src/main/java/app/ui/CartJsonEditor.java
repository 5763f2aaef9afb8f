/*
 * Keeps a shopping cart response as one JSON string in a shared singleton and edits it in place:
 * each mutator parses the whole string, changes fields under the top-level "Data" object, and
 * writes the tree back through GsonHolder.gson. Because every call reparses json, a caller must
 * assign it before any method runs, and each change is seen by the next call only through that
 * string. getData returns just the "Data" part, so callers get the edited cart without its
 * wrapper.
 */
package app.ui;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;

public final class CartJsonEditor {
    private static CartJsonEditor instance;
    /**
     * Starts at 1, the same value as DeliveryTypes.FIRST.
     */
    public int deliveryType = 1;
    /**
     * Full response text with a "Data" object at its root; read and replaced by each editing
     * method, and null until a caller assigns it.
     */
    public String json;

    private CartJsonEditor() {
    }

    /**
     * The synchronized modifier and the inner block both lock the class object, so the lazily
     * created instance is made once even when first calls race.
     */
    public static synchronized CartJsonEditor getInstance() {
        synchronized (CartJsonEditor.class) {
            if (instance == null) {
                instance = new CartJsonEditor();
            }
            return instance;
        }
    }

    /**
     * Sets "Qty" on each sale page entry, in every group, whose SalePageId, SaleProductSKUId and
     * SalePageGroupSeq all equal the contract's; an entry differing in any one of the three is
     * left as is, and groups without "SalePageList" are skipped.
     */
    public final void applyItemQty(SalePageItemContract salePageItemContract) {
        JsonObject jsonObject = new JsonParser().parse(this.json).getAsJsonObject();
        JsonArray groupList = jsonObject.get("Data").getAsJsonObject().get("SalePageGroupList").getAsJsonArray();
        if (groupList != null) {
            for (int i = 0; i < groupList.size(); ++i) {
                JsonObject group = groupList.get(i).getAsJsonObject();
                JsonArray salePageList = group.getAsJsonArray("SalePageList");
                if (salePageList == null) continue;
                for (int j = 0; j < salePageList.size(); ++j) {
                    JsonObject salePage = salePageList.get(j).getAsJsonObject();
                    int salePageId = salePage.get("SalePageId").getAsInt();
                    int skuId = salePage.get("SaleProductSKUId").getAsInt();
                    int groupSeq = salePage.get("SalePageGroupSeq").getAsInt();
                    if (salePageId != salePageItemContract.getSalePageId() || skuId != salePageItemContract.getSaleProductSkuId() || groupSeq != salePageItemContract.getSalePageGroupSeq()) continue;
                    salePage.addProperty("Qty", salePageItemContract.getQty());
                }
            }
        }
        // Serialising the edited tree replaces json, so the new quantity is what later calls
        // parse.
        this.json = GsonHolder.gson.toJson(jsonObject);
    }

    public final String getData() {
        JsonObject jsonObject = new JsonParser().parse(this.json).getAsJsonObject();
        jsonObject = jsonObject.get("Data").getAsJsonObject();
        return GsonHolder.gson.toJson(jsonObject);
    }

    /**
     * For the shipping type group at index n, sets each delivery option's "IsSelected" to the map
     * value for its "Id" string, then stores that group under "Data" as
     * "SelectedCheckoutShippingTypeGroup"; an n outside the list makes get(n) throw.
     */
    public final void selectShippingType(int n, HashMap<String, Boolean> selectedMap) {
        JsonObject jsonObject = new JsonParser().parse(this.json).getAsJsonObject();
        JsonObject data = jsonObject.get("Data").getAsJsonObject();
        JsonArray shippingTypeList = data.get("CheckoutType").getAsJsonObject().get("DisplayShippingTypeList").getAsJsonArray();
        JsonArray deliveryTypeList = shippingTypeList.get(n).getAsJsonObject().get("DeliveryTypeList").getAsJsonArray();
        for (int i = 0; i < deliveryTypeList.size(); ++i) {
            JsonObject deliveryOption = deliveryTypeList.get(i).getAsJsonObject();
            // An Id missing from the map yields a null Boolean, which Gson's addProperty stores as
            // JSON null rather than false.
            deliveryOption.addProperty("IsSelected", selectedMap.get(deliveryOption.get("Id").getAsString()));
        }
        // The group is added after its options are updated, so the stored entry carries the new
        // IsSelected flags.
        data.add("SelectedCheckoutShippingTypeGroup", shippingTypeList.get(n));
        this.json = GsonHolder.gson.toJson(jsonObject);
    }

    /**
     * Removes entries from the given array whose three ids all equal the contract's, working on
     * that array directly without touching json; a null array is ignored.
     */
    static void removeMatchingItems(JsonArray jsonArray, SalePageItemContract salePageItemContract) {
        if (jsonArray != null) {
            for (int i = 0; i < jsonArray.size(); ++i) {
                JsonObject jsonObject = jsonArray.get(i).getAsJsonObject();
                int salePageId = jsonObject.get("SalePageId").getAsInt();
                int skuId = jsonObject.get("SaleProductSKUId").getAsInt();
                int groupSeq = jsonObject.get("SalePageGroupSeq").getAsInt();
                if (salePageId != salePageItemContract.getSalePageId() || skuId != salePageItemContract.getSaleProductSkuId() || groupSeq != salePageItemContract.getSalePageGroupSeq()) continue;
                jsonArray.remove(jsonObject);
            }
        }
    }

    /**
     * Writes the chosen coupon id as "SelectedECouponSlaveId" under "Data", replacing any earlier
     * value.
     */
    public final void setECouponSlaveId(int n) {
        JsonObject jsonObject = new JsonParser().parse(this.json).getAsJsonObject();
        JsonObject data = jsonObject.get("Data").getAsJsonObject();
        data.addProperty("SelectedECouponSlaveId", Integer.valueOf(n));
        this.json = GsonHolder.gson.toJson(jsonObject);
    }

    /**
     * Replaces the "ECouponList" under "Data" with the list read from a separate coupon response
     * string.
     */
    public final void setECouponList(String string) {
        JsonArray jsonArray = CartJsonEditor.parseECouponList(string, new JsonParser());
        JsonObject jsonObject = new JsonParser().parse(this.json).getAsJsonObject();
        JsonObject data = jsonObject.get("Data").getAsJsonObject();
        data.add("ECouponList", jsonArray);
        this.json = GsonHolder.gson.toJson(jsonObject);
    }

    /**
     * Follows the path ECouponList[0].ECouponList, so only the first outer entry's coupons are
     * used; an empty outer array makes get(0) throw.
     */
    private static JsonArray parseECouponList(String string, JsonParser jsonParser) {
        return jsonParser.parse(string).getAsJsonObject().get("ECouponList").getAsJsonArray().get(0).getAsJsonObject().get("ECouponList").getAsJsonArray();
    }

    /**
     * Integer delivery type constants 1 to 3; values() hands back a fresh copy of the shared array
     * so callers cannot alter it.
     */
    public static final class DeliveryTypes {
        public static final int FIRST = 1;
        public static final int SECOND = 2;
        public static final int THIRD = 3;
        private static final int[] VALUES = new int[]{1, 2, 3};

        public static int[] values() {
            return VALUES.clone();
        }

        protected DeliveryTypes() {
        }
    }
}
