/*
 * Shows a list of pet breed names where the user picks one row. A click stores the row's adapter
 * position in index and calls notifyDataSetChanged, so every visible row is bound again.
 * onBindViewHolder then colors and marks the row whose position matches index and writes that
 * breed's name and id into SPUtils. Every other row is reset to black with its check mark hidden.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.PetBreedBean;
import com.d.chongkk.interfaces.ContactListInter;
import com.d.chongkk.utils.SPUtils;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {

    protected Context mContext;
    List<PetBreedBean.BodyBean> mDatas;
    protected LayoutInflater mInflater;

    public CityAdapter(Context context, List<PetBreedBean.BodyBean> datas) {
        mContext = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public List<PetBreedBean.BodyBean> getDatas() {
        return mDatas;
    }

    /**
     * Swaps the backing list and returns this for chaining; it does not refresh the view itself,
     * so callers notify the adapter afterwards.
     */
    public CityAdapter setDatas(List<PetBreedBean.BodyBean> datas) {
        mDatas = datas;
        return this;
    }

    /**
     * Position of the selected row, or -1 for none. Until the first click, no row matches it, so
     * nothing is marked. It is a position, not an id, so it keeps pointing at the same slot if the
     * list is replaced.
     */
    int index = -1;
    SPUtils spUtils = SPUtils.getInstance();
    @Override
    public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_city, viewGroup, false);
        final CityAdapter.ViewHolder holder = new CityAdapter.ViewHolder(itemView);
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update is
                // pending, in which case no row ends up selected.
                index = holder.getAdapterPosition();
                holder.iv_select.setVisibility(View.VISIBLE);
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(CityAdapter.ViewHolder viewHolder, final int position) {
        PetBreedBean.BodyBean bean = mDatas.get(position);
        viewHolder.tvCity.setText(bean.getName());
        // Saving to SPUtils happens here rather than in the click handler, so it runs again each
        // time the selected row is rebound, such as after scrolling back to it.
        if (index ==position){
            viewHolder.tvCity.setTextColor(ContextCompat.getColor(mContext,R.color.color_write_select));
            viewHolder.iv_select.setVisibility(View.VISIBLE);

            spUtils.put("petName",bean.getName());
            spUtils.put("petId",bean.getId());

        }else {
            viewHolder.tvCity.setTextColor(ContextCompat.getColor(mContext,R.color.colorBlack));
            viewHolder.iv_select.setVisibility(View.GONE);
        }
    }
    static ContactListInter contactListInter;
    public static void textContactLi(ContactListInter contactList){
        contactListInter = contactList;

    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvCity;
        ImageView iv_select;
        View content;

        public ViewHolder(View itemView) {
            super(itemView);
            tvCity = (TextView) itemView.findViewById(R.id.tvCity);
            iv_select = (ImageView) itemView.findViewById(R.id.iv_select);
            content = itemView.findViewById(R.id.content);
        }
    }

}
