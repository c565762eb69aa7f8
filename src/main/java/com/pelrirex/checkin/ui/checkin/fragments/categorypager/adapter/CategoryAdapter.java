/*
 * Shows CategoryBaseModel cards, highlights the selected ones, and passes taps to
 * CategoryPagerPresenter. The list is kept by reference, so flags set here are seen by anyone
 * holding the same models. Replacing or changing the public list needs a notify call before the
 * cards redraw. Card height comes from the caller so every card on a page is the same height.
 */
package com.pelrirex.checkin.ui.checkin.fragments.categorypager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.CategoryBaseModel;
import com.pelrirex.checkin.ui.checkin.fragments.categorypager.CategoryPagerPresenter;
import com.pelrirex.checkin.util.Utilities;

import java.util.List;

/**
 * Adapter for one page of category cards, the counterpart of TechAdapter. Selection lives on the
 * CategoryBaseModel objects, which CategoryPagerPresenter reads back.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    public Context context;
    public CategoryPagerPresenter categoryPagerPresenter;
    public List<CategoryBaseModel> categoryBaseModels;
    public boolean isSelectMultiService;
    public int cardHeight;

    public CategoryAdapter(CategoryPagerPresenter categoryPagerPresenter, Context context, List<CategoryBaseModel> categoryBaseModels, boolean isSelectMultiService, int cardHeight) {
        this.categoryPagerPresenter = categoryPagerPresenter;
        this.context = context;
        this.categoryBaseModels = categoryBaseModels;
        this.isSelectMultiService = isSelectMultiService;
        this.cardHeight = cardHeight;
    }

    @Override
    public int getItemCount() {
        return categoryBaseModels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final CategoryBaseModel category = categoryBaseModels.get(position);
        holder.tvCategoryName.setText(category.getCategoryName());
        // Both branches are needed because holders are recycled; without the transparent reset, a
        // reused card would keep the previous category's green.
        if (category.getIsSelected()) {
            holder.tvCategoryName.setBackgroundColor(Utilities.getColor(R.color.greenbright, context));
        } else {
            holder.tvCategoryName.setBackgroundColor(Utilities.getColor(android.R.color.transparent, context));
        }
        // The lambda captures this position's category and each bind replaces it, so a recycled
        // card never reports its old category.
        holder.cardView.setOnClickListener(v -> clickItem(category));
        // Fresh LinearLayout params on each bind force the given height across the full width, and
        // setMinimumHeight sets the same floor.
        holder.cardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardHeight));
        holder.cardView.setMinimumHeight(cardHeight);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself. The parent is
        // passed so the layout's own params resolve.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.card_category, parent, false));
    }

    /**
     * In multi-select a tap toggles the flag and redraws the highlights; in single-select it only
     * reports the category to the presenter.
     */
    private void clickItem(CategoryBaseModel category) {
        if (isSelectMultiService) {
            // Toggling before the presenter call means selectCategory sees the new state; for
            // example, a selected card turns unselected first. notifyDataSetChanged then redraws
            // every card, not just this one.
            category.setIsSelected(!category.getIsSelected());
            categoryPagerPresenter.selectCategory(category);
            notifyDataSetChanged();
        } else {
            categoryPagerPresenter.selectCategory(category);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCategoryName;
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            tvCategoryName = view.findViewById(R.id.tvCategoryName);
            cardView = view.findViewById(R.id.card_view);
        }
    }
}
