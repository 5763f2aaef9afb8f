/*
 * Pairs an ActivityDetailData object with a name string in two public mutable fields, both set by
 * the constructor.
 */
package app.ui;

import com.torlanix.data.model.activity.ActivityDetailData;

public final class ActivityDetailHolder {

    public ActivityDetailData data;
    public String name;

    public ActivityDetailHolder(ActivityDetailData data, String name) {
        this.data = data;
        this.name = name;
    }

}
