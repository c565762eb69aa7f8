/*
 * Shows a customer's appointment services on a check-in screen with Yes, No and Back choices, and
 * returns to the previous step by itself after a timeout. setParm must be called before the
 * presenter is created, because providePresenter passes those values into CheckInApptPresenter. On
 * attach, that presenter calls initialize, which starts the countdown and hooks activity
 * user-interaction events to restart it, and then calls loadAppointment. Button taps and the
 * timer's end are all forwarded to the activity's presenter through the callback held by
 * CheckInApptPresenter.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkinappointment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.EmployeeBaseModel;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.dto.AppointmentParm;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.adapter.CheckInApptAdapter;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;

import java.util.List;

public class CheckInApptFragment extends PFTiFragment<CheckInApptPresenter, CheckInApptView> implements CheckInApptView {

	public static final String TAG = "CheckInApptFragment";
	public Unbinder unbinder;
	/**
	 * Countdown length in seconds; it defaults to 60 and is replaced by the screen timeout passed
	 * to initialize.
	 */
	public int totalSeconds = 60;
	public CountDownTimer countDown;

	@BindView(R.id.tvBack)
	public TextView tvBack;
	@BindView(R.id.lvAppointment)
	public ListView lvAppointment;
	@BindView(R.id.tvTitle)
	public TextView tvTitle;
	@BindView(R.id.container_appointment_list)
	public LinearLayout containerAppointmentList;
	public AppointmentParm appointmentParm;
	public SharedCustomerBaseModel customerRec;

	@Override
	public void initialize(int screenTimeOut) {
		totalSeconds = screenTimeOut;
		registerFragment();
		startCountDown();
	}

	private void registerFragment() {
		((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
			if (countDown != null) {
				countDown.cancel();
				countDown.start();
			}
		});
	}

	private void startCountDown() {
		// Ticks once a second, and the label shows the remaining whole seconds: 59999 ms displays
		// as 59.
		countDown = new CountDownTimer(totalSeconds * 1000, 1000) {
			public void onTick(long millisUntilFinished) {
				// Exceptions while updating the label are printed and dropped, so ticking
				// continues.
				try {
					long sec = millisUntilFinished / 1000;
					tvBack.setText(String.format("BACK (%s)", sec));
				} catch (Exception e) {
					e.printStackTrace();
				}

			}

			public void onFinish() {
				// When the timer runs out it behaves the same as pressing Back.
				getPresenter().checkInPresenter.checkInApptBack();
			}
		};
		countDown.start();

	}

	@Override
	public void loadAppointment(List<AppointmentServiceModel> appointmentServiceModels, List<EmployeeBaseModel> employeeBaseModels) {
		// A non-empty list gets title t379 and a visible list. An empty list gets title t380, and
		// the list area is hidden with INVISIBLE, which keeps its space in the layout.
		if (appointmentServiceModels.size() > 0) {
			tvTitle.setText(requireContext().getString(R.string.t379));
			containerAppointmentList.setVisibility(View.VISIBLE);
			CheckInApptAdapter apptAdapter = new CheckInApptAdapter(getContext(), appointmentServiceModels, employeeBaseModels);
			lvAppointment.setAdapter(apptAdapter);
		} else {
			tvTitle.setText(requireContext().getString(R.string.t380));
			containerAppointmentList.setVisibility(View.INVISIBLE);
		}
	}

	public static CheckInApptFragment newInstance() {
		return new CheckInApptFragment();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View mLayoutView = inflater.inflate(R.layout.fragment_check_in_appt, container, false);
		// The binding is kept so onDestroyView can release it.
		unbinder = ButterKnife.bind(this, mLayoutView);
		return mLayoutView;

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The timer is stopped before unbinding, so no later tick updates tvBack after it is
		// cleared.
		if (countDown != null) countDown.cancel();
		unbinder.unbind();
	}

	@Override
	public void onPause() {
		super.onPause();
		// The timer does not run while the fragment is paused.
		if (countDown != null) countDown.cancel();
	}

	@Override
	public void onResume() {
		super.onResume();
		// On resume the timer restarts from full duration rather than from where it paused.
		// Nothing happens if initialize has not yet created the timer.
		if (countDown != null) {
			countDown.cancel();
			countDown.start();
		}
	}

	@OnClick({R.id.tvYes, R.id.tvNo, R.id.tvBack})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tvYes:
				// Yes and No pass the presenter's stored appointment and customer, not the
				// fragment's own fields.
				getPresenter().checkInPresenter.checkInApptYes(getPresenter().appointmentParm, getPresenter().customerRec);
				break;
			case R.id.tvNo:
				getPresenter().checkInPresenter.checkInApptNo(getPresenter().appointmentParm, getPresenter().customerRec);
				break;
			case R.id.tvBack:
				getPresenter().checkInPresenter.checkInApptBack();
				break;
			default:
				break;
		}
	}

	@NonNull
	@Override
	public CheckInApptPresenter providePresenter() {

		// Reads the values stored by setParm. If setParm was not called first, the presenter gets
		// null and the loadAppointment call in attachView fails.
		return new CheckInApptPresenter(((CheckInActivity) requireActivity()).getPresenter(), appointmentParm, customerRec);
	}


	public void setParm(AppointmentParm appointmentParm, SharedCustomerBaseModel customerRec) {
		this.appointmentParm = appointmentParm;
		this.customerRec = customerRec;
	}

}
