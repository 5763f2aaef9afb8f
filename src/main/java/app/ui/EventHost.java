package app.ui;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.fanpage.FBData;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One fan page post row. The five post layouts share these view ids; a view a layout lacks stays
 * null and is skipped when binding.
 */
public final class EventHost extends RecyclerView.ViewHolder {
    /** Finds the first http(s) URL in a post message, as FanPageFragment does. */
    private static final String URL_PATTERN =
            "\\b(https?|http)://[-a-zA-Z0-9\u4e00-\u9fa5+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9\u4e00-\u9fa5+&@#/%=~_|]";

    ImageView avatarView;
    TextView nameView;
    TextView timeView;
    View contentView;
    LinkTextView postContent;
    ImageView photoView;
    View linkView;
    TextView linkTextView;
    ViewPager attachmentPager;
    View videoView;
    View shareView;
    View fanPageView;

    public EventHost(View view) {
        super(view);
        // Each lookup may return null when the layout lacks that view. The bind methods check for
        // null first.
        avatarView = (ImageView) view.findViewById(R.id.fanpage_item_avatar);
        nameView = (TextView) view.findViewById(R.id.fanpage_item_name);
        timeView = (TextView) view.findViewById(R.id.fanpage_item_time);
        contentView = view.findViewById(R.id.fanpage_item_content);
        postContent = (LinkTextView) view.findViewById(R.id.fanpage_item_message);
        photoView = (ImageView) view.findViewById(R.id.fanpage_item_photo);
        linkView = view.findViewById(R.id.fanpage_item_link);
        linkTextView = (TextView) view.findViewById(R.id.fanpage_item_link_text);
        attachmentPager = (ViewPager) view.findViewById(R.id.fanpage_item_attachment_pager);
        videoView = view.findViewById(R.id.fanpage_item_video);
        shareView = view.findViewById(R.id.fanpage_item_share);
        fanPageView = view.findViewById(R.id.fanpage_item_open_fanpage);
    }

    /**
     * Post time for display, e.g. "2016-05-01T10:00:00+0000" becomes "2016/05/01 18:00" in
     * Taipei; text that does not parse is shown as it came.
     */
    public static String formatMessage(FBData data) {
        String created = data.getCreatedTime();
        if (created == null) {
            // A missing time gives an empty string, never null.
            return "";
        }
        try {
            // 'Z' reads offsets such as +0000. The output uses the device's default time zone, so
            // the example above holds only in that zone. A new formatter is made per call, so no
            // formatter instance is shared between threads.
            Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(created);
            return new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(date);
        } catch (ParseException e) {
            // Text that does not match the pattern is shown unchanged.
            return created;
        }
    }

    /** The post message, with its links reported on the bus when tapped. */
    void bindHeader(FBData data) {
        if (postContent == null) {
            return;
        }
        String message = data.getMessage();
        if (TextUtils.isEmpty(message)) {
            // Hidden for an empty message. The VISIBLE below undoes this when the holder is reused
            // for a post with text.
            postContent.setVisibility(View.GONE);
            return;
        }
        postContent.setVisibility(View.VISIBLE);
        postContent.setTextWithLinks(message, new ProximityPattern(URL_PATTERN), false);
        // The listener gets this holder and reports tapped links on the bus.
        postContent.setOnTextLinkClickListener(new EventForwardingListener(this));
    }

    /** Share and open-fan-page buttons of the post. */
    void bindActions(FBData data) {
        if (shareView != null) {
            // Each listener gets this post's data, so a reused holder acts on the post it now
            // shows.
            shareView.setOnClickListener(new FanPageShareClickListener(this, data));
        }
        if (fanPageView != null) {
            fanPageView.setOnClickListener(new FanpageClickListener(this, data));
        }
    }

    /** The linked address of a link or video post. */
    void bindSummary(FBData data) {
        if (linkTextView == null) {
            return;
        }
        String link = data.getLink();
        // A null link becomes empty text, and the view is hidden for a null or empty link.
        linkTextView.setText(link != null ? link : "");
        linkTextView.setVisibility(TextUtils.isEmpty(link) ? View.GONE : View.VISIBLE);
    }
}
