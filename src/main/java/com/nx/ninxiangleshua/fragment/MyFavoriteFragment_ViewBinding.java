/*
 * Connects MyFavoriteFragment to its layout. The constructor looks up each bound id in the given
 * root view and assigns the typed view to the matching public field on the target, and unbind
 * leaves those fields as they are.
 */
package com.nx.ninxiangleshua.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nx.ninxiangleshua.R;

public class MyFavoriteFragment_ViewBinding implements Unbinder {

  /**
   * Utils.findRequiredViewAsType throws when an id is missing from the layout or its view has
   * another type, and the quoted field text names the field in that error, so the layout must
   * contain all fourteen ids.
   */
  @UiThread
  public MyFavoriteFragment_ViewBinding(MyFavoriteFragment target, View source) {
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mClRoot = Utils.findRequiredViewAsType(source, R.id.cl_root, "field 'mClRoot'", ConstraintLayout.class);
    target.mRvFavorite = Utils.findRequiredViewAsType(source, R.id.rv_favorite, "field 'mRvFavorite'", RecyclerView.class);
    target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'mClEmpty'", ConstraintLayout.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.mClEdit = Utils.findRequiredViewAsType(source, R.id.cl_edit, "field 'mClEdit'", ConstraintLayout.class);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
    target.mTvSelectAll = Utils.findRequiredViewAsType(source, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    target.mTvFavoriteEdit = Utils.findRequiredViewAsType(source, R.id.tv_favorite_edit, "field 'mTvFavoriteEdit'", TextView.class);
    target.mIvFavoriteEdit = Utils.findRequiredViewAsType(source, R.id.iv_favorite_edit, "field 'mIvFavoriteEdit'", ImageView.class);
    target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
    target.mTvAddFavorite = Utils.findRequiredViewAsType(source, R.id.tv_add_favorite, "field 'mTvAddFavorite'", TextView.class
    );
    target.mClHistory = Utils.findRequiredViewAsType(source, R.id.cl_history, "field 'mClHistory'", ConstraintLayout.class);
    target.mClFavorite = Utils.findRequiredViewAsType(source, R.id.cl_favorite, "field 'mClFavorite'", ConstraintLayout.class
    );
  }

  /**
   * Clears nothing, so the fragment's view fields keep their references after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
