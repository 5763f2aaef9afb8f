package app.ui;

import com.torlanix.data.model.fanpage.FBData;

/**
 * Holds view type constants and carries one FBData item with its position.
 */
public class FanPageEvent {
    public static int TYPE_PAGE = 1;
    public static int TYPE_FOOTER = 3;
    public static int TYPE_ITEM = 4;
    public static int TYPE_LOADING = 5;
    public static int LAYOUT_RES_ID = R.id.pagedetail_gird_item;
    /** What a tap on a post asks the fan page screen to do; carried in position. */
    public static final int ACTION_OPEN_ITEM = 0;
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_OPEN_FAN_PAGE = 2;
    public static final int ACTION_OPEN_LINK = 3;
    public static final int ACTION_OPEN_MEDIA = 4;
    public FBData data;
    public int position;

    public FanPageEvent(FBData d, int position) {
        this.data = d;
        this.position = position;
    }
}
