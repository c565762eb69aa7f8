/*
 * Splits the tech list into pages of ITEMS_PER_PAGE for a ViewPager. The page count is fixed in
 * the constructor and can later only go down through removeItem. Each instantiateItem inflates a
 * page holding a three-column grid RecyclerView with its own TechAdapter over that page's slice.
 * It also derives the card height from containerHeight so that two rows fit. The presenter,
 * selection mode and service limit are passed through unchanged to every page's TechAdapter.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.dto.SelectTechDto;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerPresenter;
import com.pelrirex.checkin.util.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class TechPagerAdapter extends PagerAdapter {

    /**
     * Six fills the three-column grid in two rows.
     */
    public static int ITEMS_PER_PAGE = 6;
    public Context context;
    public TechPagerPresenter techPagerPresenter;
    public List<SelectTechDto> selectTechDtos;
    /**
     * Number of pages reported to the ViewPager.
     */
    public int mSize;
    public String selectedService;
    public int containerHeight;
    public boolean isSelectMultiTech;
    public int selectedServiceCount;

    public TechPagerAdapter(TechPagerPresenter techPagerPresenter, Context context, List<SelectTechDto> selectTechDtos, String selectedService, int selectedServiceCount, boolean isSelectMultiTech, int containerHeight) {
        this.selectedServiceCount = selectedServiceCount;
        this.isSelectMultiTech = isSelectMultiTech;
        // This is ceiling division. For 13 techs, tmp is 2 and 12 < 13, so there are 3 pages. For
        // 12 techs there are 2 pages, and an empty list gives 0.
        int tmp = Double.valueOf((double) selectTechDtos.size() / ITEMS_PER_PAGE).intValue();
        mSize = tmp * ITEMS_PER_PAGE < selectTechDtos.size() ? tmp + 1 : tmp;
        this.selectedService = selectedService;
        this.techPagerPresenter = techPagerPresenter;
        this.selectTechDtos = selectTechDtos;
        this.context = context;
        this.containerHeight = containerHeight;
    }

    private List<SelectTechDto> getTechForPage(int pageNum) {
        List<SelectTechDto> pData = new ArrayList<>();
        int start;
        // Both branches equal pageNum * ITEMS_PER_PAGE, since page 0 starts at 0 either way.
        if (pageNum == 0) {
            start = 0;
        } else {
            start = pageNum * ITEMS_PER_PAGE;
        }

        // Copies at most ITEMS_PER_PAGE items starting at start and stops at the end of the list.
        // With 13 techs, page 2 gets only index 12, and a page past the end gets an empty list.
        for (int i = start, j = 1; j <= ITEMS_PER_PAGE && selectTechDtos.size() - 1 >= i; i++, j++) {
            pData.add(selectTechDtos.get(i));
        }
        return pData;
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View pageView = LayoutInflater.from(context).inflate(R.layout.fragment_tech, container, false);

        TextView tvSelectedService = pageView.findViewById(R.id.tvSelectedService);
        // selectedService must be non-null here, or toUpperCase throws.
        tvSelectedService.setText(String.format("You've selected\n%s", selectedService.toUpperCase()));

        RecyclerView recyclerView = pageView.findViewById(R.id.rc_tech);
        TextView tvSwipeHint = pageView.findViewById(R.id.tvSwipeHint);
        TextView tvNext = pageView.findViewById(R.id.tvNext);

        int noOfColumn = 3;
        int dimenSpacing = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
        // The height is containerHeight minus four _12sdp gaps and one _30sdp, halved and rounded
        // up. With 1000 px, 24 px and 60 px, that is (1000 - 96 - 60) / 2 = 422.
        double cardHeight = containerHeight
                - (3 * dimenSpacing)
                - context.getResources().getDimensionPixelSize(R.dimen._12sdp)
                - context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        cardHeight = cardHeight / 2;
        cardHeight = (int) Math.ceil(cardHeight);

        // The hint shows only when the list holds more than six techs, which is more than one
        // page.
        if (selectTechDtos.size() > 6) {
            tvSwipeHint.setVisibility(View.VISIBLE);
        } else {
            tvSwipeHint.setVisibility(View.GONE);
        }

         // The Next button exists only in multi-select mode, where a tap does not end the
         // selection by itself.
         if (isSelectMultiTech) {
             tvNext.setVisibility(View.VISIBLE);
             tvNext.setOnClickListener(v ->{
                 techPagerPresenter.onNext();
             });
         }else {
             tvNext.setVisibility(View.GONE);
         }

        // Each page gets its own adapter, so the cards on one page do not refresh when another
        // page changes.
        final TechAdapter techAdapter = new TechAdapter(techPagerPresenter, context, getTechForPage(position), selectedServiceCount, isSelectMultiTech, (int) cardHeight);
        recyclerView.setLayoutManager(new GridLayoutManager(context, noOfColumn));
        // The decoration is added once per page, since each instantiateItem inflates a fresh
        // RecyclerView.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(noOfColumn, dimenSpacing, true));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(techAdapter);

        container.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The returned page view is also the key object that destroyItem removes and
        // isViewFromObject compares by identity.
        return pageView;
    }

    public void removeItem() {
        // Only the page count drops, floored at 0. The tech list and the computed pages are left
        // unchanged.
        mSize--;
        mSize = Math.max(mSize, 0);
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
