/*
 * Applies an ActivityDetail response to ActivityDetailActivity: the response is stored on the
 * activity, then its return code picks what to show. API0001 with detail data loads the activity
 * URL into the web view and shows the activity name as the toolbar's custom title. API0003 shows a
 * one-button dialog whose listener receives this observer.
 */
package app.ui;

import android.support.v7.app.AlertDialog;

import com.torlanix.data.model.activity.ActivityDetail;

final class ActivityDetailObserver extends BaseSubscriber
{
    final ActivityDetailActivity fragment;
    
    ActivityDetailObserver(final ActivityDetailActivity fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onNext(final Object o) {
        final ActivityDetail activityDetail = (ActivityDetail)o;
        // Stored before the checks, so the activity keeps the latest response even when neither
        // branch runs.
        this.fragment.activityDetail = activityDetail;
        if (ApiCode.API0001.toString().equals(this.fragment.activityDetail.getReturnCode()) && this.fragment.activityDetail.getActivityDataDetail() != null) {
            this.fragment.webView.loadUrl(this.fragment.activityDetail.getActivityDataDetail().getActivityUrl());
            final BaseToolbarActivity baseToolbarActivity = this.fragment;
            final String activityName = this.fragment.activityDetail.getActivityDataDetail().getActivityName();
            baseToolbarActivity.getSupportActionBar().setDisplayOptions(16);
            ActionBarHelper.setCustomTitle(activityName, baseToolbarActivity);
            return;
        }
        // API0001 with null detail data matches neither branch, and any other code is ignored.
        if (ApiCode.API0003.toString().equals(this.fragment.activityDetail.getReturnCode())) {
            final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(this.fragment);
            alertDialog$Builder.setMessage(this.fragment.getString(R.string.activity_detail_observer_string));
            alertDialog$Builder.setPositiveButton(this.fragment.getString(R.string.activity_detail_observer_string_2), new FinishActivityClickListener(this));
            alertDialog$Builder.create().show();
        }
    }
}
