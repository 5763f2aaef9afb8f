package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Runs only once: after the first layout, the content and panel are moved up by the panel's
 * height.
 */
final class TranslateOnLayoutListener implements View.OnLayoutChangeListener {
  private ExpandableMenuState owner;

  TranslateOnLayoutListener(ExpandableMenuState owner) {
  this.owner=owner;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // The listener removes itself first, so later layouts do not shift the views again.
    owner.panel.removeOnLayoutChangeListener(this);
    owner.content.setTranslationY((-(owner.panel.getHeight())));
    owner.panel.setTranslationY((-(owner.panel.getHeight())));
    RelativeLayout.LayoutParams layoutParams=((RelativeLayout.LayoutParams)owner.panel.getLayoutParams());
    // The negative bottom margin matches the upward shift, so the panel still reaches the bottom
    // of the parent.
    layoutParams.bottomMargin=(-owner.panel.getHeight());
    owner.panel.setLayoutParams(layoutParams);
  }
}
