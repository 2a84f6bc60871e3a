/*
 * Shows saved search terms as chips in a flexbox list. Tapping a chip passes its bound position to
 * a static listener set with onclixk, which all instances share and which must be set before the
 * first tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.circle.SearchCircleActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.interfaces.AnJianInter;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<SearchCircleActivity.HistoryData> {
    public SearchHistoryAdapter(Context context, int layoutId, List<SearchCircleActivity.HistoryData> data) {
        super(context,layoutId, data);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        TextView tv_search_item = holder.getView(R.id.tv_search_item);
        tv_search_item.setText(items.get(position).getItem());


        ViewGroup.LayoutParams lp = tv_search_item.getLayoutParams();
        // The flex settings apply only when the row sits in a FlexboxLayoutManager, and under any
        // other layout manager the params are left as they are. A grow of 0 keeps each chip at its
        // text width instead of stretching it to fill the line.
        if (lp instanceof FlexboxLayoutManager.LayoutParams) {
            FlexboxLayoutManager.LayoutParams flexboxLp = (FlexboxLayoutManager.LayoutParams) lp;
            flexboxLp.setFlexGrow(0.0f);
            flexboxLp.setAlignSelf(1);
        }
        tv_search_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                inter.TextClick(position);
            }
        });
    }
    public static AnJianInter inter;
    public static void onclixk(AnJianInter inter1){
        inter=inter1;
    }


}
