package app.ui;

import android.support.annotation.Nullable;
import android.support.v4.util.ArrayMap;

import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;

import java.util.ArrayList;

/**
 * Maintains sku property informations and queries.
 */
public final class SkuPropertyMap {

    // Mappings from various forms of SKU-ids to the SKU-Properties
    ArrayMap<Integer, SKUPropertySetWithPic> skuSetsById = new ArrayMap<>();
    public ArrayMap<String, Integer> skuIndexByKey = new ArrayMap<>();
    ArrayMap<String, String> skuValuesByKey = new ArrayMap<>();

    /**
     * Looks up a SKU property set by a SKU string.
     */
    @Nullable
    public SKUPropertySet findSkuSet(final String skuKey) {
        // An unknown key maps to -1, which looks up a set that is not expected to exist, giving
        // null.
        Integer skuIndex = (skuIndexByKey.get(skuKey) != null) ? skuIndexByKey.get(skuKey) : -1;
        return skuSetsById.get(skuIndex);
    }

    /**
     * Returns the sellable quantity of a property set, capped by its
     * per-order limit when one is set.
     *
     * @see SKUPropertySet#SellingQty
     * @see SKUPropertySet#OnceQty
     */
    public int getSellableQty(final int skuSetId) {
        SKUPropertySet skuSet = skuSetsById.get(skuSetId);
        if (skuSet != null) {
            // OnceQty of 0 means no per-order limit. Example: SellingQty 10, OnceQty 3 gives 3;
            // OnceQty 0 gives 10.
            return (skuSet.OnceQty != 0 && skuSet.SellingQty > skuSet.OnceQty) ? skuSet.OnceQty : skuSet.SellingQty;
        } else {
            return 0;
        }
    }

    /**
     * Checks if any SKU whose first property name equals the given key has available stock.
     */
    public boolean hasSellableSku(final String keyName) {
        // The keys are copied first so the loop does not walk the map's own key set.
        ArrayList<Integer> linkedSkus = new ArrayList<>(skuSetsById.keySet());
        for (Integer skuCode : linkedSkus) {
            SKUPropertySet sku = skuSetsById.get(skuCode);
            // Only the first property name, before the first ";", is matched against the key.
            String keyPart = sku.PropertyNameSet.split(";")[0];
            if (keyPart.equals(keyName) && sku.SellingQty > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * A link in a chain of notifiers.
     */
    public interface Notifier {
        public void setNextNotifier(Notifier next);
        public void notifyNext();
    }

    public interface SkuOption {
        public String getLabel();
        public void select();
    }

}
