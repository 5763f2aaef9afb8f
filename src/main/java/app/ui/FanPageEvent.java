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
    public FBData data;
    public int position;

    public FanPageEvent(FBData d, int position) {
        this.data = d;
        this.position = position;
    }
}
