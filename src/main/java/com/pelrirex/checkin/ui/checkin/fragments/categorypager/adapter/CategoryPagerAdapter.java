/*
 * Splits a list of category models into pages of at most ITEMS_PER_PAGE entries and builds one
 * view per page for a ViewPager. The constructor fixes the page count in mSize. instantiateItem
 * inflates a page layout, fills in the greeting and the optional Next button, sizes the cards from
 * the container height, and hands that page's slice from getCategoryForPage to a CategoryAdapter
 * in a three-column grid. The inflated view itself is the page key: isViewFromObject compares it
 * by identity and destroyItem removes it. removeItem lowers the page count and asks the pager to
 * refresh.
 */
package com.pelrirex.checkin.ui.checkin.fragments.categorypager.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerPresenter;
import com.pelrirex.checkin.util.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CategoryPagerAdapter extends PagerAdapter {

    /**
     * Page capacity, used both when counting pages and when slicing the list, so changing it
     * changes both.
     */
    public static int ITEMS_PER_PAGE = 6;
    public Context context;
    /**
     * Number of pages reported by getCount; it is set once in the constructor and only lowered by
     * removeItem.
     */
    public int mSize;
    public List<CategoryBaseModel> categoryBaseModels;
    public String customerName;
    public CategoryPagerPresenter categoryPagerPresenter;
    public int containerHeight;
    public boolean isSelectMultiService;

    public CategoryPagerAdapter(CategoryPagerPresenter categoryPagerPresenter, Context context, List<CategoryBaseModel> categoryBaseModels, String customerName, boolean isSelectMultiService, int containerHeight) {
        super();
        this.customerName = customerName;
        this.isSelectMultiService = isSelectMultiService;
        // Rounds the page count up. For 13 categories, 13/6 ≈ 2.17; the fractional part is above
        // zero, so page becomes 3. For 12 categories the result is exactly 2.0 and stays 2. An
        // empty list gives 0 pages.
        double pageCount = ((double) categoryBaseModels.size()) / ITEMS_PER_PAGE;
        int page = ((pageCount - (int) pageCount) > 0) ? ((int) pageCount) + 1 : (int) pageCount;
        // Adds one more page if the page count times the capacity still cannot hold every
        // category.
        if ((page * ITEMS_PER_PAGE) < categoryBaseModels.size())
            page += 1;

        mSize = page;
        this.categoryPagerPresenter = categoryPagerPresenter;
        this.context = context;
        this.categoryBaseModels = categoryBaseModels;

        this.containerHeight = containerHeight;
    }

    private List<CategoryBaseModel> getCategoryForPage(int position) {
        List<CategoryBaseModel> categoryPage = new ArrayList<>();
        // Page n starts at index n*ITEMS_PER_PAGE and takes up to ITEMS_PER_PAGE items, stopping
        // at the end of the list. With 13 items, position 2 starts at 12 and returns only that one
        // item.
        int startIndex = position == 0 ? 0 : (position * ITEMS_PER_PAGE);
        for (int i = 1; i <= ITEMS_PER_PAGE; i++) {
            if ((categoryBaseModels.size() - 1) < startIndex) break;
            categoryPage.add(categoryBaseModels.get(startIndex++));
        }
        return categoryPage;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(context);
        View view = mLayoutInflater.inflate(R.layout.fragment_category, container, false);
        TextView tvHello = view.findViewById(R.id.tvHello);
        TextView tvNext = view.findViewById(R.id.tvNext);
        TextView tvSwipeHint = view.findViewById(R.id.tvSwipeHint);
        RecyclerView rv = view.findViewById(R.id.rc_category);

        // The capitalised name is written back into the field, so later pages reuse it. An empty
        // or null name shows the fixed greeting instead.
        if (!TextUtils.isEmpty(this.customerName)) {
            StringBuilder builder = new StringBuilder(this.customerName);
            builder.setCharAt(0, Character.toUpperCase(builder.charAt(0)));
            this.customerName = builder.toString();
            tvHello.setText(String.format("Hello %s!", this.customerName));
        }else{
            tvHello.setText("HELLO!");
        }
        // The Next button appears only in multi-select mode, and its taps go to the presenter's
        // onNext.
        if (isSelectMultiService) {
            tvNext.setVisibility(View.VISIBLE);
            tvNext.setOnClickListener(vw ->
                    categoryPagerPresenter.onNext()
            );
        } else {
            tvNext.setVisibility(View.GONE);
        }
        int dpCardSpace = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
        int dpMargin12 = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
        int dpMargin30 = context.getResources().getDimensionPixelSize(R.dimen._30sdp);
        // Grid height is the container height minus three card gaps and the 12sdp and 30sdp
        // margins. Halving it and rounding up gives the height of each of two card rows. For
        // example, 1000 px with 30 px and 75 px dimensions leaves 805, so each card gets 403 px.
        int rcHeight = containerHeight -(dpCardSpace*3)-(dpMargin12)-(dpMargin30);
        double rcDetail = (double) rcHeight /2;
        int setCardHeight = (int) Math.ceil(rcDetail);
        // The swipe hint shows when there are more than six categories in total, which is more
        // than one page at the current capacity.
        if(categoryBaseModels.size()>6){
            tvSwipeHint.setVisibility(View.VISIBLE);
        }else{
            tvSwipeHint.setVisibility(View.GONE);
        }
        int spanCount = 3; // 3 columns
        int spacing = context.getResources().getDimensionPixelSize(R.dimen._12sdp);
        boolean includeEdge = true;
        List<CategoryBaseModel> categoryPage = getCategoryForPage(position);
        CategoryAdapter categoryAdapter = new CategoryAdapter(categoryPagerPresenter, context, categoryPage, isSelectMultiService,setCardHeight);
        // The three grid columns match the spanCount given to the spacing decoration, which adds
        // 12sdp gaps including the outer edges.
        RecyclerView.LayoutManager categoryLayoutManager = new GridLayoutManager(context, 3);
        rv.setLayoutManager(categoryLayoutManager);
        rv.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(categoryAdapter);
        // Adds the page to the pager container and returns it as the key object that
        // isViewFromObject checks.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    public void removeItem() {
        // Decrements the page count without going below zero, then notifies the pager so getCount
        // is read again.
        mSize = Math.max(--mSize, 0);
        this.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
