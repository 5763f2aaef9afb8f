/*
 * Adapts a list of ListItem4 entries for a RecyclerView, and each entry chooses its own row type
 * through getViewType. onCreateViewHolder maps each type code to a layout and a holder class.
 * onBindViewHolder passes the item at a position to that holder's bind. By default a row click
 * runs the item's Runnable through BaseHolder; the two checkbox holders replace that listener with
 * ToggleClickListener or CheckableItemClickListener. The items list starts empty and is filled
 * from outside the adapter.
 */
package app.ui;

import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class NotifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Package-visible because the holders and ToggleClickListener read it directly; getItemCount,
     * getItemViewType and the bind and click paths all index this one list.
     */
    ArrayList<ListItem4> items;

    public NotifyAdapter() {
        this.items = new ArrayList<>();
    }

    @Override
    public final int getItemViewType(final int position) {
        ListItem4 item = items.get(position);
        return item.getViewType();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        RecyclerView.ViewHolder holder;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;

        // Codes: 1 is a section header, 0 a checkbox row, 2 an icon with two lines of text, 3 an
        // icon with one line, and 5 a checkbox that depends on login. Codes 0 and 5 share
        // list_item3 but use different holders and click listeners, and any other code gets the
        // empty layout.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.list_header, parent, false);
                holder = new HeaderHolder(view);
                break;
            case 0:
                view = inflater.inflate(R.layout.list_item3, parent, false);
                holder = new CheckboxHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.list_item2, parent, false);
                holder = new IconTwoLineHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.list_item1, parent, false);
                holder = new IconTextHolder(view);
                break;
            case 5:
                view = inflater.inflate(R.layout.list_item3, parent, false);
                holder = new LoginCheckboxHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.list_empty, parent, false);
                holder = new EmptyHolder(view);
                break;
        }

        return holder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        ListItem4 item = items.get(position);
        // The cast holds because every holder made by onCreateViewHolder extends BaseHolder.
        BaseHolder holder = (BaseHolder) viewHolder;
        holder.bind(item);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    abstract class BaseHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private NotifyAdapter adapter;

        public BaseHolder(View view) {
            super(view);
            this.adapter = NotifyAdapter.this;
            // The holder listens to its own row; a subclass that calls setOnClickListener after
            // super replaces this listener on the row view.
            view.setOnClickListener(this);
        }

        public abstract void bind(ListItem4 data);

        @Override
        public void onClick(View view) {

            // The position can be -1 or stale while a row is being removed or re-laid out, so
            // out-of-range clicks are dropped instead of indexing the list.
            int position = getPosition();
            if (adapter.items == null)
                return;

            if (position < 0 || position >= adapter.items.size())
                return;

            ListItem4 item = adapter.items.get(getPosition());
            Runnable action = item.getAction();

            // An item without an action makes its row click do nothing.
            if (action != null) {
                action.run();
            }
        }

    }

    final class EmptyHolder extends BaseHolder {

        private NotifyAdapter adapter;

        public EmptyHolder(View view) {
            super(view);
            this.adapter = NotifyAdapter.this;
        }

        @Override
        public final void bind(final ListItem4 item) {}
    }

    final class HeaderHolder extends BaseHolder {

        private NotifyAdapter adapter;

        private TextView title;

        public HeaderHolder(View view) {
            super(view);
            this.adapter = NotifyAdapter.this;
            this.title = (TextView) view.findViewById(R.id.section_title);
        }

        @Override
        public final void bind(final ListItem4 item) {
            // Header rows show only the item's title; icon and subtitle are ignored.
            title.setText(item.getTitle());
        }
    }

    final class IconTextHolder extends BaseHolder {

        private NotifyAdapter adapter;
        private ImageView icon;
        private TextView title;

        public IconTextHolder(View view) {
            super(view);
            this.adapter = NotifyAdapter.this;
            this.icon = (ImageView) view.findViewById(R.id.list_icon);
            this.title = (TextView) view.findViewById(R.id.list_title);
        }

        @Override
        public final void bind(final ListItem4 item) {
            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
        }
    }

    final class IconTwoLineHolder extends BaseHolder {

        private NotifyAdapter adapter;
        private ImageView icon;
        private TextView title, subtitle;

        public IconTwoLineHolder(View view) {
            super(view);
            this.adapter = NotifyAdapter.this;

            this.icon = (ImageView) view.findViewById(R.id.list_icon);
            this.title = (TextView) view.findViewById(R.id.list_title);
            this.subtitle = (TextView) view.findViewById(R.id.list_subtitle);
        }

        @Override
        public final void bind(final ListItem4 item) {

            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
            subtitle.setText(item.getSubtitle());

        }

    }

    final class CheckboxHolder extends BaseHolder {

        private LoginSessionManager session;
        private ImageView icon;
        private TextView title, subtitle;
        CheckBox checkBox;

        public CheckboxHolder(View view) {
            super(view);
            this.icon = (ImageView) view.findViewById(R.id.list_icon);
            this.title = (TextView) view.findViewById(R.id.list_title);
            this.subtitle = (TextView) view.findViewById(R.id.list_subtitle);
            this.checkBox = (CheckBox) view.findViewById(R.id.list_check);
            this.session = LoginSessionManager.getInstance(view.getContext());

            // Because the checkbox itself ignores taps, a tap falls through to the row, and
            // ToggleClickListener flips the checkbox and the item together before the item's
            // action runs.
            this.checkBox.setClickable(false);
            view.setOnClickListener(new ToggleClickListener(this, NotifyAdapter.this));
        }

        @Override
        public final void bind(final ListItem4 item) {

            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
            subtitle.setText(item.getSubtitle());
            // The checked state is taken from the item on every bind, so a recycled row does not
            // keep the previous row's state.
            checkBox.setChecked(item.isEnabled());

        }

    }

    final class LoginCheckboxHolder extends BaseHolder {

        private ImageView icon;
        private TextView title, subtitle;
        CheckBox checkBox;
        LoginSessionManager session;

        public LoginCheckboxHolder(View view) {
            super(view);

            this.icon = (ImageView) view.findViewById(R.id.list_icon);
            this.title = (TextView) view.findViewById(R.id.list_title);
            this.subtitle = (TextView) view.findViewById(R.id.list_subtitle);
            this.checkBox = (CheckBox) view.findViewById(R.id.list_check);
            this.session = LoginSessionManager.getInstance(view.getContext());

            // As in CheckboxHolder, taps go to the row view, whose listener is replaced just
            // below.
            this.checkBox.setClickable(false);
            /*
            Login Checked Click
            */
            view.setOnClickListener(new CheckableItemClickListener(this, NotifyAdapter.this));
        }

        @Override
        public final void bind(final ListItem4 item) {

            // the checkbox is only usable while an auth cookie is stored
            LoginSessionManager session = LoginSessionManager.getInstance(itemView.getContext());
            // The session is looked up on every bind, so a login or logout shows up the next time
            // this row is bound.
            FeatureFlags memberData = session.memberData;
            SharedPreferences store = memberData.cookieStore;
            String mAuthCookie = store.getString("com.torlanix.cookie.auth", null);
            if (mAuthCookie != null) {
                checkBox.setEnabled(true);
            } else {
                // This disables only the checkbox; the click listener sits on the row view and is
                // not affected.
                checkBox.setEnabled(false);
            }
            icon.setImageResource(item.getIcon());
            title.setText(item.getTitle());
            subtitle.setText(item.getSubtitle());
            // The checked state still follows the item even when the checkbox is disabled.
            checkBox.setChecked(item.isEnabled());

        }

    }
}
