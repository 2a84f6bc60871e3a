/*
 * Subclass of BaseRecyclerViewAdapter built from only a context and a layout id. Both convert and
 * onBindViewHolder are overridden with empty bodies, so it writes nothing into its rows.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;

public class RelationPetAdapter extends BaseRecyclerViewAdapter {


    public RelationPetAdapter(Context _context, int layoutId) {
        super(_context, layoutId);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, int position) {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }
}
