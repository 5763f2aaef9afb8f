/*
 * Maps a requested count to a fetchFrontendList observable whose last argument is the count capped
 * at 30. A count of 45 gives 30 and a count of 12 stays 12.
 */
package app.ui;

import com.torlanix.retrofit.TorlaNixApiClient;

import rx.functions.Func1;

final class PageSizeClamper implements Func1 {
    private MessageFragment source;

    PageSizeClamper(MessageFragment source) {
        this.source = source;
    }

    @Override
    public final Object call(Object count) {
        int pageSize = ((Integer)count).intValue();
        pageSize = pageSize < 30 ? pageSize : 30;
        return TorlaNixApiClient.fetchFrontendList(630, 0, pageSize);
    }
}
