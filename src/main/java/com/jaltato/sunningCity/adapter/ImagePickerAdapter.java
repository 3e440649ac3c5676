/*
 * Shows the images chosen for a post in a RecyclerView, followed by an add cell while room is
 * left. setImages keeps its own copy of the list and redraws everything, and getImages returns
 * that copy. Binding loads each image through GlideUtils. A click reports the cell's current
 * position to the listener, with -1 standing for the add cell.
 */
package com.jaltato.sunningCity.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.imagepicker.bean.ImageItem;
import com.jaltato.sunningCity.R;
import com.jaltato.sunningCity.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The chosen images of a publish form, then an add cell while fewer than maxImgCount are chosen.
 * A tap reports the image's position, or -1 for the add cell.
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.SelectedPicViewHolder> {
    private final Activity activity;
    private final int maxImgCount;
    private List<ImageItem> mData = new ArrayList<>();
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

    public ImagePickerAdapter(Activity activity, List<ImageItem> data, int maxImgCount) {
        this.activity = activity;
        this.maxImgCount = maxImgCount;
        setImages(data);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public void setImages(List<ImageItem> data) {
        // A copy, so later changes to the caller's list don't reach the adapter until setImages is
        // called again.
        mData = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mData;
    }

    private boolean isAddCell(int position) {
        // The slot just past the last image. getItemCount only counts it while fewer than
        // maxImgCount images are chosen.
        return position == mData.size();
    }

    @Override
    public int getItemCount() {
        // With maxImgCount 9, 3 images give 4 cells and the fourth is the add cell; 9 images give
        // 9 cells and no add cell.
        return mData.size() < maxImgCount ? mData.size() + 1 : mData.size();
    }

    @NonNull
    @Override
    public SelectedPicViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(LayoutInflater.from(activity).inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedPicViewHolder holder, int position) {
        if (isAddCell(position)) {
            holder.ivImg.setImageResource(R.mipmap.icon_add_pic);
        } else {
            GlideUtils.loadImage(activity, mData.get(position).path, holder.ivImg);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Read at click time, not bind time, so the position stays right after cells move
                // without being rebound.
                int clicked = holder.getAdapterPosition();
                listener.onItemClick(v, isAddCell(clicked) ? -1 : clicked);
            }
        });
    }

    static class SelectedPicViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImg;

        SelectedPicViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
        }
    }
}
