/*
 * Shows the shop note from the shop introduction passed in the arguments, or an empty view when
 * the note is null or empty.
 */
package app.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.shopinfo.ShopIntroduction;
import com.torlanix.shop.s000630.R;

public class ShopNoteFragment extends RxBaseFragment {
    private TextView noteView;
    private View emptyView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments must hold a ShopIntroduction with ShopIntroduceEntity_2 set, or the checks
        // below throw.
        ShopIntroduction shopIntroduction = (ShopIntroduction)this.getArguments().getParcelable("com.torlanix.notify.announce.bundle");
        View root = inflater.inflate(R.layout.shop_note_fragment_layout, null);
        this.noteView = (TextView) root.findViewById(R.id.notify_shop_note_text);
        this.emptyView = root.findViewById(R.id.notify_shop_note_empty_view);
        String shopNote;
        if(shopIntroduction.ShopIntroduceEntity_2.ShopNote != null && !shopIntroduction.ShopIntroduceEntity_2.ShopNote.isEmpty()) {
            shopNote = shopIntroduction.ShopIntroduceEntity_2.ShopNote;
            this.noteView.setText(shopNote);
        } else {
            // The note text is left as the layout set it; only the empty view's visibility changes
            // here.
            this.emptyView.setVisibility(View.VISIBLE);
        }

        return root;
    }
}
