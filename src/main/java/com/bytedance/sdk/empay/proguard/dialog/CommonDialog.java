/*
 * Builds a two-button dialog from a set of public style fields. The constructor fills in default
 * colors, non-bold text and a width of 270. Callers then set text, listeners and flags on the
 * builder's dialog. CommonDialogBuilder.createDialog inflates a layout when none is set, binds the
 * title and the cancel and confirm buttons, and applies the cancel settings and the back-key
 * listener. It then scales the width to the screen. bindText and bindButton show a view only when
 * it has text and hide it otherwise.
 */
package com.bytedance.sdk.empay.proguard.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.ttcjpaysdk.base.HostConfig;
import com.bytedance.sdk.empay.proguard.animation.DisplayUtils;
import com.alralin.empay.R;

public class CommonDialog extends AnimatedDialog {
    public View contentView;
    public String titleText;
    public int titleColor;
    public boolean titleBold;
    public int subTitleColor;
    public boolean subTitleBold;
    public int contentColor;
    public boolean contentBold;
    public String cancelText;
    public int cancelColor;
    public boolean cancelBold;
    public String confirmText;
    public int confirmColor;
    public boolean confirmBold;
    public int singleColor;
    public boolean singleBold;

    public View.OnClickListener cancelClickListener;
    public View.OnClickListener confirmClickListener;
    /**
     * Width in dp measured against a 375 dp design width. createDialog scales it to the screen,
     * and 0 leaves the view's layout width untouched.
     */
    public int width;
    public boolean cancelable;
    public boolean canceledOnTouchOutside;
    public DialogInterface.OnCancelListener cancelListener;

    public CommonDialog(@NonNull Context context, int gravity, boolean isCenterScreen) {
        super(context, gravity, isCenterScreen);
        cancelBold = false;
        confirmBold = false;
        singleBold = false;
        titleBold = false;
        subTitleBold = false;
        contentBold = false;
        // The three button colors share one blue resource, and the title and subtitle share
        // another color.
        int blue = context.getResources().getColor(R.color.cj_pay_color_new_blue);
        singleColor = blue;
        cancelColor = blue;
        confirmColor = blue;
        titleColor = subTitleColor = context.getResources().getColor(R.color.cj_pay_color_black_34);
        contentColor = context.getResources().getColor(R.color.cj_pay_color_black_161823);
        this.width = 270;
    }

    public final void bindText(TextView textView, String content, int color, boolean bold) {
        if (textView == null) {
            return;
        }
        // Empty or null text hides the view with GONE, so passing null turns a slot off.
        if (!TextUtils.isEmpty(content)) {
            textView.setText(content);
            textView.setVisibility(View.VISIBLE);
            textView.setTextColor(color);
            if (bold) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public final void bindButton(TextView button, String text, int color, boolean bold, View.OnClickListener listener) {
        if (button == null) {
            return;
        }
        // The click listener is attached only when the button is shown; a hidden button keeps
        // whatever listener it already had.
        if (!TextUtils.isEmpty(text)) {
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            button.setTextColor(color);
            if (bold) {
                button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                button.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            button.setOnClickListener(listener);
        } else {
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Factory step; the builder below is its only subclass in this file.
     */
    public static abstract class DialogProvider {
        public abstract CommonDialog createDialog();

    }

    public static class CommonDialogBuilder extends DialogProvider {
        /**
         * Created in the constructor, so callers set fields on this instance before calling
         * createDialog.
         */
        public CommonDialog dialog;
        public Context context;


        public CommonDialogBuilder(@NonNull Context context, int gravity) {
            this.context = context;
            dialog = new CommonDialog(this.context, gravity, true);
        }

        public CommonDialogBuilder(@NonNull Context context, int gravity, boolean isCenterScreen) {
            this.context = context;
            dialog = new CommonDialog(this.context, gravity, isCenterScreen);
        }

        @Override
        public CommonDialog createDialog() {
            // Only an Activity context can inflate here. The English layout is chosen when
            // HostConfig.languageCode is "en".
            if (dialog.contentView == null && context instanceof Activity) {
                int layoutId = "en".equals(HostConfig.languageCode)
                        ? R.layout.cj_pay_view_common_en_dialog_layout : R.layout.cj_pay_view_common_dialog_layout;
                dialog.contentView = ((Activity) context).getLayoutInflater().inflate(layoutId, null);
            }
            // With a non-Activity context and no preset view, the dialog is returned without
            // content and without any of the settings below.
            if (dialog.contentView == null) {
                return dialog;
            }
            TextView titleView = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_title_view);
            TextView subTitleView = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_sub_title_view);
            TextView contentView = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_content_view);
            TextView confirmButton = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_confirm_btn_view);
            TextView cancelButton = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_cancel_btn_view);
            TextView singleButton = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_single_btn_view);
            View verticalDivider = dialog.contentView.findViewById(R.id.cj_pay_common_dialog_vertical_divider);
            // 1. title
            dialog.bindText(titleView, dialog.titleText, dialog.titleColor, dialog.titleBold);

            // 2. sub title
            dialog.bindText(subTitleView, null, dialog.subTitleColor, dialog.subTitleBold);

            // 3. content 不支持
            dialog.bindText(contentView, null, dialog.contentColor, dialog.contentBold);

            // 4. secondary button
            dialog.bindButton(cancelButton, dialog.cancelText, dialog.cancelColor, dialog.cancelBold, dialog.cancelClickListener);
            // 5. main button
            dialog.bindButton(confirmButton, dialog.confirmText, dialog.confirmColor, dialog.confirmBold, dialog.confirmClickListener);

            // 6. single button
            dialog.bindButton(singleButton, null, dialog.singleColor, dialog.singleBold, null);

            // The emptiness check is made on null, so the divider is made visible whenever the
            // layout contains one.
            if (verticalDivider != null) {
                if (!TextUtils.isEmpty(null)) {
                    verticalDivider.setVisibility(View.GONE);
                } else {
                    verticalDivider.setVisibility(View.VISIBLE);
                }
            }

            dialog.setContentView(dialog.contentView);
            dialog.setCancelable(dialog.cancelable);
            dialog.setCanceledOnTouchOutside(dialog.canceledOnTouchOutside);
            dialog.setOnCancelListener(dialog.cancelListener);
            // BackKeyListener consumes the first back press, so back does not cancel the dialog
            // even when cancelable is true.
            dialog.setOnKeyListener(new BackKeyListener(dialog));
            int width = dialog.width;
            View targetView = dialog.contentView;
            // A width that is negative or above the 375 design width is replaced by 272.
            if (width > 375 || width < 0) {
                width = 272;
            }
            if (width > 0) {
                float screenWidth = DisplayUtils.getScreenWidth(context);
                // Scales the width by its share of the 375 dp design width. For example, 270 on a
                // screen 1080 px wide gives about 270 / 375 × 1080 ≈ 777 px.
                width = (int) ((float) DisplayUtils.dipToPx(context, width) / DisplayUtils.dipToPx(context, 375.0F) * screenWidth);
            }
            // The new layout params replace the view's own: -1 is MATCH_PARENT, and the height is
            // then set to -2, WRAP_CONTENT, so the height follows the content.
            if (width > 0) {
                //通过Layout设置宽度状态
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
                layoutParams.width = width;
                layoutParams.height = -2;
                targetView.setLayoutParams(layoutParams);
            }
            return dialog;
        }
    }
}
