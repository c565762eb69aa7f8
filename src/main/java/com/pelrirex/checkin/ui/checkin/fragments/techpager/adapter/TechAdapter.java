/*
 * Shows one page's slice of techs as cards, each with a name, an availability badge, a selection
 * highlight and a Glide-loaded photo. A card tap goes from the listener set in onBindViewHolder
 * through MyViewHolder.onCardClick to clickItem, which reports the tech to the shared
 * TechPagerPresenter. In multi-select mode the tap also flips the tech's selected flag, capped at
 * selectedServiceCount, and redraws the whole list. In single-select mode no flag is changed here.
 */
package com.pelrirex.checkin.ui.checkin.fragments.techpager.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.dto.SelectTechDto;
import com.pelrirex.checkin.ui.checkin.fragments.techpager.TechPagerPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.Utilities;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TechAdapter extends RecyclerView.Adapter<TechAdapter.MyViewHolder> {

    public Context context;
    public TechPagerPresenter techPagerPresenter;
    public List<SelectTechDto> selectTechDtos;
    public int cardHeight;
    public boolean isSelectMultiTech;
    public int selectedServiceCount;


    /**
     * The list is held by reference. TechPagerAdapter passes a new per-page list, but its elements
     * are the same SelectTechDto objects as in the full list, so flag changes made here show there
     * too.
     */
    public TechAdapter(TechPagerPresenter techPagerPresenter, Context context, List<SelectTechDto> selectTechDtos, int selectedServiceCount, boolean isSelectMultiTech, int cardHeight) {
        this.techPagerPresenter = techPagerPresenter;
        this.selectTechDtos = selectTechDtos;
        this.context = context;
        this.selectedServiceCount = selectedServiceCount;
        this.isSelectMultiTech = isSelectMultiTech;
        this.cardHeight = cardHeight;
    }

    @Override
    public int getItemCount() {
        return selectTechDtos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        final SelectTechDto selectTechDto = selectTechDtos.get(position);
        holder.tvTechName.setText(selectTechDto.getCustomerFacingName());

        // The badge appears only for techs with a non-empty user id. It is green when the tech is
        // available and red otherwise.
        if (!TextUtils.isEmpty(selectTechDto.getUserInfo().getId())) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            if (selectTechDto.getIsAvailable()) {
                holder.tvStatus.setBackground(context.getDrawable(R.drawable.pf_round_button_green));
            } else {
                holder.tvStatus.setBackground(context.getDrawable(R.drawable.pf_round_button_red));
            }
        } else {
            holder.tvStatus.setVisibility(View.GONE);
        }
        // Every bind sets the background on both branches, so a recycled holder never keeps the
        // previous tech's highlight.
        if (selectTechDto.getIsSelected()) {
            holder.tvTechName.setBackgroundColor(Utilities.getColor(R.color.greenbright, context));
        } else {
            holder.tvTechName.setBackgroundColor(Utilities.getColor(android.R.color.transparent, context));
        }
        if (!TextUtils.isEmpty(selectTechDto.getPhoto())) {
            // A failed photo load shows R.drawable.noimage, and so does a tech with no photo URL.
            RequestOptions options = new RequestOptions()
                    .circleCrop()
                    .dontAnimate()
                    .error(R.drawable.noimage);

            Glide.with(context).load(selectTechDto.getPhoto())
                    .apply(options).into(holder.imgTech);
        } else {
            // Clearing cancels any Glide load still pending on this recycled view, so an earlier
            // tech's photo cannot arrive after the placeholder is set.
            Glide.with(context).clear(holder.imgTech);
            holder.imgTech.setImageResource(R.drawable.noimage);
        }

        // The listener is replaced on each bind, so a tap always acts on the DTO now shown at this
        // position.
        holder.cardView.setOnClickListener(v -> holder.onCardClick(selectTechDto, v));
        // The pager computes the height so that two rows fill the page. New LinearLayout params
        // replace whatever the inflated card had.
        holder.cardView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, cardHeight));
        holder.cardView.setMinimumHeight(cardHeight);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_tech, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvStatus)
        public TextView tvStatus;
        @BindView(R.id.imgTech)
        public CircleImageView imgTech;
        @BindView(R.id.tvTechName)
        public TextView tvTechName;
        @BindView(R.id.card_view)
        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Exceptions from the selection logic or the presenter are caught here, so a failed tap
         * leaves the list as it was.
         */
        private void clickItem(SelectTechDto selectTechDto) {
            try {
                if (isSelectMultiTech) {
                    if (!selectTechDto.getIsSelected()) {
                        // The count covers only this adapter's page list, plus the tech being
                        // added. Example: with selectedServiceCount 2 and two techs already
                        // selected, this gives 3 > 2 and the tap is ignored. Deselecting skips
                        // this check.
                        long totalSelected = RetroStream.getStream(selectTechDtos).filter(SelectTechDto::getIsSelected).count() + 1;
                        if (totalSelected > selectedServiceCount) {
                            return;
                        }
                    }
                    selectTechDto.setIsSelected(!selectTechDto.getIsSelected());
                    techPagerPresenter.selectTech(selectTechDto);
                    // A full refresh rebinds every card, so the highlights match the new flags.
                    notifyDataSetChanged();
                } else {
                    techPagerPresenter.selectTech(selectTechDto);
                }
            } catch (Exception e) {
                e.getStackTrace();
            }

        }

        public void onCardClick(SelectTechDto selectTechDto, View view) {
            clickItem(selectTechDto);
        }
    }
}
