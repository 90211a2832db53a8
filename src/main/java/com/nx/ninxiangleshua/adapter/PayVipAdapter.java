/*
 * Binds purchase-option rows in two layouts, view types 0 and 1, from PayVipBean items. Every row
 * gets a title, the shown price, a struck-through original price and an optional discount label.
 * The item's select flag then switches the selected state of several views and the visibility of
 * the select tag. Only type-0 rows also show an image tag: the click tag when the row is selected
 * and the show tag otherwise, each placed in a different corner view.
 */
package com.nx.ninxiangleshua.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.nx.ninxiangleshua.entry.PayVipBean;
import com.alralin.empay.R;

import java.util.List;

public class PayVipAdapter extends BaseMultiItemQuickAdapter<PayVipBean, BaseViewHolder> {

    public PayVipAdapter(List<PayVipBean> data) {
        super(data);
        // BaseMultiItemQuickAdapter picks the layout from the item type each PayVipBean reports,
        // and convert reads the same value back through getItemViewType.
        addItemType(0, R.layout.layout_drama_choice);
        addItemType(1, R.layout.layout_drama_selected);
    }

    @Override
    public void convert(BaseViewHolder helper, PayVipBean item) {
        helper.setText(R.id.tv_title, item.getData().getTitle());
        helper.setText(R.id.tv_discount_price, item.getData().getShowPrice());
        // The original price is prefixed with the ￥ sign here, while the shown price is displayed
        // as given.
        helper.setText(R.id.tv_original_price, "￥" + item.getData().getOriginalPrice());
        // A null or empty text hides the discount label rather than showing a blank one.
        if (TextUtils.isEmpty(item.getData().getText())) {
            helper.setGone(R.id.tv_discounts, true);
        } else {
            helper.setGone(R.id.tv_discounts, false);
            helper.setText(R.id.tv_discounts, item.getData().getText());
        }
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // The strike-through flag is ORed into the existing paint flags so that flags already set
        // are kept, and repeating it on every bind changes nothing.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Both branches set every toggled view, because a recycled holder still carries the state
        // of the item it showed before.
        if (item.isSelect()) {
            helper.getView(R.id.tv_discount_price).setSelected(true);
            helper.getView(R.id.tv_hour).setSelected(true);
            helper.setGone(R.id.ll_tag_select, false);
            helper.getView(R.id.tv_discounts).setSelected(true);
            helper.getView(R.id.rl_content).setSelected(true);
        } else {
            helper.getView(R.id.tv_discount_price).setSelected(false);
            helper.getView(R.id.tv_hour).setSelected(false);
            helper.setGone(R.id.ll_tag_select, true);
            helper.getView(R.id.tv_discounts).setSelected(false);
            helper.getView(R.id.rl_content).setSelected(false);
        }

        // Type-1 rows skip the image tags entirely.
        if (helper.getItemViewType() == 0) {
            if (item.isSelect()) {
                ImageView image_right_top_tag = helper.getView(R.id.image_right_top_tag);
                // A selected row hides the bottom-left tag and shows the click tag in the
                // top-right view, or hides that view when no click tag is set.
                helper.setGone(R.id.image_left_bottom_tag, true);
                if (!TextUtils.isEmpty(item.getData().getClickTag())) {
                    // A tag value ending in "gif", such as "a.gif", is passed to q0, and any other
                    // value to p0.
                    if (item.getData().getClickTag().endsWith("gif")) {
                        com.google.android.gms.common.util.d.q0(getContext(), image_right_top_tag, item.getData().getClickTag());
                    } else {
                        com.google.android.gms.common.util.d.p0(getContext(), image_right_top_tag, item.getData().getClickTag());
                    }
                    helper.setGone(R.id.image_right_top_tag, false);
                } else {
                    helper.setGone(R.id.image_right_top_tag, true);
                }

            } else {
                ImageView image_left_bottom_tag = helper.getView(R.id.image_left_bottom_tag);
                if (!TextUtils.isEmpty(item.getData().getShowTag())) {
                    if (item.getData().getShowTag().endsWith("gif")) {
                        com.google.android.gms.common.util.d.q0(getContext(), image_left_bottom_tag, item.getData().getShowTag());
                    } else {
                        com.google.android.gms.common.util.d.p0(getContext(), image_left_bottom_tag, item.getData().getShowTag());
                    }
                    helper.setGone(R.id.image_left_bottom_tag, false);
                } else {
                    helper.setGone(R.id.image_left_bottom_tag, true);
                }
                // Unselected rows never show the top-right tag.
                helper.setGone(R.id.image_right_top_tag, true);
            }
        }
    }
}
