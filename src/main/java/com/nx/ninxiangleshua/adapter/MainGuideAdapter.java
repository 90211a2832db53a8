/*
 * Binds one navigation tab: an icon loaded with Glide and a name label, both following the bean's
 * selected state. For both the icon and the label, the code picks between two bean fields
 * depending on the result of d.j0 applied to one of them.
 */
package com.nx.ninxiangleshua.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.MainMenuBean;
import com.alralin.empay.R;

import io.reactivex.annotations.Nullable;

import java.util.List;

public class MainGuideAdapter extends BaseQuickAdapter<MainMenuBean, BaseViewHolder> {

    public MainGuideAdapter(int layoutResId, @Nullable List<MainMenuBean> data) {
        super(layoutResId, data);
    }
    @Override
    public void convert(BaseViewHolder helper, MainMenuBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.iv_tab_icon);
        // When d.j0 on the click URL is true, the selected image is loaded instead. The unselected
        // branch mirrors this with the default URL and the unselected image.
        if (item.isSelect()) {
            helper.getView(R.id.tv_name).setSelected(true);
            Glide.with(getContext()).load(com.google.android.gms.common.util.d.j0(item.getClickImgUrl()) ? item.getSelectImg() : item.getClickImgUrl()).into(imageView);
        } else {
            helper.getView(R.id.tv_name).setSelected(false);
            Glide.with(getContext()).load(com.google.android.gms.common.util.d.j0(item.getDefaultImgUrl()) ? item.getUnSelectImg() : item.getDefaultImgUrl()).into(imageView);
        }
        // When d.j0 on the name is true, the label comes from getText's int, which goes to
        // TextView.setText as a string resource id and must therefore be a valid resource.
        if (com.google.android.gms.common.util.d.j0(item.getName())) {
            int resId = item.getText();
            ((TextView) helper.getView(R.id.tv_name)).setText(resId);
        } else {
            helper.setText(R.id.tv_name, item.getName());
        }
    }
}
