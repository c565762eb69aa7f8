/*
 * Runs the check-in step where a customer, known by phone number, enters or confirms first and
 * last name, email and birthday, and may then answer an opt-in question before the data goes to
 * RegisterCustomerPresenter. The host calls setParm first, and providePresenter copies those
 * fields into the presenter. The view-interface methods initialize and setCustomerInfo then start
 * an inactivity countdown and lay out the form. The countdown restarts on every user interaction
 * that CheckInActivity reports and on resume. When it runs out it triggers the same
 * registerCustomerBack call as the Back button. All taps go through onViewClicked, which reads the
 * inputs and hands them to the presenter.
 */
package com.pelrirex.checkin.ui.checkin.fragments.registercustomer;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;
import com.pelrirex.checkin.util.Keyboard;
import com.pelrirex.checkin.util.Utilities;
import com.santalu.maskedittext.MaskEditText;

import java.util.Objects;

public class RegisterCustomerFragment extends PFTiFragment<RegisterCustomerPresenter, RegisterCustomerView> implements RegisterCustomerView {
    public static final String TAG = "RegisterCustomerFragment";
    @BindView(R.id.tvBack)
    public TextView tvBack;
    @BindView(R.id.etEmail)
    public EditText etEmail;
    @BindView(R.id.etDob)
    public MaskEditText etDob;
    @BindView(R.id.etLastName)
    public EditText etLastName;
    @BindView(R.id.tvSignUp)
    public TextView tvSignUp;
    @BindView(R.id.etFirstName)
    public EditText etFirstName;
    @BindView(R.id.view_divider1)
    public View viewDivider1;
    @BindView(R.id.view_divider2)
    public View viewDivider2;
    @BindView(R.id.container_email)
    public LinearLayout containerEmail;
    @BindView(R.id.tvPhone)
    public TextView tvPhone;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvEmailSuffix1)
    public TextView tvEmailSuffix1;
    @BindView(R.id.tvEmailSuffix2)
    public TextView tvEmailSuffix2;
    @BindView(R.id.tvEmailSuffix3)
    public TextView tvEmailSuffix3;
    @BindView(R.id.tvEmailSuffix4)
    public TextView tvEmailSuffix4;
    @BindView(R.id.tvEmailSuffix5)
    public TextView tvEmailSuffix5;
    @BindView(R.id.tvEmailSuffix6)
    public TextView tvEmailSuffix6;
    @BindView(R.id.container_email_dob)
    public LinearLayout containerEmailDob;
    @BindView(R.id.container_customer_info)
    public LinearLayout containerCustomerInfo;
    @BindView(R.id.container_opt_in)
    public LinearLayout containerOptIn;
    /**
     * When true and setCustomerInfo receives a null customer record, a blank sign-up form is
     * shown; in every other case the form is prefilled from the record.
     */
    public boolean isNewCustomer;
    public boolean isNewToStore;
    /**
     * Copied from setCustomerInfo. When true, Sign up only validates and shows the opt-in panel;
     * the actual submission waits for Yes or No.
     */
    public boolean isShowOptInOption;
    /**
     * Created in startCountDown and null before that, so the interaction listener and the
     * lifecycle hooks check for null before cancelling or restarting it.
     */
    public CountDownTimer countDown;
    public Unbinder unbinder;
    /**
     * These collection flags come from setParm and decide which inputs setCustomerInfo shows;
     * isGetLastName only changes the last-name hint and which prefilled fields turn grey.
     */
    public boolean isGetName;
    public boolean isGetLastName;
    public boolean isGetEmail;
    public boolean isGetDob;
    /**
     * providePresenter copies this field and the others set by setParm into the presenter at the
     * moment it runs, so values set later never reach it.
     */
    public String cellPhone;
    public SharedCustomerBaseModel currentCustomerRec;
    /**
     * Countdown length in seconds; it stays 60 unless initialize overrides it.
     */
    public int totalSeconds =60;

    private void addToEmail(CharSequence text) {
        try {
            if(!TextUtils.isEmpty(etEmail.getText())){
                String curString = etEmail.getText().toString();
                int index = curString.indexOf("@");
                if(index != -1){
                    // The cut also drops the "@" itself, so the suffix text has to supply any
                    // separator.
                    curString = curString.substring(0,index);
                }
                etEmail.setText(String.format("%s%s",curString,text));
            }
        } catch (Exception e) {
            // Errors such as a cleared etEmail after unbind are only printed, so the tap does
            // nothing.
            e.printStackTrace();
        }
    }

    /**
     * Swaps the info form for the opt-in panel and hides Back. The tvBack null check skips all of
     * this once unbind has cleared the views.
     */
    private void getOptInOption() {
        if (tvBack != null) {
            tvBack.setVisibility(View.INVISIBLE);
            tvTitle.setText(R.string.l4);
            containerCustomerInfo.setVisibility(View.GONE);
            containerOptIn.setVisibility(View.VISIBLE);
        }
    }

    public static RegisterCustomerFragment newInstance() {
        return new RegisterCustomerFragment();
    }

    /**
     * The cast requires the host to be CheckInActivity. Every interaction it reports cancels the
     * timer and starts it again from its full length; nothing happens until startCountDown has
     * created the timer.
     */
    private void registerFragment() {
        CheckInActivity activity = (CheckInActivity) requireActivity();
        activity.setUserInteractionListener(() -> {
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }


    private void startCountDown() {
        // e.g. totalSeconds 60 gives a 60000 ms timer that ticks once per second.
        long time = this.totalSeconds * 1000;
        countDown = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Integer division truncates, e.g. 59400 ms left shows "Back (59)".
                    long sec = millisUntilFinished / 1000;
                    tvBack.setText(String.format("Back (%s)", sec));
                } catch (Exception e) {
                    // Also catches the NullPointerException a tick would raise if tvBack had
                    // already been cleared by unbind.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // Timeout takes the same presenter path as the Back button but does not hide the
                // keyboard or the nav bar first.
                getPresenter().checkInPresenter.registerCustomerBack();
            }
        }.start();
    }

    @Override
    public void initialize(int totalSeconds, String text1, String text2, String text3, String text4, String text5, String text6) {
        try {
            this.totalSeconds = totalSeconds;
            registerFragment();
            startCountDown();
            if (TextUtils.isEmpty(text1)) {
                tvEmailSuffix1.setVisibility(View.GONE);
            } else {
                tvEmailSuffix1.setText(text1);
            }
            if (TextUtils.isEmpty(text2)) {
                tvEmailSuffix2.setVisibility(View.GONE);
            } else {
                tvEmailSuffix2.setText(text2);
            }
            if (TextUtils.isEmpty(text3)) {
                tvEmailSuffix3.setVisibility(View.GONE);
            } else {
                tvEmailSuffix3.setText(text3);
            }
            if (TextUtils.isEmpty(text4)) {
                tvEmailSuffix4.setVisibility(View.GONE);
            } else {
                tvEmailSuffix4.setText(text4);
            }
            if (TextUtils.isEmpty(text5)) {
                tvEmailSuffix5.setVisibility(View.GONE);
            } else {
                tvEmailSuffix5.setText(text5);
            }
            if (TextUtils.isEmpty(text6)) {
                tvEmailSuffix6.setVisibility(View.GONE);
            } else {
                tvEmailSuffix6.setText(text6);
            }
        } catch (Exception e) {
            // An exception stops the remaining steps, e.g. a failing suffix label leaves the later
            // labels untouched.
            e.printStackTrace();
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Fragment views must exist before the ButterKnife binding, which fails if any required id
        // is missing from this layout.
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        // The keyboard is hidden while the activity is still reachable. The timer is cancelled
        // before unbind nulls the views, so onFinish cannot fire for a torn-down screen.
        Keyboard.hideForce(requireActivity());
        super.onDestroyView();
        if (countDown != null) {
            countDown.cancel();
        }
        unbinder.unbind();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the countdown while the screen is not in the foreground.
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancel followed by start restarts from the full duration rather than resuming; this does
        // nothing until a timer exists.
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }


    @OnClick({R.id.tvBack, R.id.tvSignUp, R.id.tvEmailSuffix1, R.id.tvEmailSuffix2, R.id.tvEmailSuffix3, R.id.tvEmailSuffix4, R.id.tvEmailSuffix5, R.id.tvEmailSuffix6, R.id.tvNo, R.id.tvYes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                Keyboard.hideForce(Objects.requireNonNull((CheckInActivity) getActivity()));
                getPresenter().checkInPresenter.hideNavBar();
                getPresenter().checkInPresenter.registerCustomerBack();
                break;
            // No on the opt-in panel submits the same inputs with opt-in set to false.
            case R.id.tvNo:
                Keyboard.hideForce(Objects.requireNonNull((CheckInActivity) getActivity()));
                getPresenter().checkInPresenter.hideNavBar();
                getPresenter().onDoneClick(etFirstName.getText().toString(), etLastName.getText().toString(), etEmail.getText().toString().toLowerCase(), String.valueOf(etDob.getText()), false);
                break;
            case R.id.tvSignUp:
                getPresenter().checkInPresenter.hideNavBar();
                Keyboard.hideForce(Objects.requireNonNull((CheckInActivity) getActivity()));
                // Sign up only moves to the opt-in panel when validateInput accepts the inputs; a
                // rejected input keeps the form on screen.
                if (isShowOptInOption) {
                    if (getPresenter().validateInput(etFirstName.getText().toString(), etLastName.getText().toString(), etEmail.getText().toString().toLowerCase(), String.valueOf(etDob.getText())))
                        getOptInOption();
                } else {
                    getPresenter().onDoneClick(etFirstName.getText().toString(), etLastName.getText().toString(), etEmail.getText().toString().toLowerCase(), String.valueOf(etDob.getText()), true);
                }
                break;
            // Yes submits with opt-in set to true, the same call that Sign up makes when no opt-in
            // question is configured.
            case R.id.tvYes:
                Keyboard.hideForce(Objects.requireNonNull((CheckInActivity) getActivity()));
                getPresenter().checkInPresenter.hideNavBar();
                getPresenter().onDoneClick(etFirstName.getText().toString(), etLastName.getText().toString(), etEmail.getText().toString().toLowerCase(), String.valueOf(etDob.getText()), true);
                break;
            case R.id.tvEmailSuffix1:
                addToEmail(tvEmailSuffix1.getText());
                break;
            case R.id.tvEmailSuffix2:
                addToEmail(tvEmailSuffix2.getText());
                break;
            case R.id.tvEmailSuffix3:
                addToEmail(tvEmailSuffix3.getText());
                break;
            case R.id.tvEmailSuffix4:
                addToEmail(tvEmailSuffix4.getText());
                break;
            case R.id.tvEmailSuffix5:
                addToEmail(tvEmailSuffix5.getText());
                break;
            case R.id.tvEmailSuffix6:
                addToEmail(tvEmailSuffix6.getText());
                break;
        }
    }

    @Override
    public void setCustomerInfo(String strPhone, SharedCustomerBaseModel user, String strTitle, boolean isOptInOption) {
        try {
            tvBack.setVisibility(View.VISIBLE);
            containerCustomerInfo.setVisibility(View.VISIBLE);
            containerOptIn.setVisibility(View.GONE);
            isShowOptInOption = isOptInOption;
            if (isNewCustomer && user == null) {
                tvSignUp.setText(R.string.sign_up);
                tvTitle.setText(strTitle);
                if (isGetName) {
                    etFirstName.setVisibility(View.VISIBLE);
                    etLastName.setVisibility(View.VISIBLE);
                    if (isGetLastName) {
                        etLastName.setHint("Last Name");
                    } else {
                        etLastName.setHint("Last Name (Optional)");
                    }
                } else {
                    etFirstName.setVisibility(View.GONE);
                    etLastName.setVisibility(View.GONE);
                    // viewDivider1 is hidden only when the name fields are not collected.
                    viewDivider1.setVisibility(View.GONE);
                }
                if (isGetEmail) {
                    etEmail.setVisibility(View.VISIBLE);
                    containerEmail.setVisibility(View.VISIBLE);
                } else {
                    etEmail.setVisibility(View.GONE);
                    // viewDivider2 is hidden when either email or birthday is not collected.
                    viewDivider2.setVisibility(View.GONE);
                    containerEmail.setVisibility(View.GONE);
                }
                if (isGetDob) {
                    etDob.setVisibility(View.VISIBLE);
                } else {
                    etDob.setVisibility(View.GONE);
                    viewDivider2.setVisibility(View.GONE);
                }

            } else {
                tvSignUp.setText(R.string.done);
                tvTitle.setText(R.string.l3);
                if (isGetName) {
                    etFirstName.setText(user.getFirstName());
                    etLastName.setText(user.getLastName());
                    if (isGetLastName) {
                        etLastName.setHint("Last Name");
                        if (!TextUtils.isEmpty(user.getFirstName())) {
                            etFirstName.setBackgroundResource(R.drawable.pf_round_corner20_grey);
                        }
                        if (!TextUtils.isEmpty(user.getLastName())) {
                            etLastName.setBackgroundResource(R.drawable.pf_round_corner20_grey);
                        }
                    } else {
                        etLastName.setHint("Last Name (Optional)");
                        // With an optional last name, both name fields turn grey only when the
                        // first name is present, whatever the last name holds.
                        if (!TextUtils.isEmpty(user.getFirstName())) {
                            etFirstName.setBackgroundResource(R.drawable.pf_round_corner20_grey);
                            etLastName.setBackgroundResource(R.drawable.pf_round_corner20_grey);
                        }
                    }
                } else {
                    etFirstName.setVisibility(View.GONE);
                    etLastName.setVisibility(View.GONE);
                    viewDivider1.setVisibility(View.GONE);
                }
                if (isGetEmail) {
                    etEmail.setText(user.getEmail());
                    if (!TextUtils.isEmpty(user.getEmail())) {
                        etEmail.setBackgroundResource(R.drawable.pf_round_corner20_grey);
                    }
                } else {
                    etEmail.setVisibility(View.GONE);
                    viewDivider2.setVisibility(View.GONE);
                    containerEmail.setVisibility(View.GONE);
                }
                if (isGetDob) {
                    // The birthday is prefilled only when both day and month are non-zero, e.g.
                    // month 0 leaves the field blank and not grey.
                    if (user.getDobDay() != 0 && user.getDobMonth() != 0) {
                        etDob.setText(Utilities.formatDobToDisplay(user.getDobMonth(), user.getDobDay()));
                        etDob.setBackgroundResource(R.drawable.pf_round_corner20_grey);
                    }
                } else {
                    etDob.setVisibility(View.GONE);
                    viewDivider2.setVisibility(View.GONE);
                }

            }
            // The shared email/birthday container is hidden only when neither is collected; one
            // collected field is enough to keep it visible.
            if (!isGetEmail && !isGetDob) {
                containerEmailDob.setVisibility(View.GONE);
            } else {
                containerEmailDob.setVisibility(View.VISIBLE);
            }
            tvPhone.setText(Utilities.formatPhoneNumberToDisplay(strPhone));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only stores values and never touches views, so it can run before the view exists.
     */
    public void setParm(String strPhone, boolean isGetName, boolean isGetLastName, boolean isGetEmail, boolean isGetDob, boolean isNewCustomer, boolean isNewToStore, SharedCustomerBaseModel user) {
        cellPhone = strPhone;
        this.isGetName = isGetName;
        this.isGetLastName = isGetLastName;
        this.isGetEmail = isGetEmail;
        this.isGetDob = isGetDob;
        this.isNewCustomer = isNewCustomer;
        this.isNewToStore = isNewToStore;
        currentCustomerRec = user;
    }

    @NonNull
    @Override
    public RegisterCustomerPresenter providePresenter() {
        // The host must be CheckInActivity, whose presenter is handed on so this presenter can
        // call back into the check-in flow, such as registerCustomerBack and hideNavBar.
        return new RegisterCustomerPresenter(((CheckInActivity) requireActivity()).getPresenter(), getContext(), cellPhone, isNewCustomer, isNewToStore, currentCustomerRec, isGetName, isGetLastName, isGetEmail, isGetDob);
    }
}
