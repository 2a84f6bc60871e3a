/*
 * Binds a vertical list of plain strings with one highlighted row, marked by a visible line image
 * and the checked background. The adapter owns the highlight index. A tap moves it, refreshes all
 * rows and then notifies a static AnJianInter, which is null-checked here. The highlight starts at
 * row 0.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class ShopLeftAdapter extends BaseRecyclerViewAdapter<String> {

    public ShopLeftAdapter(Context context, int layoutId, List items) {

        super(context, layoutId, items);

    }

    /**
     * Index of the highlighted row. It starts at 0, so the first entry is highlighted before any
     * tap.
     */
    private int checkedPosition = 0;

    static AnJianInter face;

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {

        ImageView iv_line = holder.getView(R.id.iv_line);
        TextView tv_left = holder.getView(R.id.tv_left);
        LinearLayout ll_shop_left = holder.getView(R.id.ll_shop_left);
        String strings = items.get(position);
        tv_left.setText(strings);

        // Clicking a row moves the highlight, redraws every row, so the old row loses it, and tells
        // the registered listener.
        ll_shop_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkedPosition = position;
                notifyDataSetChanged();
                if (face != null) {
                    // The listener runs after notifyDataSetChanged has been requested, so it can
                    // read the new position at once.
                    face.TextClick(position);
                }
            }
        });
        // Both branches set the line and background, so a reused row view drops an earlier
        // highlight.
        if (position == checkedPosition) {
            iv_line.setVisibility(View.VISIBLE);
            tv_left.setBackgroundResource(R.drawable.shape_shop_item_checked);
        } else {
            iv_line.setVisibility(View.GONE);
            tv_left.setBackgroundResource(R.drawable.shape_shop_item_uncheck);
        }
    }

    /**
     * Only stores the index. The highlight moves on the next bind, so the caller must refresh the
     * list, for example with notifyDataSetChanged.
     */
    public void setPosition(int position) {
        this.checkedPosition = position;
    }

    public static void TextOnClick(AnJianInter face) {
        ShopLeftAdapter.face = face;
    }
}
