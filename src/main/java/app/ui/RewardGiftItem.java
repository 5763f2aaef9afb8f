/*
 * Row model for one gift. View type 1 maps it to RewardItemViewHolder, whose bind reads the public
 * name, image URL, points and exchangeable fields and whose click runs action.
 */
package app.ui;

public final class RewardGiftItem implements RewardListItem
{
    public String imageUrl;
    public String name;
    public int points;
    /**
     * When false, the holder shows the unavailable icon and disables clicks on the row.
     */
    public boolean exchangeable;
    public Runnable action;
    private String barCode;
    private String barCodeType;

    public RewardGiftItem(String name, String imageUrl, int points, boolean exchangeable,
                          GiftExchangeRunnable action, String barCode, String barCodeType)
    {
        this.name = name;
        this.imageUrl = imageUrl;
        this.points = points;
        this.exchangeable = exchangeable;
        this.action = action;
        this.barCode = barCode;
        this.barCodeType = barCodeType;
    }

    @Override
    public final int getViewType()
    {
        return 1;
    }
}
