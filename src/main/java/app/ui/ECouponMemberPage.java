/*
 * Base for pages that show an e-coupon member list, with a loading bar, an empty-state view and a
 * list view. Subclasses inflate through createView, which must run before setData or
 * showEmptyState because both use the views it finds. setData stores the list and picks between
 * the empty view and the list, and only for a non-empty list does it call the subclass's bindList.
 */
package app.ui;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.torlanix.data.model.ecoupon.ECouponMemberList;

abstract class ECouponMemberPage {
    private View       emptyView;
    protected Fragment fragment;
    protected ListView listView;
    protected ECouponMemberList memberList;
    private ProgressBar progressBar;

    public ECouponMemberPage(Fragment frag) {
        this.fragment = frag;
    }

    abstract View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup);

    /**
     * Inflates the member-list layout without attaching it to the container, and keeps references
     * to its progress bar, empty view and list view.
     */
    protected final View createView(int resId, LayoutInflater inflater, ViewGroup container) {
        View result = inflater.inflate(R.layout.fragment_ecoupon_member_list, container, false);
        this.progressBar = (ProgressBar)result.findViewById(R.id.fragment_generic_recyclerview_progressbar);
        this.emptyView   = result.findViewById(R.id.fragment_data_error);
        this.listView    = (ListView)result.findViewById(R.id.fragment_generic_listview);
        return result;
    }

    protected abstract void bindList();

    /**
     * Requires a non-null list with a non-null ECouponList; zero entries shows the empty view and
     * skips bindList, and the progress bar is hidden in both cases.
     */
    public final void setData(ECouponMemberList memberList) {
        this.memberList = memberList;
        if (memberList.ECouponList.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.listView.setVisibility(View.GONE);
        } else {
            this.emptyView.setVisibility(View.GONE);
            this.listView.setVisibility(View.VISIBLE);
            this.bindList();
        }
        this.progressBar.setVisibility(View.GONE);
    }

    /**
     * Leaves the list view's visibility unchanged.
     */
    public final void showEmptyState() {
        this.progressBar.setVisibility(View.GONE);
        this.emptyView.setVisibility(View.VISIBLE);
    }
}
