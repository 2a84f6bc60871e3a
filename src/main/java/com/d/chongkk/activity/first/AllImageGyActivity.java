/*
 * Shows a three-column grid of the images passed in under the intent extra "imgListBeans" and
 * opens a full-screen preview at the tapped image. When the adapter reports a tap, the callback
 * rebuilds a list of image URLs from the beans and sends it, with the tapped index, to
 * BigImgPreviewActivity. The back button closes the screen.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.second.BigImgPreviewActivity;
import com.d.chongkk.adapter.GyItemImageAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyItemDetailBean;
import com.d.chongkk.interfaces.AnJianInter;

import java.util.ArrayList;
import java.util.List;

public class AllImageGyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    List<GyItemDetailBean.BodyBean.OrganizationImgListBean> imgListBeans=new ArrayList<>();
    GyItemImageAdapter itemImageAdapter;
    List<String> img=new ArrayList<>();
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("组织图片");
        // The empty list created with the field is replaced by whatever the caller stored under
        // "imgListBeans", and the adapter below is given this replaced list.
        imgListBeans= (List<GyItemDetailBean.BodyBean.OrganizationImgListBean>) getIntent().getSerializableExtra("imgListBeans");
        // Three columns, scrolling vertically, not reversed.
        rv_img.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        itemImageAdapter=new GyItemImageAdapter(this,R.layout.item_gy_iamge_all,imgListBeans);
        rv_img.setAdapter(itemImageAdapter);
        itemImageAdapter.OnCLick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                if(img!=null||img.size()>0){
                    // Clearing first stops repeated taps from piling up URLs: on a two-image list,
                    // a second tap would otherwise send four entries, and the index would no
                    // longer match the grid.
                    img.clear();
                }
                // URLs are copied in the same order as the beans, so index i from the adapter
                // points at the same image in the preview.
                for (int m=0;m<imgListBeans.size();m++){
                    img.add(imgListBeans.get(m).getImgUrl());
                }
                // The cast holds because img was created as an ArrayList.
                startActivity(new Intent(AllImageGyActivity.this,BigImgPreviewActivity.class)
                        .putStringArrayListExtra("imgs", (ArrayList<String>) img).putExtra("position",i));
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_all_image_gy;
    }

    @Override
    protected void handler(Message msg) {

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
