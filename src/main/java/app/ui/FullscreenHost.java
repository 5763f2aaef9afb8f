package app.ui;

/**
 * A web view whose embedded player can take the screen; FullscreenChromeClient is given one.
 */
public interface FullscreenHost {
}
