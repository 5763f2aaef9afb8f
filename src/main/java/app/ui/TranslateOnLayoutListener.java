package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

/**
 * Runs only once: after the first layout, the header and panel are moved up by the header's
 * height.
 */
final class TranslateOnLayoutListener implements View.OnLayoutChangeListener {
  private HeaderHelper owner;

  TranslateOnLayoutListener(HeaderHelper owner) {
  this.owner=owner;
  }

  @Override
  public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // The listener removes itself first, so later layouts do not shift the views again.
    owner.header.removeOnLayoutChangeListener(this);
    owner.header.setTranslationY((-(owner.header.getHeight())));
    owner.panel.setTranslationY((-(owner.header.getHeight())));
    RelativeLayout.LayoutParams layoutParams=((RelativeLayout.LayoutParams)owner.panel.getLayoutParams());
    // The negative bottom margin matches the upward shift, so the panel still reaches the bottom
    // of the parent.
    layoutParams.bottomMargin=(-owner.header.getHeight());
    owner.panel.setLayoutParams(layoutParams);
  }
}
