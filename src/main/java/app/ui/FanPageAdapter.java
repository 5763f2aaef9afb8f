/*
 * RecyclerView adapter for a list of fan-page posts (FBData). getItemViewType picks one of five
 * layouts from a post's type or status type, and onCreateViewHolder inflates that layout into an
 * EventHost holder. onBindViewHolder fills the holder with the poster's name, the time text and
 * click listeners, then the parts for that kind of post, such as a photo, link summary or
 * attachment pager. Photo URLs come from the resolver given to the constructor.
 */
package app.ui;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.data.model.fanpage.FBChildAttachment;
import com.torlanix.data.model.fanpage.FBData;

import java.util.ArrayList;
import java.util.List;

public final class FanPageAdapter extends RecyclerView.Adapter {


    /**
     * Kept by reference, so changes the owner makes to this list reach the adapter only after the
     * owner calls a notify method.
     */
    private List<FBData> items;
    private FanPageContract.FanPageImageUrlResolver imageUrlResolver;

    public FanPageAdapter(List<FBData> items, FanPageContract.FanPageImageUrlResolver imageUrlResolver) {
        this.items = items;
        this.imageUrlResolver = imageUrlResolver;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType outside 0 to 4 would leave v null; getItemViewType returns only values in
        // that range.
        View v = null;
        switch (viewType) {
            case 0: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fanning_content_normal_item, parent, false);
                break;
            }
            case 1: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fanning_content_picture_item, parent, false);
                break;
            }

            case 2: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fanning_content_link_item, parent, false);
                break;
            }
            case 3: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fanning_content_youtube_item, parent, false);
                break;
            }
            case 4: {
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fanning_content_youtube_open_item, parent, false);
                break;
            }
        }

        // One holder class serves all five layouts; which of its view fields exist depends on the
        // layout, so each bind branch touches only the views its layout has.
        EventHost holder = new EventHost(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        EventHost viewHolder = (EventHost) holder;
        final FBData FBData = items.get(position);

        FanPageContract.FanPageImageUrlResolver imageUrlResolver = this.imageUrlResolver;

        // Reset to the placeholder on every bind because holders are reused across posts.
        viewHolder.avatarView.setImageResource(R.drawable.place_holder);
        viewHolder.nameView.setText(FBData.getFrom().getName());
        viewHolder.timeView.setText(EventHost.formatMessage(FBData));
        viewHolder.contentView.setOnClickListener(new FanPageClickListener2(viewHolder, FBData));
        viewHolder.postContent.setFocusable(false);
        viewHolder.postContent.setFocusableInTouchMode(false);
        viewHolder.postContent.setOnClickListener(new FanPageOpenClickListener(viewHolder, FBData));

        // These branches test getType(), while getItemViewType also uses getStatusType(); so a
        // post of type "video" is bound by the video branch whichever of layouts 3 or 4 it got,
        // and the added_video branch runs only when getType() itself is "added_video".
        if (FBData.getType().equals("status")) {
            viewHolder.bindHeader(FBData);
        } else if (FBData.getType().equals("photo")) {
            viewHolder.bindHeader(FBData);
            // The photo URL is resolved from the post's object id, then loaded into photoView.
            ImageLoader2.getInstance(viewHolder.itemView.getContext()).load(imageUrlResolver.resolveUrl(FBData.getObjectId()), viewHolder.photoView);
            viewHolder.photoView.setOnClickListener(new FanPagePhotoClickListener(viewHolder, FBData));
        } else if (FBData.getType().equals("link")) {
            viewHolder.linkView.setOnClickListener(new FanPageLinkClickListener(viewHolder, FBData));
            viewHolder.bindHeader(FBData);
            viewHolder.bindActions(FBData);
            viewHolder.bindSummary(FBData);
            // Both visibilities are set in each branch, so a recycled holder never keeps the pager
            // or link view from its previous post.
            if (FBData.getChildAttachments() != null) {
                viewHolder.attachmentPager.setClipToPadding(false);
                // 56dp of right padding with clipToPadding off lets the next page show at the
                // right edge, with a 3dp gap between pages; at a density of 2.0 these become 112
                // and 6 pixels.
                int pagerPadding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, ShopApplication.getAppResources().getDisplayMetrics()));
                int pagerMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, ShopApplication.getAppResources().getDisplayMetrics()));
                viewHolder.attachmentPager.setPadding(0, 0, pagerPadding, 0);
                viewHolder.attachmentPager.setPageMargin(pagerMargin);
                // A fresh pager adapter is made on each bind and filled from the post's
                // attachments, so no pages are carried over from an earlier post.
                BannerPagerAdapter BannerPagerAdapter = new BannerPagerAdapter();
                ArrayList<FBChildAttachment> FBChildAttachments = FBData.getChildAttachments();
                BannerPagerAdapter.attachments.clear();
                BannerPagerAdapter.attachments.addAll(FBChildAttachments);
                BannerPagerAdapter.notifyDataSetChanged();
                viewHolder.attachmentPager.setAdapter(BannerPagerAdapter);
                viewHolder.attachmentPager.setVisibility(View.VISIBLE);
                viewHolder.linkView.setVisibility(View.GONE);
            } else {
                viewHolder.attachmentPager.setVisibility(View.GONE);
                viewHolder.linkView.setVisibility(View.VISIBLE);
            }
        } else if (FBData.getType().equals("video")) {
            viewHolder.videoView.setOnClickListener(new FanPageShareClickListener(viewHolder, FBData));
            viewHolder.bindHeader(FBData);
            viewHolder.bindSummary(FBData);
            viewHolder.bindActions(FBData);
            viewHolder.photoView.setOnClickListener(new FanPagePhotoClickListener(viewHolder, FBData));
        } else if (FBData.getType().equals("added_video")) {
            viewHolder.videoView.setOnClickListener(new FanPageShareClickListener(viewHolder, FBData));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * The order of tests matters: status gives 0, photo 1, link 2, a status type of "added_video"
     * 3, and anything else 4. equals is called on the returned strings, so getType(), and
     * getStatusType() when it is reached, must not be null.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getType().equals("status")) {
            return 0;
        } else if (items.get(position).getType().equals("photo")) {
            return 1;
        }else if (items.get(position).getType().equals("link")) {
            return 2;
        } else if (items.get(position).getStatusType().equals("added_video")) {
            return 3;
        }else {
            return 4;
        }
    }


}
