/*
 * Shows the technicians for a check-in in a looping pager with a dot indicator, alongside a back
 * button that counts down. When the countdown runs out, or Back is tapped, the flow returns
 * through the check-in presenter's techBack. Any user interaction on the activity, as well as
 * resuming, restarts the countdown at its full length. Skip assigns a next-available placeholder
 * technician and finishes through techDone. setParm must be called before the presenter is
 * created, because providePresenter hands this DTO to it.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.UserInfoBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.model.dto.SelectTechDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.adapter.TechPagerAdapter;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;
import com.pelrirex.checkin.ui.view.LoopViewPager;
import com.pelrirex.checkin.util.UiUtilities;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class TechPagerFragment extends PFTiFragment<TechPagerPresenter, TechPagerView>
        implements TechPagerView {
    public static final String TAG = TechPagerFragment.class.getSimpleName();
    @BindView(R.id.viewpager)
    public LoopViewPager viewpager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.tvBack)
    public TextView tvBack;

    public Unbinder unbinder;
    public CheckInDto checkInDto;

    /**
     * Null until initialize runs, so the null checks in the lifecycle methods and the interaction
     * listener skip the timer before then.
     */
    public CountDownTimer countDown;
    public int totalSeconds;

    public TechPagerFragment() {
        super();
    }

    public static TechPagerFragment newInstance() {
        return new TechPagerFragment();
    }

    /**
     * Registers an activity-wide listener that cancels and restarts the timer on each interaction,
     * so the countdown starts again from its full length.
     */
    private void registerFragment() {
        ((CheckInActivity) requireActivity()).setUserInteractionListener(() -> {
            if (countDown != null) {
                countDown.cancel();
                countDown.start();
            }
        });
    }

    private void startCountDown() {
        // totalSeconds is multiplied as an int, with ticks every second. For example, 30 gives
        // 30000 ms.
        countDown = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                try {
                    // Integer division drops the fraction, so 29999 ms shows as "BACK (29)".
                    long seconds = millisUntilFinished / 1000;
                    tvBack.setText(String.format("BACK (%s)", seconds));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish() {
                // When the time runs out, the flow goes back the same way as tapping Back, using
                // the presenter's DTO.
                getPresenter().checkInPresenter.techBack(getPresenter().checkInDto);
            }
        }.start();
    }

    @Override
    public void initialize(Integer screenTimeOut) {
        // The Integer is unboxed here, so a null time-out throws before the timer is created.
        totalSeconds = screenTimeOut;
        registerFragment();
        startCountDown();
    }

    @Override
    public void loadWaitQueue(List<SelectTechDto> technicians,
                              String tip, int guestTotal,
                              boolean isNextAvailable, int selectedTechIndex) {
        // The adapter receives the presenter so that selections in pages can reach it.
        PagerAdapter adapter = new TechPagerAdapter(getPresenter(), getContext(), technicians,
                tip, guestTotal, isNextAvailable,selectedTechIndex);

        viewpager.setAdapter(adapter);
        indicator.setViewPager(viewpager);
        // Lets the indicator redraw its dots when the adapter's data set changes.
        adapter.registerDataSetObserver(indicator.getDataSetObserver());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup parent, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_tech_viewpager, parent, false);
        // The unbinder is kept so that onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled before unbinding, so that onTick cannot write to a cleared tvBack.
        if (countDown != null) {
            countDown.cancel();
        }
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer stops while the fragment is paused, and onResume starts it again from the full
        // length.
        if (countDown != null) {
            countDown.cancel();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }


    @OnClick({R.id.tvBack, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                getPresenter().checkInPresenter.techBack(getPresenter().checkInDto);
                break;
            case R.id.tvSkip: {
                TechPagerPresenter presenter = getPresenter();
                try {
                    // Skipping assigns the "next available" placeholder technician.
                    UserInfoBaseModel userInfo = new UserInfoBaseModel();
                    userInfo.setId("");
                    userInfo.setFirstName("");
                    userInfo.setLastName("");
                    // The placeholder has empty id and names, and only its nickname comes from
                    // resources.
                    userInfo.setNickName(presenter.context.getString(R.string.next_available));
                    // Only the first waiting-list item receives the placeholder. If there are no
                    // items, the error is caught below and shown in a dialog.
                    presenter.checkInDto.getWaitingListRec().getWaitingListItems().get(0)
                            .setUserInfo(userInfo);
                    presenter.checkInPresenter.techDone(presenter.checkInDto);
                } catch (Exception e) {
                    presenter.view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                }
                break;
            }
        }
    }

    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    @NonNull
    @Override
    public TechPagerPresenter providePresenter() {
        // Combines the activity's presenter, this context and the DTO from setParm. If setParm has
        // not run yet, the DTO passed here is null.
        return new TechPagerPresenter(((CheckInActivity) requireActivity()).getPresenter(),
                getContext(),
                checkInDto);
    }
}
