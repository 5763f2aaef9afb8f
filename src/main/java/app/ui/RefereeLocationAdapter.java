/*
 * Feeds a list of referee locations using two row kinds: type 0 rows show only a name, while type
 * 1 rows show a name and highlight the row at selectedIndex. Callers fill items and set
 * selectedIndex directly. Each getView call picks the row type, then either inflates a new view
 * and tags it with a holder or reuses the tagged holder of a recycled view, and finally binds the
 * item at that position. showHeader is static, so every adapter instance shares it.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlanix.data.model.referee.RefereeLocationListInfo;

import java.util.ArrayList;

public final class RefereeLocationAdapter extends BaseAdapter {
  static boolean showHeader = false;
  ArrayList<RefereeLocationListInfo> items;
  /**
   * Starts at 0, the int default, until a caller sets it.
   */
  int selectedIndex;
  private LayoutInflater inflater;
  private LocationHelper permissions;

  public RefereeLocationAdapter(FragmentActivity context) {
    this.inflater = LayoutInflater.from(context);
    this.items = new ArrayList<>();
    this.permissions =
        LocationHelper.getInstance(ShopApplication.getInstance());
  }

  @Override
  public final int getCount() {
    return this.items.size();
  }

  @Override
  public final Object getItem(int position) {
    return this.items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // The row id is the item's own Id, not its position.
    return this.items.get(position).Id;
  }

  @Override
  public final int getItemViewType(int position) {
    // With both checks true and showHeader false, positions 0 and 2 are type 0 and positions 1, 3,
    // 4 and on are type 1. With showHeader true, only position 0 is type 0. Otherwise, too, only
    // position 0 is type 0.
    if (KeyValueLookup.hasEighthKey() &&
        this.permissions.isLocationAvailable()) {
      if (position == 0) {
        return 0;
      }
      if (position == 2 && !showHeader) {
        return 0;
      }
      return 1;
    }
    if (position == 0) {
      return 0;
    }
    return 1;
  }

  @Override
  public final int getViewTypeCount() {
    // Must match the two values getItemViewType() returns, 0 and 1, because the list recycles
    // views per type and hands getView() only a convertView of the same type.
    return 2;
  }

  @Override public final View getView(int position, View convertView,
                                      ViewGroup parent) {
    RowBinder holder = null;
    int type = this.getItemViewType(position);
    if (convertView == null) {
      switch (type) {
        case 0:
          holder = new TextHolder();
          // Inflated with attachToRoot false so that the list itself adds the view to parent.
          convertView = this.inflater.inflate(
              R.layout.delegate_referee_location_header, parent, false);
          ((TextHolder) holder).nameView = ((TextView) convertView.findViewById(
              R.id.delegate_referee_location_header_name));
          convertView.setTag(holder);
          break;
        case 1:
          holder = new LocationHolder();
          convertView = this.inflater.inflate(R.layout.delegate_referee_location,
              parent, false);
          ((LocationHolder) holder).nameView =
              ((TextView) convertView.findViewById(R.id.delegate_referee_location_name));
          ((LocationHolder) holder).container =
              ((RelativeLayout) convertView.findViewById(R.id.delegate_referee_location_container));
          ((LocationHolder) holder).defaultBackground =
              ((LocationHolder) holder).container.getBackground();
          convertView.setTag(holder);
          break;
      }
    } else {
      holder = ((RowBinder) convertView.getTag());
    }
    holder.bind(
        this.items.get(position),
        position,
        this.selectedIndex
    );
    return convertView;
  }

  static final class TextHolder implements RowBinder {
    TextView nameView;

    @Override
    public final void bind(RefereeLocationListInfo info,
                           int position, int selectedIndex) {
      this.nameView.setText(info.Name);
    }
  }

  static final class LocationHolder implements RowBinder {
    RelativeLayout container;
    Drawable defaultBackground;
    TextView nameView;

    @Override
    public final void bind(RefereeLocationListInfo info,
                           int position, int selectedIndex) {
      this.nameView.setText(info.Name);
      // Unselected rows get their inflated background back, so reused rows do not keep the
      // highlight.
      if (position == selectedIndex) {
        // -1 is the color int with all ARGB bits set, which is opaque white.
        this.container.setBackgroundColor(-1);
      } else {
        this.container.setBackgroundDrawable(this.defaultBackground);
      }
    }
  }

  interface RowBinder {
    void bind(RefereeLocationListInfo info, int position,
              int selectedIndex);
  }
}
