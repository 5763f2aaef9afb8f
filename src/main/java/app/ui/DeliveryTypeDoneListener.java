/*
 * Collects, for every real delivery row in the adapter, its id string mapped to its selected flag.
 * It hands that map and the fragment's selected position to the cart editor singleton, sets the
 * editor's delivery type, and closes the activity.
 */
package app.ui;

import android.view.View;

import java.util.HashMap;

final class DeliveryTypeDoneListener implements View.OnClickListener {
    private DeliveryTypeFragment fragment;

    DeliveryTypeDoneListener(DeliveryTypeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        HashMap<String, Boolean> selections = new HashMap<>();
        for (DeliveryTypeItem item : fragment.adapter.items) {
            // Header and spacer rows carry no delivery type and are skipped. If two rows share an
            // id, the later row's flag overwrites the earlier one in the map.
            if (item.deliveryType == null) {
                continue;
            }

            selections.put(item.deliveryType.getId().toString(), item.deliveryType.getIsSelected().booleanValue());
        }

        CartJsonEditor editor = CartJsonEditor.getInstance();
        editor.selectShippingType(fragment.selectedPosition, selections);
        editor.deliveryType = CartJsonEditor.DeliveryTypes.THIRD;

        fragment.getActivity().finish();
    }
}
