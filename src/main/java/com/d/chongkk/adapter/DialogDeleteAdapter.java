/*
 * Lists text entries in a dialog activity. A tap on any entry is reported as Delete, with its
 * position and text view, to a static DeleteCommentInter set through onClick.
 */
package com.d.chongkk.adapter;

import android.view.View;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.activity.dialogDeleteActivity;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.interfaces.DeleteCommentInter;

import java.util.ArrayList;
import java.util.List;

public class DialogDeleteAdapter extends BaseRecyclerViewAdapter <String> {

    public DialogDeleteAdapter(dialogDeleteActivity context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        // Field initializers run after super returns and before this line, so listss ends up
        // referencing the list passed in here rather than the empty ArrayList.
        this.listss = datas;
    }

    List<String> listss = new ArrayList<>();
    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        TextView tv_text = holder.getView(R.id.tv_text);
        tv_text.setText(listss.get(position));

        tv_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                anJianInter.Delete(position,tv_text);
            }
        });
    }


    static DeleteCommentInter anJianInter;

    public static void onClick(DeleteCommentInter boyfriendClickinter) {
        anJianInter = boyfriendClickinter;
    }


}
