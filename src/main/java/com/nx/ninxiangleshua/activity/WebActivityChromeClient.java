/*
 * Chrome client for WebActivity's WebView. It swaps the content container for a full-screen custom
 * view and back, and turns JavaScript alerts into in-app messages. It answers file-input requests
 * by configuring and launching the gallery library's media picker. The three custom-view fields
 * are filled by onShowCustomView and cleared by onHideCustomView, so those calls must come in that
 * order. The chooser leaves the WebView's ValueCallback in activity.filePathCallback for whatever
 * handles the picked images.
 */
package com.nx.ninxiangleshua.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import cn.finalteam.rxgalleryfinal.b;
import cn.finalteam.rxgalleryfinal.c;
import cn.finalteam.rxgalleryfinal.imageloader.d;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;
import cn.finalteam.rxgalleryfinal.ui.fragment.MediaGridFragment;

import com.android.tools.r8.a;
import com.nx.ninxiangleshua.util.GalleryCallbackWrapper;
import com.nx.ninxiangleshua.util.GalleryManager;
import com.nx.ninxiangleshua.util.PictureSelectedHandler;
import com.nx.ninxiangleshua.R;

import io.reactivex.disposables.Disposable;

public class WebActivityChromeClient extends WebChromeClient {

    /**
     * Set together by onShowCustomView: the view shown in place of the content, the removed
     * web_content layout to restore, and the callback to notify on hide.
     */
    public View customView;
    public View contentLayout;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public final WebActivity activity;

    public WebActivityChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHideCustomView() {
        // The callback is notified and then dropped, so a repeated hide does not notify it twice.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (customView != null) {
            // The custom view sits in the parent web_content was taken from, so adding
            // contentLayout there restores the page. addView appends, so its position among
            // siblings may change.
            ViewGroup parent = (ViewGroup) customView.getParent();
            parent.removeView(customView);
            parent.addView(contentLayout);
            customView = null;
        }

    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Cancelling the result tells the page the alert was dismissed, and returning true stops
        // the WebView from showing its own dialog.
        activity.showMessage(message);
        result.cancel();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Expects web_content to exist and have a parent; the custom view takes its place in that
        // parent.
        FrameLayout contentLayout = (FrameLayout)activity.findViewById(R.id.web_content);
        ViewGroup parent = (ViewGroup) contentLayout.getParent();
        parent.removeView(contentLayout);
        parent.addView(view);
        this.customView = view;
        this.contentLayout = contentLayout;
        this.customViewCallback = callback;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
        // The pending callback is kept on the activity, with useUriArray set beside it, so the
        // picked result can be returned to the page later.
        activity.useUriArray = true;
        activity.filePathCallback = valueCallback;

        GalleryManager manager = GalleryManager.InstanceHolder.INSTANCE;
        Context hostContext = activity.activity;
        // An empty anonymous callback, later wrapped with the manager in GalleryCallbackWrapper.
        GalleryManager.GalleryCallback galleryCallback = new GalleryManager.GalleryCallback() {};
        d loaderType = d.GLIDE;

        // A missing host context throws a NullPointerException here, before any gallery setup.
        Context context = (Activity) hostContext;
        if (context == null) {
            throw new NullPointerException("context == null");
        }
        // A fresh instance built from the application context is stored in the static c.b and read
        // back below, so each file request replaces the previous one.
        b gallery = new b();
        gallery.a.b = context.getApplicationContext();
        gallery.a(loaderType);
        gallery.b = null;
        c.b = gallery;
        a.d0("==========").append(c.a).append("====").append(c.b).toString();

        // This handler gets the manager and is installed below as the subscriber for picker result
        // events.
        PictureSelectedHandler pictureSelectedHandler = new PictureSelectedHandler(manager);
        a.d0("----rxGalleryFinal---").append(c.b).toString();

        b current = c.b;
        if (current != null) {
            // The flags and loader are applied to the same configuration that is parcelled into
            // the intent, so MediaActivity receives them.
            cn.finalteam.rxgalleryfinal.a configuration = current.a;
            configuration.a_4 = true;
            configuration.d = true;
            configuration.e = true;
            current.a(loaderType);
            current.b = (cn.finalteam.rxgalleryfinal.rxbus.c<Object>) (cn.finalteam.rxgalleryfinal.rxbus.c) pictureSelectedHandler;
            Log.w("Test", "BuildConfig.DEBUG:--false--");
            Context galleryContext = current.a.getContext();
            if (galleryContext != null) {
                String storageState = "";
                try {
                    // A NullPointerException from the storage query is ignored and leaves the
                    // state empty, which leads to the no-SD-card branch.
                    storageState = Environment.getExternalStorageState();
                } catch (NullPointerException e) {
                }
                if (!"mounted".equals(storageState)) {
                    Toast.makeText(galleryContext, "没有找到SD卡", Toast.LENGTH_SHORT).show();
                    // Passing null answers the WebView's pending file request as cancelled, and
                    // clearing the stored callback prevents a second answer.
                    valueCallback.onReceiveValue(null);
                    activity.filePathCallback = null;
                } else {
                    // Without a configured image loader this throws rather than opening the
                    // picker.
                    if (current.a.r() == null) {
                        throw new NullPointerException("imageLoader == null , please check imageLoader");
                    }
                    if (current.b != null) {
                        // The result event type depends on the selection mode flag
                        Disposable disposable = current.a.d
                                ? cn.finalteam.rxgalleryfinal.rxbus.a.b().a
                                .ofType(cn.finalteam.rxgalleryfinal.rxbus.event.d.class).subscribeWith(current.b)
                                : cn.finalteam.rxgalleryfinal.rxbus.a.b().a
                                .ofType(cn.finalteam.rxgalleryfinal.rxbus.event.c.class).subscribeWith(current.b);
                        // The subscription is registered before MediaActivity starts, so a result
                        // posted by the picker already has a subscriber.
                        cn.finalteam.rxgalleryfinal.rxbus.a.b().a(disposable);
                        Intent intent = new Intent(galleryContext, MediaActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not an
                        // Activity, such as the application context set above.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("cn.finalteam.rxgalleryfinal.Configuration", current.a);
                        intent.putExtras(bundle);
                        galleryContext.startActivity(intent);
                    }
                }
            }
        }

        GalleryCallbackWrapper callback = new GalleryCallbackWrapper(manager, galleryCallback);
        // The wrapper is published through the static MediaGridFragment.M field. Returning true
        // tells the WebView this client takes charge of the file request.
        MediaGridFragment.M = callback;
        return true;
    }

}
