/*
 * Renders each CustomizeMessage in the chat list as a row with the message text, two buttons and a
 * status label that starts hidden. newView inflates the row and stores a ViewHolder in the view's
 * tag. bindView relies on that tag to fill the text, reset the controls and wire the buttons, so
 * that a press hides both buttons and shows the label.
 */
package com.d.chongkk.activity.conversion;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.d.chongkk.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Registers this provider for the CustomizeMessage content type named in the tag.
 */
@ProviderTag(messageContent = CustomizeMessage.class)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {


    class ViewHolder {
        TextView message;
        Button btconfirm;
        Button btrefult;
        TextView comstate;
    }

    @Override
    public void bindView(View v, int position, CustomizeMessage content, UIMessage message) {

        // Works only for views made by newView, which attaches the holder as the tag.
        final ViewHolder holder = (ViewHolder) v.getTag();

        holder.message.setText(content.getMessage());
        // Rows are reused, so every bind restores both buttons and a blank, grey, hidden label;
        // what a click set is not stored in the message and is replaced on the next bind.
        holder.btconfirm.setVisibility(View.VISIBLE);
        holder.btrefult.setVisibility(View.VISIBLE);
        holder.comstate.setVisibility(View.GONE);
        holder.comstate.setText("");
        holder.comstate.setTextColor(Color.parseColor("#999999"));

       holder.btconfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.btconfirm.setVisibility(View.GONE);
                holder.btrefult.setVisibility(View.GONE);
                holder.comstate.setVisibility(View.VISIBLE);
            }
        });


        holder.btrefult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same as the other button, and also sets a fixed status text in red.
                holder.btconfirm.setVisibility(View.GONE);
                holder.btrefult.setVisibility(View.GONE);
                holder.comstate.setVisibility(View.VISIBLE);
                holder.comstate.setText("已拒绝");
                holder.comstate.setTextColor(Color.RED);
            }
        });
    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated with no parent, so the root's layout params from the XML are not applied
        // against the group.
        View view = LayoutInflater.from(context).inflate(R.layout.rc_imsystemaddfriend, null);
        ViewHolder holder = new ViewHolder();
        holder.message = (TextView) view.findViewById(R.id.id_sys_title);
        holder.btconfirm = (Button) view.findViewById(R.id.id_bt_confirm);
        holder.btrefult = (Button) view.findViewById(R.id.id_bt_refult);
        holder.comstate=(TextView) view.findViewById(R.id.id_com_state);

        // The tag carries the holder to bindView, so the view lookups run once per row view rather
        // than on each bind.
        view.setTag(holder);
        return view;
    }


}
