/*
 * Drives the VIP member form screen. onCreate opens the member preferences that isVipMember and
 * isNormalMember read. onCreateView wires the form list and the action button, and
 * onActivityCreated and onStart choose titles, visible sections and analytics screen names from
 * isVipMember. Pressing the action button validates the form through the list's adapter; when it
 * is valid, submitMemberData posts it with one of two API calls whose subscribers handle the
 * result. While started, the fragment is registered on the default EventBus, so date-picker and
 * drop-down events from the form open DatePickerFragment or VipKeyInDropDownDialog on the main
 * thread.
 */
package app.ui;

import de.greenrobot.event.EventBus;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torlanix.data.model.memberzone.PresentStatus;
import com.torlanix.data.model.memberzone.VipMemberPostData;
import com.torlanix.event.MemberzoneSettingDatePickerEvent;
import com.torlanix.event.MemberzoneSettingShowDialogEvent;
import com.torlanix.retrofit.TorlaNixApiClient;

/**
 * Fragment for filling in and submitting the VIP member form.
 *
 * <p>Shows the member form ({@link VipMemberListView}), submits it as a new
 * VIP registration or as an insert/update, opens
 * {@link MemberZoneSettingFragment2} from the member card status text, and
 * shows date pickers and drop-down dialogs in answer to EventBus events.
 *
 * @see VipMemberListView
 * @see VipKeyInForm
 */
