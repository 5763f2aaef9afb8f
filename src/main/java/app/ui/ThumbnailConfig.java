/*
 * Holds the thumbnail position, size, padding and an enabled flag, all set at construction; only
 * width can be read from outside the class.
 */
package app.ui;

public final class ThumbnailConfig
{
    private boolean enabled;
    private int height;
    private int left;
    private int padding;
    public final int width;
    private int top;

    public ThumbnailConfig(int left, int top, int width, int height, int padding, boolean enabled) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.enabled = enabled;
    }
}
