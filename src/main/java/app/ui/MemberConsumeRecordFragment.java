/*
 * Shows a member's consumption records in a vertical RecyclerView. The two record lists are read
 * from the fragment arguments in onCreate, and the list view is built in onCreateView. The adapter
 * is attached in onActivityCreated, once both are available. The toolbar title is set from a
 * string resource, and the options menu model is a MenuWrapper.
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

import com.torlanix.R;
import com.torlanix.memberzone.models.MemberConsumeInfo;

import java.util.ArrayList;

public class MemberConsumeRecordFragment extends BaseFragment {
    private ArrayList<MemberConsumeInfo> customMembers;
    private ArrayList<MemberConsumeInfo> otherMembers;

    private RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();

        // Both lists are read from the arguments, so the fragment must be created with a Bundle
        // holding them under these keys. A null arguments Bundle fails here.
        this.customMembers = args.getParcelableArrayList("memberzone.cosumerecord.custommember.data");
        this.otherMembers = args.getParcelableArrayList("memberzone.cosumerecord.othermember.data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.member_consume_record_fragment_layout, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.consume_record_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(isAdded())
        {
            // Sets the title only while the fragment is added; activity is inherited from
            // BaseFragment.
            ActionBarHelper.setCustomTitle(activity.getString(R.string.member_consume_record_fragment_string), this.activity);
        }
        // Custom members are passed first and other members last; how they are laid out is up to
        // the adapter.
        final MemberConsumeAdapter adapter = new MemberConsumeAdapter(customMembers, getActivity(), otherMembers);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Updates the menu model with false for both of its flags, once the menu exists.
        menuModel.onUpdate(false, false);
    }

    @Override
    public final ViewStateListener createMenuModel(Menu menu) {
        return new MenuWrapper(menu);
    }
}
