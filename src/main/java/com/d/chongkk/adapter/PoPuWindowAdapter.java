/*
 * Fills a list-style widget with one row per pet, showing each pet's name and an icon picked by
 * pet type. getView reuses recycled row views through a Holder kept as the view's tag. A tap on a
 * name is forwarded by row index to one AnJianInter kept in a static field, which OnClick has to
 * set before the first tap.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class PoPuWindowAdapter extends BaseAdapter {
    List<PetListBean.BodyBean> data;
    Context context;
    /**
     * Static, so every instance of this adapter shares one listener, and the last OnClick call
     * replaces it.
     */
    static AnJianInter anJianInter;

    public PoPuWindowAdapter(Context context, List<PetListBean.BodyBean> data) {
        this.data = data;
        this.context = context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        PoPuWindowAdapter.Holder holder = null;
        // A null view means there is no recycled row, so the layout is inflated once and its child
        // views are cached in a Holder tag; later binds only read that tag.
        if (view == null) {
            holder = new PoPuWindowAdapter.Holder();
            view = View.inflate(context, R.layout.popu_deal, null);
            holder.tv = view.findViewById(R.id.tv_deal);
            holder.iv_pet_headimg = view.findViewById(R.id.iv_pet_headimg);
            view.setTag(holder);
        } else {
            holder = (PoPuWindowAdapter.Holder) view.getTag();
        }
        holder.tv.setText(data.get(i).getPetName());
        // Type id 1 gets the cat icon, 2 the dog icon and any other id the generic icon, so a
        // recycled row always has its icon overwritten.
        if(data.get(i).getPetTypeId() == 1){
            holder.iv_pet_headimg.setImageResource(R.mipmap.icon_cat_pet_img);
        } else if(data.get(i).getPetTypeId() == 2){
            holder.iv_pet_headimg.setImageResource(R.mipmap.icon_dog_pet_img);
        } else {
            holder.iv_pet_headimg.setImageResource(R.mipmap.icon_other_pet);
        }
        // The listener is replaced on each bind, so it reports this row's index i and not the
        // index from an earlier use of the view.
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(i);
            }
        });
        return view;

    }

    public static void OnClick(AnJianInter anJianInter1) {
        anJianInter = anJianInter1;
    }

    class Holder {
        TextView tv;
        ImageView iv_pet_headimg;
    }
}
