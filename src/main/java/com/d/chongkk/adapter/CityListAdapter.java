/*
 * Binds a list of city names to rows and reports each tap to the AnJianInter registered through
 * OnClickBlack. That listener is kept in a static field, so one registration serves every instance
 * of this adapter and lasts until it is replaced. The adapter only passes on the row position, and
 * the receiver decides what a tap does.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.CityListBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.SPUtils;

import java.util.List;

public class CityListAdapter extends RecyclerView.Adapter<CityListAdapter.ViewHolder> {

    protected Context mContext;
    List<CityListBean.BodyBean> mDatas;
    protected LayoutInflater mInflater;

    public CityListAdapter(Context context, List<CityListBean.BodyBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<CityListBean.BodyBean> getDatas() {
        return mDatas;
    }

    /**
     * Replaces the list without notifying the view; callers refresh the adapter themselves.
     */
    public CityListAdapter setDatas(List<CityListBean.BodyBean> datas) {
        mDatas = datas;
        return this;
    }

    int index = -1;
    SPUtils spUtils = SPUtils.getInstance();
    @Override
    public CityListAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_city, viewGroup, false);
        final CityListAdapter.ViewHolder holder = new CityListAdapter.ViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final CityListBean.BodyBean bean = mDatas.get(position);
        viewHolder.tvCity.setText(bean.getName());

        // The listener is rebuilt on every bind because it captures that bind's position, so a
        // recycled holder reports the row it currently shows.
        viewHolder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.TextClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        RelativeLayout content;

        public ViewHolder(View itemView) {
            super(itemView);
            // The cast requires the view with id content in item_city to be a RelativeLayout;
            // otherwise building the holder throws ClassCastException.
            content= (RelativeLayout) itemView.findViewById(R.id.content);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
        }
    }
    static AnJianInter anJianInter;
    public static void OnClickBlack(AnJianInter boyfriendClickinter) {
        anJianInter = boyfriendClickinter;
    }

}
