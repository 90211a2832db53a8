/*
 * Dialog built with a theme resource whose content is the LinearLayout with id lv from the
 * dialog_ad_loading layout. The context passed to the constructor is kept and later used to
 * inflate that layout when onCreate runs.
 */
package com.nx.ninxiangleshua.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.nx.ninxiangleshua.R;

public class LayoutDialog extends Dialog {

    public Context context;

    public LayoutDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Inflate the layout and show its root container filling the dialog
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null parent drops the layout params of the inflated root, which is why
        // explicit MATCH_PARENT params are passed to setContentView below.
        View view = inflater.inflate(R.layout.dialog_ad_loading,null);
        LinearLayout linearLayout = view.findViewById(R.id.lv);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        setContentView(linearLayout,layoutParams);

    }
}
