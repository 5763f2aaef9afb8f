/*
 * Serves a list of referee employees to a list or spinner, one row per employee showing FullName.
 * A null list is replaced by an empty one, so getCount returns 0. When a row is inflated, its name
 * TextView is stored as the row's tag, so reused rows skip the findViewById lookup.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torlanix.data.model.referee.RefereeEmployeeListInfo;

import java.util.ArrayList;

/**
 * Employees of one location for choosing a referee. The item id is the employee id; the
 * "not specified" row has id 0.
 */
public final class EmployeeListAdapter extends BaseAdapter {
    /**
     * The caller's list is kept as given, not copied.
     */
    final ArrayList<RefereeEmployeeListInfo> employees;
    private final LayoutInflater inflater;

    public EmployeeListAdapter(Context context, ArrayList<RefereeEmployeeListInfo> employees) {
        this.inflater = LayoutInflater.from(context);
        this.employees = employees != null ? employees : new ArrayList<RefereeEmployeeListInfo>();
    }

    @Override
    public final int getCount() {
        return employees.size();
    }

    @Override
    public final Object getItem(int position) {
        return employees.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return employees.get(position).Id;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.delegate_referee_location, parent, false);
            // The tag holds the name TextView, which getView reads back for recycled rows.
            convertView.setTag(convertView.findViewById(R.id.delegate_referee_location_name));
        }
        TextView nameView = (TextView) convertView.getTag();
        nameView.setText(employees.get(position).FullName);
        return convertView;
    }
}
