/*
 * Adapts a list of SelectItem models to rows in a select dialog, drawing each item with one of two
 * layouts depending on its dialog type. getView picks the layout from getItemViewType, reuses the
 * holder stored in the row's tag when a view is recycled, and wires a click on the row container
 * to clickItem, which passes the item to the listener and redraws the list.
 */
package com.pelrirex.checkin.ui.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelrirex.checkin.BaseSwipeListAdapter;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.font.RobotoTextView;
import com.pelrirex.checkin.ui.dialog.SelectItem;

import java.util.List;

public class DialogSelectListItemAdapter extends BaseSwipeListAdapter {

    public static final int TYPE_REGULAR = 0;
    public static final int TYPE_SEARCH_MENU = 1;
    /**
     * The caller's list is kept as given, not copied, so changes made to it show up after the next
     * notifyDataSetChanged.
     */
    public List<SelectItem> models;
    public Context context;
    public onItemSelectListener onItemSelectListener;

    public DialogSelectListItemAdapter(Context context, onItemSelectListener onItemSelectListener, List<SelectItem> models) {
        this.context = context;
        this.models = models;
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * The listener is called with no null check, so it must be set before any row can be clicked;
     * the list is redrawn after the listener returns.
     */
    private void clickItem(SelectItem data) {
        onItemSelectListener.onItemSelect(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The constant is on the left, so an item whose dialog type is null is drawn as a regular
        // row rather than throwing.
        if (SelectItem.DialogType.SEARCH_MENU.equals(models.get(position).getDialogType()))
            return TYPE_SEARCH_MENU;
        else
            return TYPE_REGULAR;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two TYPE_ constants: the list recycles views per type, so the view handed
        // to getView for a position always came from the same layout, and the holder cast from its
        // tag matches.
        return 2;
    }

    @Override
    public SelectItem getItem(int i) {
        return models.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final SelectItem data = models.get(position);

        int type = getItemViewType(position);
        switch (type) {
            case TYPE_REGULAR:
                RegularViewHolder regularViewHolder;
                // A null view means nothing to recycle: the row is inflated without a parent and
                // its new holder stores itself in the view's tag.
                if (view == null) {
                    view = View.inflate(context, R.layout.item_dialog_selectitem_item, null);

                    regularViewHolder = new RegularViewHolder(view);
                } else {
                    regularViewHolder = (RegularViewHolder) view.getTag();
                }

                regularViewHolder.tvItemName.setText(data.getName());
                // The click listener is set on every bind, because a recycled row still holds a
                // listener that captured the item it showed before.
                regularViewHolder.containerDialogSelectItem.setOnClickListener(v -> clickItem(data));
                break;
            case TYPE_SEARCH_MENU:
                SearchViewHolder searchViewHolder;
                if (view == null) {
                    view = View.inflate(context, R.layout.item_dialog_selectitem_item_search, null);
                    searchViewHolder = new SearchViewHolder(view);
                } else {
                    searchViewHolder = (SearchViewHolder) view.getTag();
                }

                // Search rows show two lines: name goes into the category text and name2 into the
                // menu item text.
                searchViewHolder.tvCategory.setText(data.getName());
                searchViewHolder.tvMenuItem.setText(data.getName2());
                searchViewHolder.containerDialogSelectItemSearch.setOnClickListener(v -> clickItem(data));
                break;
        }

        return view;
    }

    public static class RegularViewHolder {

        @BindView(R.id.container_dialog_select_item)
        public LinearLayout containerDialogSelectItem;
        @BindView(R.id.tvItemName)
        public TextView tvItemName;

        /**
         * Binding fills the annotated fields, and the tag lets getView find this holder again when
         * the row is recycled.
         */
        public RegularViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }

    public static class SearchViewHolder {

        @BindView(R.id.tvCategory)
        public RobotoTextView tvCategory;
        @BindView(R.id.tvMenuItem)
        public RobotoTextView tvMenuItem;
        @BindView(R.id.container_dialog_select_item_search)
        public LinearLayout containerDialogSelectItemSearch;

        public SearchViewHolder(View v) {
            ButterKnife.bind(this, v);
            v.setTag(this);
        }
    }

    /**
     * Implemented by the dialog's owner and called once for each row tap, with the tapped item.
     */
    public interface onItemSelectListener {

        void onItemSelect(SelectItem data);

    }
}
