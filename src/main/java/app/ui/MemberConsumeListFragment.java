/*
 * Read-only list of member consumption records. The list arrives as a serialized arguments entry
 * and is loaded in onCreate. onCreateView sets up a vertical RecyclerView, and onActivityCreated
 * sets the action bar title and attaches the adapter once the view exists. The options menu is
 * wrapped in a MenuWrapper, and both of its update flags are switched off.
 */
package app.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.List;

public class MemberConsumeListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private List<MemberConsumeInfo> consumeList;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An unchecked cast. A missing key yields null, which is handed to ConsumeInfoAdapter as
        // is.
        consumeList = (List<MemberConsumeInfo>) getArguments().getSerializable("memberzone.other.comsume.data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member_consume_list, container, false);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.fragment_member_consume_recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The title is set only while the fragment is attached, since it needs the activity's
        // resources and action bar.
        if (isAdded()) {
            String title = this.activity.getString(R.string.fragment_member_consume_list_title);
            ActionBarHelper.setCustomTitle(title, this.activity);
        }
        // Built here instead of in onCreateView, so the adapter is created only after the activity
        // exists.
        ConsumeInfoAdapter adapter = new ConsumeInfoAdapter(consumeList);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // menuModel is inherited from BaseFragment. Passing false for both flags turns off both of
        // its menu states on this screen.
        menuModel.onUpdate(false, false);
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }
}
