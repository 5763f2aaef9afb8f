package app.ui;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.torlanix.R;

import java.util.ArrayList;

/**
 * Info Basket View.
 */
public class InfoBasketView extends RelativeLayout {
    /**
     * Set only when a HIDE animation starts, and cleared again in onHideAnimationEnd.
     */
    public boolean animating = false;
    /** Listener for Animation finished. */
    InfoBasketAnimateListener listener;
    /** Arrow layout that toggles the basket. */
    RelativeLayout basketLayout;
    /** Detail layout. */
    RelativeLayout detailLayout;
    /** For holding slide up view. */
    RelativeLayout panelLayout;
    /** Divider view between panelView and collection/list view. */
    private View dividerView;
    /** Product List view. */
    private RecyclerView recyclerView;
    /** Arrow image rotated by the animations. */
    private ImageView arrowView;
    /** View Adapter. */
    private ItemAdapter2<CountProvider> adapter;

    /**
     * Setup from code.
     * @param context The owner activity Context on which this view present.
     */
    @SuppressWarnings("unused")
    public InfoBasketView(Context context) {
        super(context);
        initViews();
    }

    /**
     * Call direct from inflated into parent.
     * @param context The owner activity Context on which this view present.
     * @param attrs The attribute for this view.
     */
    public InfoBasketView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Setup from code with style is possible as well.
     * @param context The owner activity Context on which this view present.
     * @param attrs The attribute for this view.
     * @param defStyleAttr The style attribute for view.
     */
    @SuppressWarnings("unused")
    public InfoBasketView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /** Init views. */
    private void initViews() {
        // Inflated with a null parent, so the layout's root attributes from XML are not applied.
        // The view is attached by addView at the end.
        View inflatedView = LayoutInflater.from(getContext()).inflate(R.layout.layout_info_basket_view, null);

        basketLayout = ((RelativeLayout) inflatedView.findViewById(R.id.infobasket_arrow_layout));
        panelLayout = ((RelativeLayout) inflatedView.findViewById(R.id.infobasket_panel_layout));
        detailLayout = ((RelativeLayout) inflatedView.findViewById(R.id.infobasket_detail_view));

        recyclerView = ((RecyclerView) inflatedView.findViewById(R.id.infobasket_product_list));
        dividerView = (inflatedView.findViewById(R.id.infobasket_divider_view));
        arrowView = (ImageView) inflatedView.findViewById(R.id.infobasket_arrow_img);

        adapter = new ItemAdapter2<>();

        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        // The basket background and the divider below share the same fixed color value.
        TintHelper.tintLayoutBackground(basketLayout, -1487478, -1487478);

        ShopApplication.getAppResources();
        dividerView.setBackgroundColor(-1487478);


        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new EdgeSpacingDecoration());
        recyclerView.setAdapter(adapter);
        addView(inflatedView);

    }

    /**
     * Set up view items.
     * @param items The ProductItem that need to be put into adapter.
     */
    public void setupListItemData(ArrayList<CountProvider> items) {
        // Calling this again replaces the items and registers the view type and the toggle click
        // listener once more.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        adapter.registerViewType(ProductItem.class, InfoModuleItemViewHolder.class,
                R.layout.item_cart_info_module, new ItemClickHandler(this));

        basketLayout.setOnClickListener(new ToggleClickListener3(this));
    }

    /**
     * Runs the animation for the given direction.
     */
    public final void setAnimateState(@AnimateDirection int state) {
        // All offsets come from the panel's measured height, which is 0 until the panel has been
        // measured. An animation run before layout therefore does not move the view.
        switch (state) {
            case AnimateDirection.SHOW:
                animate().setDuration(300).alpha(1.0F)
                        .setListener(new CardAnimatorListener(this, state))
                        .start();
                break;
            case AnimateDirection.UP:
                animatePanel(state, -panelLayout.getMeasuredHeight(), 0.0F);
                break;
            case AnimateDirection.HIDE:
                // HIDE marks the view as animating; only onHideAnimationEnd clears the flag.
                int yValue = panelLayout.getMeasuredHeight();
                animating = true;

                // If the detail layout is not INVISIBLE: a visible panel slides down and fades
                // out, an invisible panel only fades out, and the arrow turns to 180. Otherwise
                // HIDE moves the view like DOWN.
                if (detailLayout.getVisibility() != INVISIBLE) {
                    switch (panelLayout.getVisibility()) {
                        case VISIBLE:
                            animateTranslation(yValue, 0);
                            break;
                        case INVISIBLE:
                            animate().setDuration(300).alpha(0.0F)
                                    .setListener(new CardAnimatorListener(this, state))
                                    .start();
                            break;
                        default:
                            break;
                    }
                    arrowView.animate().setDuration(300).rotation(180.0F).start();
                } else {
                    animatePanel(state, yValue, 180.0F);
                }
                break;
            case AnimateDirection.DOWN:
                animatePanel(state, panelLayout.getMeasuredHeight(), 180.0F);
                break;
            default:
                break;
        }
    }

    /**
     * Implement the alpha animation on an specific y coordinate.
     */
    private void animateTranslation(float yBy, float alpha) {
        // translationY sets an absolute offset, unlike the relative translationYBy in
        // animatePanel, so calling this twice does not add up.
        animate().setDuration(300L).translationY(yBy).alpha(alpha)
                .setListener(new AnimationEnableListener(this))
                .start();
    }

    /** Rotates the arrow and moves the view by the given offset. */
    private void animatePanel(@AnimateDirection int state, float yBy, float rotation) {
        // The offset is relative. With a measured height of 200, UP moves by -200 and DOWN by
        // +200, so they cancel, but two DOWNs move by 400.
        arrowView.animate().setDuration(300).rotation(rotation).start();
        animate().setDuration(300).translationYBy(yBy)
                .setListener(new AnimationStateListener(this, state))
                .start();
    }

    /** Resets the state once the hide animation has finished. */
    void onHideAnimationEnd() {
        // The listener must be set through setOnInfoBasketAnimateListener before a hide ends,
        // because it is called without a null check.
        animating = false;
        listener.onBasketHidden();
        panelLayout.setVisibility(INVISIBLE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any running view and arrow animations once the view leaves the window.
        this.animate().cancel();
        this.arrowView.animate().cancel();
    }

    /**
     * To set listener to the override onInfobasketAnimateListener.
     * @param infoBasketOpenListener The listener to pass in.
     */
    public void setOnInfoBasketAnimateListener(InfoBasketAnimateListener infoBasketOpenListener) {
        this.listener = infoBasketOpenListener;
    }

    /**
     * Interface for listening to animation listener.
     */
    public interface InfoBasketAnimateListener {
        /**
         * Callback when basket open.
         */
        void onBasketShown();

        /**
         * Callback when basket hide.
         */
        void onBasketHidden();

        /**
         * Callback when basket "animation just finished".
         */
        void onBasketAnimationEnd();

        /**
         * Called when an item in the list
         * return the selected product information.
         */
        void onItemSelected(ProductItem productItem);
    }

    /** Annotation for Direction of animating. */
    @IntDef({AnimateDirection.UP, AnimateDirection.DOWN, AnimateDirection.SHOW, AnimateDirection.HIDE})
    public @interface AnimateDirection {
        // These are the only values setAnimateState reacts to; any other value does nothing.
        int UP = 1;
        int DOWN = 2;
        int SHOW = 3;
        int HIDE = 4;
    }
}
