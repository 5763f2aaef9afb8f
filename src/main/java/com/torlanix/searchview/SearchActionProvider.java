/*
 * Provides the toolbar's search action as an inflated layout with a tinted button; a tap on the
 * layout or the button records a navigation-bar event and opens SearchActivity with custom enter
 * and exit animations.
 */
package com.torlanix.searchview;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import com.torlanix.R;

import app.ui.ActivityNavigator;
import app.ui.AnalyticsTracker;
import app.ui.ShopApplication;
import app.ui.SearchActivity;
import app.ui.TintHelper;

public class SearchActionProvider extends ActionProvider implements View.OnClickListener {

    protected ImageButton searchButton;

    public SearchActionProvider(Context context) {
        super(context);
    }

    @Override
    public View onCreateActionView() {
        // Inflated with a null parent, so the action bar attaches the view and decides its layout.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.search_action_provider_layout,
                null);

        searchButton = (ImageButton) layout.findViewById(R.id.search_button);

        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.setLayerButtonColor(searchButton, -1, -1);

        // The same listener goes on the layout and on the button, so a tap on the button and a tap
        // elsewhere in the layout both do the same thing.
        layout.setOnClickListener(this);
        searchButton.setOnClickListener(this);

        return layout;
    }

    @Override
    public void onClick(View v) {
        AnalyticsTracker.trackEventCategory("android_navibar", "\u641c\u5c0b");

        Context context = getContext();
        ActivityNavigator navigator = new ActivityNavigator();
        // The navigator is filled field by field, and launch then starts the activity with these
        // animations.
        navigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        navigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
        navigator.activityClass = SearchActivity.class;
        navigator.launch(context);
    }

}
