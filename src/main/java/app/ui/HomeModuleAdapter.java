/*
 * Feeds the home module list to a RecyclerView. Each HomeListItem's view type picks a layout and a
 * holder, and the adapter passes itself to the holders as their callback, so taps come back to
 * onItemClick, which opens the matching screen. The public activity and viewPager fields must be
 * set before coupon holders (type 1002) are created or clicks are handled; the fallback for
 * unknown types also builds its view from activity.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torlanix.data.model.infomodule.InfoModuleItemOfficial;
import com.torlanix.data.model.layout.LayoutTemplateData;
import com.torlanix.data.model.ranking.SaleRankingData;
import com.torlanix.data.model.salepage.SalePageShort;

import java.util.ArrayList;
import java.util.List;

public final class HomeModuleAdapter extends BaseViewHolderContainer implements HomeModuleCallback {
  /**
   * This list backs both getItems and getItemType. Changes made to it from outside need a notify
   * call, and only clearItems sends one here.
   */
  public List<HomeListItem> items = new ArrayList<>();
  public FragmentActivity activity;
  public ViewPager viewPager;

  public HomeModuleAdapter(RecyclerView recyclerView) {
    super(recyclerView);
  }

  /**
   * The type comes from the item itself, so each item's getViewType must match a case below. For
   * example, an item returning 1010 gets a SaleRankingViewHolder2.
   */
  @Override protected final int getItemType(int position) {
    return items.get(position).getViewType();
  }

  /**
   * Types 1003, 1004 and 1007 cast the inflated root to ImageView, so those layouts must have an
   * ImageView as their root. Type 1002 builds its flipper in code rather than inflating it.
   */
  @Override protected final HolderBase createItemViewHolder(ViewGroup parent, int viewType) {
    if (viewType == 1004) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_layout_template_image_banner, parent, false);
      return new ImageBannerHolder((ImageView) view, this);
    } else if (viewType == 1005) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_template_item_flat_product, parent, false);
      return new ProductThumbnailHolder(view, this);
    } else if (viewType == 1006) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.layout_template_item_flat_product_with_desc, parent, false);
      return new ProductViewHolder(view, this);
    } else if (viewType == 1007) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_layout_template_ad_banner, parent, false);
      return new AdViewHolder((ImageView) view, this);
    } else if (viewType == 1008) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_layout_template_highlight_title, parent, false);
      return new HighlightTitleViewHolder(view, this);
    } else if (viewType == 1009) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.furniture_infomodule_theme_item, parent, false);
      return new TopicModuleViewHolder(view, this);
    } else if (viewType == 1010) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_hot_sale_rank, parent, false);
      return new SaleRankingViewHolder2(view, this);
    } else if (viewType == 1012) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.section_hot_sale_rank, parent, false);
      return new SectionTitleHolder(view, this);
    } else if (viewType == 1002) {
      // The activity and viewPager fields are read here at creation time, so a null value at this
      // point stays inside the holder.
      return new CouponSectionViewHolder(activity, viewPager,
          new BannerViewFlipper(parent.getContext()));
    } else if (viewType == 1003) {
      ImageView view = (ImageView) LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_ad_image, parent, false);
      return new AdImageViewHolder(view, this);
    } else if (viewType == 1001) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_layout_template_banner_viewflipper, parent, false);
      return new BannerViewHolder(view, this);
    } else if (viewType == 1011) {
      View view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.list_item_layout_template_centered_product, parent, false);
      return new ProductHolder(view, this);
    } else {
      // Any unlisted type gets a hidden, empty view, so the position still exists but shows
      // nothing. This needs activity to be non-null.
      View emptyView = new View(activity);
      emptyView.setVisibility(View.GONE);
      return new EmptyViewHolder6(emptyView, null);
    }
  }

  @Override protected final List<HomeListItem> getItems() {
    return items;
  }

  public final void clearItems() {
    items.clear();
    notifyDataSetChanged();
  }

  /**
   * Dispatches on the same type codes as createItemViewHolder. Type 1002 and unknown types fall to
   * default and do nothing.
   */
  @Override public final void onItemClick(HomeListItem item) {
    switch (item.getViewType()) {
      case 1001: {
        // Banner items are cast to LayoutTemplateItem and use its own template field, while types
        // 1003 to 1008 read the template from the node data instead.
        DialogFactory.startLayoutTemplate(
            activity, 630, ((LayoutTemplateItem) item).layoutTemplate);
        break;
      }
      case 1003:
      case 1004:
      case 1005:
      case 1006:
      case 1007:
      case 1008: {
        DialogFactory.startLayoutTemplate(activity, 630,
            (LayoutTemplateData) item.getNode().getData());
        break;
      }
      case 1009: {
        InfoModuleItemOfficial module =
            (InfoModuleItemOfficial) item.getNode().getData();
        DialogFactory.buildInfoModuleDetailLauncher(module.InfoModuleTypeDesc, module.ModuleId,
            "\u4e3b\u984c\u63a8\u85a6")
            .launch(activity);
        break;
      }
      case 1010: {
        SaleRankingData saleRankingData = (SaleRankingData) item.getNode().getData();
        // The ranking's sale page id is cast to int to fit createArguments, and the scope is
        // always Shop here.
        Bundle bundle = SalePageActivity.createArguments(
            (int) saleRankingData.HotSaleRanking_SalePageId, -1, ShopScope.Shop, null);
        // Both sale-page cases open SalePageActivity with the same enter and exit animations; they
        // differ only in where the page id comes from.
        ActivityNavigator launcher = new ActivityNavigator();
        launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
        launcher.activityClass = SalePageActivity.class;
        launcher.extras = bundle;
        launcher.launch(activity);
        break;
      }
      case 1011: {
        SalePageShort salePageShort = (SalePageShort) item.getNode().getData();
        Bundle bundle = SalePageActivity.createArguments(
            salePageShort.SalePageId, -1, ShopScope.Shop, null);
        ActivityNavigator launcher = new ActivityNavigator();
        launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
        launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
        launcher.activityClass = SalePageActivity.class;
        launcher.extras = bundle;
        launcher.launch(activity);
        break;
      }
      case 1012: {
        // Section titles open a page only for these two components; any other does nothing.
        if ("HotSaleRank".equals(item.getData().getComponentName())) {
          // Unlike the sale-page cases, these open a fragment class through the content-redirect
          // action, not an activity class.
          TargetActivityNavigator launcher = new TargetActivityNavigator();
          launcher.targetClass = WeeklyRankingFragment.class;
          launcher.action = "com.torlanix.CONTENT_REDIRECT";
          launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
          launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
          launcher.launch(activity);
        } else if ("SpBlog".equals(item.getData().getComponentName())) {
          // The blog page also receives arguments built from an ARTICLE side-bar module item.
          TargetActivityNavigator launcher = new TargetActivityNavigator();
          launcher.targetClass = SpBlogFragment.class;
          launcher.extras = new SideBarModuleItem(InfoModuleType.ARTICLE, null).getBundle();
          launcher.action = "com.torlanix.CONTENT_REDIRECT";
          launcher.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
          launcher.exitAnim = R.anim.consume_redirect_click_listener_anim;
          launcher.launch(activity);
        }
        break;
      }
      default:
        break;
    }
  }
}
