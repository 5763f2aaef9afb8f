/*
 * Drives a member-settings form. It inflates the form list, binds it to a VipKeyInForm, and on
 * submit either posts the collected values or shows an error dialog. Date-picker and dropdown
 * requests arrive as EventBus events while the fragment is started and are answered with a
 * DatePickerDialogFragment or a VipKeyInDropDownDialog. The submission rules depend on the member
 * type stored in VipMemberPreferences: normal and VIP members must also tick the agreement box,
 * while other types only need a valid form. A submit starts the API request, hands the response to
 * ApiResponseSubscriber and shows the progress container.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

public class MemberZoneSettingFragment2 extends RxBaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {
    public static String MEMBER_ID_ARG = "com.memberzonesetting.memberid";
    Button submitButton;
    FrameLayout progressContainer;
    private VipMemberPreferences loginSession;
    VipMemberListView formView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before onClick reads the member type from it.
        loginSession = new VipMemberPreferences(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.member_zone_setting_fragment_layout, container, false);
        submitButton = (Button) rootView.findViewById(R.id.submit_button);
        Button button = submitButton;
        ShopApplication.getAppResources();
        button.setBackgroundColor(-1487478);
        submitButton.setText(getString(R.string.activity_detail_observer_string_2));
        submitButton.setOnClickListener(this);
        // The button starts non-clickable, so onClick can only fire once clickability is switched
        // on.
        submitButton.setClickable(false);
        formView = (VipMemberListView) rootView.findViewById(R.id.form_view);
        progressContainer = (FrameLayout) rootView.findViewById(R.id.progress_container);
        // The form must be bound before the listener is set and before any click reads
        // formView.adapter.
        formView.bindData(new VipKeyInForm.BoundVipKeyInForm(getActivity()), VipMemberListView.MEMBER_TYPE);
        formView.setListener(new ProgressCallbackHandler(this));
        return rootView;
    }

    final boolean isNormalOrVipMember() {
        // A missing preference yields an empty string, which matches neither label, so such users
        // take the path without the agreement check. The comparison ignores case, so "vip" and
        // "VIP" are treated alike.
        return loginSession.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.Normal.label) || loginSession.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.Vip.label);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuModel.onUpdate(false, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(activity.getString(R.string.member_zone_setting_fragment2_string_2), activity);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop keeps the EventBus registration
        // balanced and limits event delivery to the started period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls onEventMainThread methods on the main thread, so the dialog can be shown
     * directly.
     */
    public void onEventMainThread(MemberzoneSettingDatePickerEvent event) {
        DatePickerDialogFragment datePickerDialogFragment = DatePickerDialogFragment.newInstance(event.getYear(), event.getMonth(), event.getDay(), event.getIsBirthday());
        // The picker is given the edit text from the event so it knows which field receives the
        // chosen date.
        datePickerDialogFragment.targetEditText = event.getEditText();
        datePickerDialogFragment.show(getFragmentManager(), "datePicker");
    }

    public void onEventMainThread(MemberzoneSettingShowDialogEvent event) {
        // The triggering field stops taking focus before the dropdown opens.
        event.getView().setFocusable(false);
        // This fragment is also passed as the dialog's button listener, whose onClick below does
        // nothing.
        new VipKeyInDropDownDialog().show(getActivity(), event, new LocationFilterListener(this), this);
    }

    @Override
    public void onClick(View v) {
        // Normal and VIP members need a valid form and a ticked agreement box; all other member
        // types need only a valid form.
        if (isNormalOrVipMember()) {
            // A missing adapter counts as invalid and leads to the validation error dialog.
            boolean z = formView.adapter != null ? formView.adapter.isValid() : false;
            if (z) {
                VipMemberListView formV = formView;
                if (formV.adapter != null) {
                    VipKeyInForm vipKeyInForm = formV.adapter;
                    // A missing adapter or a missing checkbox counts as not agreed.
                    z = vipKeyInForm.agreementCheckBox != null ? vipKeyInForm.agreementCheckBox.isChecked() : false;
                } else {
                    z = false;
                }
                // The agreement error dialog is shown and nothing is submitted.
                if (!z) {
                    ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(getActivity());
                    builder.title = "";
                    builder.message = getActivity().getString(R.string.member_zone_setting_fragment_string_15);
                    builder.show();
                    return;
                }
                submitVipMemberData();
                return;
            }
            showValidationError();
            return;
        }
        boolean z = formView.adapter != null ? formView.adapter.isValid() : false;
        if (z) {
            submitVipMemberData();
        } else {
            showValidationError();
        }
    }

    private void showValidationError() {
        ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(getActivity());
        builder.title = "";
        VipMemberListView formView1 = formView;
        // The invalid field names are joined with "、", so the fields Name and Phone become
        // "Name、Phone". With no adapter an empty string is inserted.
        builder.message = String.format(getString(R.string.member_zone_setting_fragment_string_11), new Object[]{formView1.adapter != null ? TextUtils.join("、", formView1.adapter.validationResult.invalidFields) : ""});
        builder.show();
    }

    private void submitVipMemberData() {
        AnalyticsTracker.trackUserEvent(getString(R.string.member_zone_setting_fragment_string_3), getString(R.string.member_zone_setting_fragment_string), getString(R.string.member_zone_setting_fragment2_string));
        VipMemberListView formView1 = formView;
        // The request carries the form values, the constant 630 and the card id from the view's
        // helper. It is registered through addSubscription and its result goes to
        // ApiResponseSubscriber.
        addSubscription(TorlaNixApiClient.bindShopLocationVipMember(new VipMemberPostData(formView1.adapter.getFormValues(), 630, formView1.helper.getCardId())).subscribe(new ApiResponseSubscriber(this)));
        // The progress overlay appears only after the request has been subscribed.
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
