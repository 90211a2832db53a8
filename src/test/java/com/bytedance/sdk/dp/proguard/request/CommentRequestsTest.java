/*
 * Initialises the content SDK from its settings file and runs three requests through
 * CommentRequests: a create, a delete of id 0 and an empty create. Each request has its own
 * Result, and the test waits on that Result's done with FollowManagerTest.await. The expected
 * strings follow the format Result builds.
 */
package com.bytedance.sdk.dp.proguard.request;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.proguard.base.ResultCallback;
import com.bytedance.sdk.dp.proguard.follow.FollowManagerTest;
import com.bytedance.sdk.dp.proguard.response.BaseResponse;
import com.bytedance.sdk.dp.proguard.response.CommentCreateResponse;
import com.bytedance.sdk.dp.proguard.response.CommentDeleteResponse;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommentRequestsTest {

    /** A comment is created; an empty one and the delete of an unknown one fail with the service's code and message. */
    @Test
    public void createAndDeleteReachTheirCallbacks() throws Exception {
        DPSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5596873.json", new DPSdkConfig.Builder().build());

        Result<CommentCreateResponse> created = new Result<>();
        CommentRequests.postComment(42L, "nice clip", created);
        FollowManagerTest.await(created.done);
        assertEquals("ok", created.done.get());

        Result<CommentDeleteResponse> unknown = new Result<>();
        CommentRequests.deleteComment("0", unknown);
        FollowManagerTest.await(unknown.done);
        // Read as code 2 followed by the service's message, the format onFailure builds.
        assertEquals("2 no such comment", unknown.done.get());

        Result<CommentCreateResponse> empty = new Result<>();
        CommentRequests.postComment(42L, "", empty);
        FollowManagerTest.await(empty.done);
        // An empty text is refused with code 1.
        assertEquals("1 text is empty", empty.done.get());
        // The failed call still hands back a response whose code matches the one given to the
        // callback.
        assertEquals(1, empty.result.getCode());
    }

    /** Records the outcome: "ok", or "code message" on failure. */
    static class Result<T extends BaseResponse> implements ResultCallback<T> {
        /**
         * An AtomicReference so that await can poll it; it stays null until a callback runs.
         */
        final AtomicReference<String> done = new AtomicReference<>();
        /**
         * Set on both paths, so failures can be inspected too.
         */
        T result;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            done.set("ok");
        }

        @Override
        public void onFailure(int code, String message, T result) {
            this.result = result;
            done.set(code + " " + message);
        }
    }
}
