/*
 * Shows the check-in service categories in a looping pager with a page indicator, with Back and
 * Skip buttons and an inactivity countdown that sends the flow back when it runs out. The
 * presenter calls initialize with the timeout in seconds. That call hooks a user-interaction
 * listener on the host CheckInActivity and starts the timer. Any interaction or resume restarts
 * the timer from full length, and pause or view teardown cancels it. The CheckInDto must be handed
 * in through setParm before providePresenter runs, because the presenter is built around it.
 */
package com.pelrirex.checkin.ui.checkin.fragments.categorypager;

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
import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.model.dto.CheckInDto;
import com.pelrirex.checkin.ui.checkin.CheckInActivity;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.adapter.CategoryPagerAdapter;
import com.pelrirex.checkin.ui.helpers.PFTiFragment;
import com.pelrirex.checkin.ui.view.LoopViewPager;
import com.pelrirex.checkin.util.UiUtilities;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class CategoryPagerFragment extends PFTiFragment<CategoryPagerPresenter, CategoryPagerView>
        implements CategoryPagerView {

    public static final String TAG = "CategoryPagerFragment";
    @BindView(R.id.viewpager)
    public LoopViewPager viewpager;
    @BindView(R.id.indicator)
    public CircleIndicator indicator;
    @BindView(R.id.tvBack)
    public TextView tvBack;
    /**
     * Holds the result of ButterKnife.bind in onCreateView; onDestroyView unbinds through it to
     * drop the view references.
     */
    public Unbinder unbinder;
    public CheckInDto checkInDto;
    /**
     * Timeout from initialize, in seconds; the timer length is this times 1000, so 60 gives a
     * 60000 ms countdown.
     */
    public int totalSeconds;
    public CountDownTimer countDown;

    public static CategoryPagerFragment newInstance() {
        return new CategoryPagerFragment();
    }

    /**
     * The listener cancels and then starts the existing timer, which restarts it from full length
     * rather than resuming it; before startCountDown has created the timer it does nothing.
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

        // Ticks once a second, and the label shows whole seconds left by integer division, so
        // 59400 ms remaining shows "BACK (59)".
        countDown = new CountDownTimer(totalSeconds * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // A failure while updating the label is only printed, so the countdown keeps
                // running to onFinish.
                try {
                    long second = (l / 1000);
                    tvBack.setText(String.format("BACK (%s)", second));
                } catch (Exception e1) {
                    e1.printStackTrace();

                }
            }

            @Override
            public void onFinish() {
                // Expiry takes the same path as tapping Back: the presenter asks the check-in flow
                // to step back.
                getPresenter().goBack();
            }
        };
        countDown.start();
    }

    @Override
    public void initialize(int totalSeconds) {
        this.totalSeconds = totalSeconds;
        registerFragment();
        startCountDown();
    }

    @Override
    public void loadCategories(List<CategoryBaseModel> categoryModels, String name, int containerHeight,
                               boolean isSelectMultiService) {
        try {
            // The adapter gets the presenter so taps on category pages reach it; the name,
            // multi-select flag and container height pass straight through.
            PagerAdapter adapter = new CategoryPagerAdapter(getPresenter(), this.getContext(),
                    categoryModels, name, isSelectMultiService, containerHeight);
            viewpager.setAdapter(adapter);
            indicator.setViewPager(viewpager);
            // Registering the indicator's observer keeps the dots matching the page count if the
            // adapter's data changes.
            adapter.registerDataSetObserver(indicator.getDataSetObserver());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        View rootView = inflater.inflate(R.layout.fragment_category_viewpager, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops onFinish from calling goBack after the views have been released.
        if (countDown != null) {
            countDown.cancel();
        }
        // Unbinding clears the bound view fields, so the timer must already be cancelled or its
        // next tick would touch a cleared label.
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countDown != null) {
            countDown.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cancel-then-start gives a full fresh timeout on returning to the screen instead of
        // continuing from where pause stopped it.
        if (countDown != null) {
            countDown.cancel();
            countDown.start();
        }
    }

    @OnClick({R.id.tvBack, R.id.tvSkip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvBack:
                getPresenter().goBack();
                break;
            case R.id.tvSkip:
                // Skipping clears any chosen services and finishes the category step
                CategoryPagerPresenter presenter = getPresenter();
                try {
                    // The items list is emptied before categoryDone, so the flow continues with no
                    // service; any failure is shown as an error dialog through the presenter's
                    // view.
                    presenter.checkInDto.getWaitingListRec().setWaitingListItems(new ArrayList<>());
                    presenter.checkInPresenter.categoryDone(presenter.checkInDto);
                } catch (Exception e) {
                    presenter.view.showMessage(UiUtilities.DialogTitleType.ERROR, e.getStackTrace(), e.getMessage());
                }
                break;
        }
    }

    /**
     * Must be called before providePresenter, otherwise the presenter is built with a null DTO.
     */
    public void setParm(CheckInDto checkInDto) {
        this.checkInDto = checkInDto;
    }

    @Override
    public
    @NonNull
    CategoryPagerPresenter providePresenter() {
        // The activity's presenter becomes this presenter's callback listener for select, done and
        // back.
        return new CategoryPagerPresenter(
                ((CheckInActivity) requireActivity()).getPresenter(),
                getContext(),
                checkInDto);
    }
}
