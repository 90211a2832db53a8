package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.finalteam.rxgalleryfinal.a;
import cn.finalteam.rxgalleryfinal.rxbus.event.c;
import cn.finalteam.rxgalleryfinal.rxbus.event.d;

import java.util.Collections;

/**
 * Stand-in for rxgalleryfinal's picker screen: it lets the system pick an image and posts the
 * result on the bus (a one-picture or a several-pictures event, as the configuration asks).
 */
public class MediaActivity extends Activity {
    static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        startActivityForResult(pick, PICK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = data == null ? null : data.getData();
        if (resultCode == RESULT_OK && picked != null) {
            a configuration = getIntent().getParcelableExtra("cn.finalteam.rxgalleryfinal.Configuration");
            String path = picked.toString();
            cn.finalteam.rxgalleryfinal.rxbus.a.b().a.onNext(configuration == null || configuration.d
                    ? new d(path) : new c(Collections.singletonList(path)));
        }
        finish();
    }
}