public class MemberZoneSettingFragment extends RxBaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * Set unclickable in onCreateView; onClick sends its presses to validation and submission.
     */
    Button actionButton;
    private TextView birthdayText;
    VipMemberListView memberCardView;
    /**
     * Created in onCreate. Every member-type check reads the "com.login.member.typedef" string
     * from it, and a missing entry is read as an empty string.
     */
    private VipMemberPreferences preferences;
    /**
     * Made visible when a submission starts and hidden by PresentStatusSubscriber once the
     * registration response arrives.
     */
    FrameLayout presentContainer;
    private RelativeLayout contentLayout;
    private TextView memberTypeText;
    /**
     * Member card status link. onActivityCreated shows it and makes it clickable only for VIP
     * users when hasNinthKey() is true.
     */
    TextView statusText;

    /**
     * Shows a toast for the received present status and finishes the activity.
     */
    static void updatePresentStatus(MemberZoneSettingFragment fragment, PresentStatus status) {
        // Picks the toast text: only a VIP member whose status has EnablePresentBtn set gets
        // string_13, while a VIP member without it and any non-VIP member get string_12. The host
        // activity is finished in every case.
        if (fragment.isVipMember()) {
            if (status.Data.EnablePresentBtn) {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.member_zone_setting_fragment_string_13), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(fragment.getActivity(), fragment.getString(R.string.member_zone_setting_fragment_string_12), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.member_zone_setting_fragment_string_12), Toast.LENGTH_SHORT).show();
        }
        fragment.getActivity().finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before onStart and onActivityCreated run, since both call isVipMember, which
        // dereferences it.
        this.preferences = new VipMemberPreferences(getActivity());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menuModel.onUpdate(false, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so the onEventMainThread handlers receive
        // events only while the fragment is started. Pairing the two calls also avoids registering
        // the same subscriber twice, which EventBus rejects.
        EventBus.getDefault().register(this);
        // The shop-info request is sent on every start and kept through addSubscription, and
        // VipShopInfoSubscriber handles its result.
        addSubscription(TorlaNixApiClient.fetchVipShopInfo(630).subscribe(new VipShopInfoSubscriber(this)));
        // Uses the same VIP test as the title in onActivityCreated: string_7 is sent as the screen
        // name for VIP users and string_6 otherwise.
        if (isVipMember()) {
            AnalyticsTracker.setScreenName2(getString(R.string.member_zone_setting_fragment_string_7));
            AnalyticsTracker.sendScreenView();
            return;
        }
        AnalyticsTracker.setScreenName2(getString(R.string.member_zone_setting_fragment_string_6));
        AnalyticsTracker.sendScreenView();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.member_zone_setting_fragment_layout, container, false);
        this.actionButton = (Button) view.findViewById(R.id.memberzone_action_button);
        Button button = this.actionButton;
        ShopApplication.getAppResources();
        ShopApplication.getAppResources();
        TintHelper.tintTextBackground(button, -1487478, -1487478);
        this.actionButton.setOnClickListener(this);
        // Presses on the button are ignored until something sets it clickable again, so the
        // validation path in onClick cannot run before then.
        this.actionButton.setClickable(false);
        this.memberCardView = (VipMemberListView) view.findViewById(R.id.memberzone_setting_list);
        this.presentContainer = (FrameLayout) view.findViewById(R.id.open_card_present_container);
        // Binds the required-fields form with the city type. The adapter this creates is what
        // onClick validates and what submitMemberData reads values from.
        this.memberCardView.bindData(new VipKeyInForm.RequiredVipKeyInForm(getActivity()), VipMemberListView.CITY_TYPE);
        this.memberCardView.setListener(new ViewActionCallback(this));
        this.statusText = (TextView) view.findViewById(R.id.member_card_status_text);
        this.memberTypeText = (TextView) view.findViewById(R.id.textViewMemberType);
        this.contentLayout = (RelativeLayout) view.findViewById(R.id.member_card_wrap_layout);
        this.birthdayText = (TextView) view.findViewById(R.id.birthday_text);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // VIP users get title string_14 and the member card area; non-VIP users get string_10 and
        // the area hidden. In both cases the title is set only while the fragment is added.
        if (isVipMember()) {
            if (isAdded()) {
                ActionBarHelper.setCustomTitle(this.activity.getString(R.string.member_zone_setting_fragment_string_14), this.activity);
            }
            this.contentLayout.setVisibility(View.VISIBLE);
            this.memberTypeText.setVisibility(View.VISIBLE);
            // Without hasNinthKey() the status link and birthday text are hidden and the link gets
            // no click listener, so the status-text case in onClick is never reached.
            if (!KeyValueLookup.hasNinthKey()) {
                this.statusText.setVisibility(View.GONE);
                this.birthdayText.setVisibility(View.GONE);
                return;
            }
            this.statusText.setVisibility(View.VISIBLE);
            this.statusText.setOnClickListener(this);
            this.birthdayText.setVisibility(View.VISIBLE);
            return;
        }
        if (isAdded()) {
            ActionBarHelper.setCustomTitle(this.activity.getString(R.string.member_zone_setting_fragment_string_10), this.activity);
        }
        this.contentLayout.setVisibility(View.GONE);
    }

    /**
     * Determines from the feature flags and the stored member type whether
     * the current user is treated as a VIP member.
     *
     * @return {@code true} if the user qualifies as a VIP member.
     */
    final boolean isVipMember() {
        // Because && binds tighter than ||, this is three alternatives: hasEleventhKey() with no
        // stored type, hasEleventhKey() with type Normal, or hasNinthKey() with any type except
        // LocationVip. For example, with hasEleventhKey() false, hasNinthKey() true and Normal
        // stored, only the third alternative holds, so the result is true; with both flags false
        // the result is false whatever is stored.
        return KeyValueLookup.hasEleventhKey() && this.preferences.preferences.getString("com.login.member.typedef", "").isEmpty()
                || KeyValueLookup.hasEleventhKey() && this.preferences.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.Normal.label)
                || KeyValueLookup.hasNinthKey()
                && !this.preferences.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.LocationVip.label);
    }

    /**
     * Checks whether the user is a normal (non-VIP) member.
     *
     * @return {@code true} if the member-level key matches "Normal".
     */
    final boolean isNormalMember() {
        // Case-insensitive match against the Normal label. It decides only whether the agreement
        // checkbox must be checked before submission.
        return this.preferences.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.Normal.label);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens MemberZoneSettingFragment2 through the content-redirect action, passing the
            // stored card id under MEMBER_ID_ARG together with the enter and exit animations.
            case R.id.member_card_status_text:
                AnalyticsTracker.trackUserEvent(getString(R.string.member_zone_setting_fragment_string_3), getString(R.string.member_zone_setting_fragment_string), getString(R.string.member_zone_setting_fragment_string_4));
                FragmentActivity activity = getActivity();
                long cardId = new MemberPreferences().getCardId();
                Bundle extras = new Bundle();
                extras.putLong(MemberZoneSettingFragment2.MEMBER_ID_ARG, cardId);
                TargetActivityNavigator targetActivityNavigator = new TargetActivityNavigator();
                targetActivityNavigator.targetClass = MemberZoneSettingFragment2.class;
                targetActivityNavigator.action = "com.torlanix.CONTENT_REDIRECT";
                targetActivityNavigator.enterAnim = R.anim.consume_redirect_click_listener_anim_2;
                targetActivityNavigator.exitAnim = R.anim.consume_redirect_click_listener_anim;
                targetActivityNavigator.extras = extras;
                targetActivityNavigator.launch(activity);
                break;
            // Every path validates the form first, and a null adapter counts as invalid, which
            // leads to showErrorDialog. Normal members must also have the agreement checkbox
            // checked; otherwise string_15 is shown and nothing is submitted.
            case R.id.memberzone_action_button:
                boolean isEnabled;
                if (!isNormalMember()) {
                    VipMemberListView vipMemberListView = this.memberCardView;
                    if (vipMemberListView.adapter != null) {
                        isEnabled = vipMemberListView.adapter.isValid();
                    } else {
                        isEnabled = false;
                    }
                    if (isEnabled) {
                        // submitMemberData is reached only after isValid() returned true, which
                        // guarantees that the adapter it dereferences is not null.
                        submitMemberData();
                        return;
                    }
                    showErrorDialog();
                    return;
                }
                VipMemberListView vipMemberListView2 = this.memberCardView;
                if (vipMemberListView2.adapter != null) {
                    isEnabled = vipMemberListView2.adapter.isValid();
                } else {
                    isEnabled = false;
                }
                if (isEnabled) {
                    VipMemberListView vipMemberListView3 = this.memberCardView;
                    // Stays false when the adapter or its checkbox is null, which is treated the
                    // same as an unchecked agreement.
                    boolean z = false;
                    if (vipMemberListView3.adapter != null) {
                        VipKeyInForm vipKeyInForm = vipMemberListView3.adapter;
                        if (vipKeyInForm.agreementCheckBox != null) {
                            z = vipKeyInForm.agreementCheckBox.isChecked();
                        }
                    }
                    if (!z) {
                        ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(getActivity());
                        builder.title = "";
                        builder.message = getActivity().getString(R.string.member_zone_setting_fragment_string_15);
                        builder.show();
                        return;
                    }
                    submitMemberData();
                    return;
                }
                showErrorDialog();
                return;
            default:
                break;
        }
    }

    /**
     * Displays an error dialog summarising validation failures from the
     * member form.
     */
    private void showErrorDialog() {
        ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(getActivity());
        builder.title = "";
        // Joins the invalid field names with "、" and inserts them into string_11, so fields A and
        // B become "A、B"; with no adapter an empty string is inserted.
        builder.message = String.format(getString(R.string.member_zone_setting_fragment_string_11), this.memberCardView.adapter != null ? TextUtils.join("、", this.memberCardView.adapter.validationResult.invalidFields) : "");
        builder.show();
    }

    /**
     * Gathers the current form values and submits either a new VIP member
     * registration or an insert/update, depending on the user's existing
     * level and the feature flags.
     */
    private void submitMemberData() {
        AnalyticsTracker.trackUserEvent(getString(R.string.member_zone_setting_fragment_string_3), getString(R.string.member_zone_setting_fragment_string_2), getString(R.string.member_zone_setting_fragment_string_5));
        // Shows the progress container before the request; for registration,
        // PresentStatusSubscriber hides it again when the response arrives.
        this.presentContainer.setVisibility(View.VISIBLE);
        // Registration is used only when hasNinthKey() is true and the stored type is not
        // LocationVip; every other case goes through insertOrUpdateVipMember. Both calls build the
        // same post data from the form values and the helper's card id.
        if (!this.preferences.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.LocationVip.label) && KeyValueLookup.hasNinthKey()) {
            VipMemberListView vipMemberListView = this.memberCardView;
            addSubscription(TorlaNixApiClient.registerVipMember(new VipMemberPostData(vipMemberListView.adapter.getFormValues(), 630, vipMemberListView.helper.getCardId())).subscribe(new PresentStatusSubscriber(this)));
            return;
        }
        VipMemberListView vipMemberListView2 = this.memberCardView;
        addSubscription(TorlaNixApiClient.insertOrUpdateVipMember(new VipMemberPostData(vipMemberListView2.adapter.getFormValues(), 630, vipMemberListView2.helper.getCardId())).subscribe(new ReturnCodeSubscriber6(this)));
    }

    public void onEventMainThread(MemberzoneSettingDatePickerEvent event) {
        // A birthday field for a member whose stored type is non-empty and not Normal gets an
        // explanatory dialog with DatePickerClickListener instead of the picker. Every other event
        // opens the picker directly.
        if (event.getIsBirthday()) {
            if (!this.preferences.preferences.getString("com.login.member.typedef", "").isEmpty() && !this.preferences.preferences.getString("com.login.member.typedef", "").equalsIgnoreCase(MemberLevel.Normal.label)) {
                /* Restricting the currently registered member to edit the birth date */
                ErrorDialogFragment.Builder2 builder = new ErrorDialogFragment.Builder2(getActivity());
                builder.title = builder.activity.getString(R.string.member_zone_setting_fragment_string_9);
                builder.message = builder.activity.getString(R.string.member_zone_setting_fragment_string_8);
                builder.clickListener = new DatePickerClickListener(this, event);
                builder.show();
                return;
            }
            int year = event.getYear();
            int month = event.getMonth();
            int day = event.getDay();
            boolean isBirthday = event.getIsBirthday();
            EditText editText = event.getEditText();
            // The picker is created from the event's date, given the event's EditText, and then
            // shown under the "datePicker" tag.
            DatePickerFragment dateFragment = DatePickerFragment.newInstance(year, month, day, isBirthday);
            dateFragment.editText = editText;
            dateFragment.show(getFragmentManager(), "datePicker");
            return;
        }
        int year = event.getYear();
        int month = event.getMonth();
        int day = event.getDay();
        boolean isBirthday = event.getIsBirthday();
        EditText editText = event.getEditText();
        DatePickerFragment dateFragment = DatePickerFragment.newInstance(year, month, day, isBirthday);
        dateFragment.editText = editText;
        dateFragment.show(getFragmentManager(), "datePicker");
    }

    /**
     * Shows the date-picker dialog with the given pre-selected date.
     *
     * @param year       Initial year.
     * @param month      Initial month.
     * @param day        Initial day of month.
     * @param isBirthday Whether this is the birthday date field.
     * @param text       The {@link EditText} to populate with the result.
     */
    final void showDatePicker(int year, int month, int day, boolean isBirthday, EditText text) {
        // Same steps as the direct branches of onEventMainThread, but using the values passed in.
        DatePickerFragment dateFragment = DatePickerFragment.newInstance(year, month, day, isBirthday);
        dateFragment.editText = text;
        dateFragment.show(getFragmentManager(), "datePicker");
    }

    public void onEventMainThread(MemberzoneSettingShowDialogEvent event) {
        // The tapped view is made non-focusable before the drop-down opens. LocationFieldListener
        // receives the choice, and this fragment is passed as the dialog click listener, whose
        // onClick does nothing.
        event.getView().setFocusable(false);
        new VipKeyInDropDownDialog().show(getActivity(), event, new LocationFieldListener(this), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
