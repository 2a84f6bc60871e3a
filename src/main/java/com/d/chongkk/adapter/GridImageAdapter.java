/*
 * Drives a photo picker grid: getItemCount adds one trailing cell while the list is below
 * selectMax, and getItemViewType marks the cell at index list.size() as the add cell.
 * onBindViewHolder shows either the add label or the photo with its delete mark, preferring a
 * compressed file when one exists. Deleting edits the shared list in place and then reports the
 * removed index.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.interfaces.AnJianInter;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格 of chosen photos with an add cell at the end while fewer than selectMax are chosen. The add
 * cell calls onAddPicClick; a photo's delete mark removes it from the list and reports its former
 * index to the listener set with onDeleteClick; a photo tap calls OnItemClickListener.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    /**
     * Both view types inflate item_grid_image and differ only in which child views are visible.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;
    private Context context;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Cap on chosen photos; e.g. with 9, eight photos give nine cells with the add cell last, and
     * nine photos give nine cells with no add cell.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Static, so every grid reports deletes to the last listener set.
     */
    static AnJianInter anJianInter;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Takes effect on the next count; changing it does not notify the RecyclerView.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * The adapter works on the caller's list itself, so a delete here also leaves the caller's list.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public static void onDeleteClick(AnJianInter inter) {
        anJianInter = inter;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos and a max of 9 give 4 cells, the fourth being the add cell.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return isShowAddItem(position) ? TYPE_CAMERA : TYPE_PICTURE;
    }

    private boolean isShowAddItem(int position) {
        // True only for the index right after the last photo, a cell that exists only below
        // selectMax.
        return position == list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_grid_image, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            viewHolder.tv_add.setVisibility(View.VISIBLE);
            viewHolder.fiv.setVisibility(View.GONE);
            viewHolder.tv_del.setVisibility(View.GONE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnAddPicClickListener != null) {
                        mOnAddPicClickListener.onAddPicClick();
                    }
                }
            });
        } else {
            viewHolder.tv_add.setVisibility(View.GONE);
            viewHolder.fiv.setVisibility(View.VISIBLE);
            viewHolder.tv_del.setVisibility(View.VISIBLE);
            LocalMedia media = list.get(position);
            // The compressed path is used only when the media is marked compressed and that path
            // is non-empty; otherwise the original path is loaded.
            String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath())
                    ? media.getCompressPath() : media.getPath();
            Glide.with(context).load(path).apply(new RequestOptions().centerCrop()).into(viewHolder.fiv);
            viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time rather than captured at bind time, because earlier
                    // deletes shift rows without rebinding every holder.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION && index < list.size()) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds the cells from the removed index on, so the remaining photos and
                        // the add cell are drawn for their new places.
                        notifyItemRangeChanged(index, list.size() + 1);
                        if (anJianInter != null) {
                            // Called after the removal, so the listener sees the list without the
                            // photo and gets the index the photo used to have.
                            anJianInter.TextClick(index);
                        }
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        // Passes the current adapter position, which can be NO_POSITION while the
                        // row is being removed; the listener gets it unchanged.
                        mItemClickListener.onItemClick(viewHolder.getAdapterPosition(), v);
                    }
                }
            });
        }
    }

    /**
     * Which of these three views is visible is decided per cell type in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView fiv;
        TextView tv_del;
        TextView tv_add;

        public ViewHolder(View view) {
            super(view);
            fiv = view.findViewById(R.id.fiv);
            tv_del = view.findViewById(R.id.tv_del);
            tv_add = view.findViewById(R.id.tv_add);
        }
    }
}
