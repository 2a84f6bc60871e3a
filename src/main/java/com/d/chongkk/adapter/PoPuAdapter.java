/*
 * Shows a list of strings as text rows, using a Holder stored in each view's tag so that the
 * lookups run once per inflated view. Every row gets black text and a hidden pet image. A tap on
 * the text passes the position to the static AnJianInter set through OnClick, which is shared by
 * all instances.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.List;

public class PoPuAdapter extends BaseAdapter{
    List<String> data;
    Context context;

    public PoPuAdapter(Context context,List<String> data) {
        this.data = data;
        this.context =context;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int postion) {
        return data.get(postion);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Keeps the two looked-up views with the row, so a reused view skips findViewById.
     */
    class Holder {
        TextView tv;
        ImageView iv_pet_headimg;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        Holder mHolder;

        // Only a freshly inflated view gets a new Holder. A reused view brings its Holder back
        // through the tag set when it was created.
        if (convertView == null) {
            //加载布局为一个视图
            mHolder = new Holder();
            view = View.inflate(context, R.layout.popu_deal, null);
            mHolder.tv = view.findViewById(R.id.tv_deal);
            mHolder.iv_pet_headimg=view.findViewById(R.id.iv_pet_headimg);
            view.setTag(mHolder);
        } else {
            view = convertView;
            mHolder = (Holder) view.getTag();
        }
        mHolder.tv.setText(data.get(position));

        // The colour and the hidden image are set again on every bind, because the view may be
        // reused.
        mHolder.tv.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));

        mHolder.iv_pet_headimg.setVisibility(View.GONE);

        // A new listener replaces the old one on every bind, so a reused view reports its current
        // position rather than the one it had before.
        mHolder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });
        return view;
    }


    /**
     * This static field stays null until OnClick is called, and every tap calls into it.
     */
    static AnJianInter anJianInter;

    public static void OnClick(AnJianInter addressInter) {
        PoPuAdapter.anJianInter = addressInter;
    }

}
