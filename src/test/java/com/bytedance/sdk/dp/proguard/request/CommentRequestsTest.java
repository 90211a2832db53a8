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

    /** A comment is created and deleted once; an empty one and a second delete fail with the service's code and message. */
    @Test
    public void createAndDeleteReachTheirCallbacks() throws Exception {
        DPSdk.init(RuntimeEnvironment.getApplication(), "SDK_Setting_5596873.json", new DPSdkConfig.Builder().build());

        Result<CommentCreateResponse> created = new Result<>();
        CommentRequests.postComment(42L, "nice clip", created);
        FollowManagerTest.await(created.done);
        assertEquals("ok", created.done.get());
        assertEquals("nice clip", created.result.getCommentText());
        String id = created.result.getCommentId();

        Result<CommentDeleteResponse> deleted = new Result<>();
        CommentRequests.deleteComment(id, deleted);
        FollowManagerTest.await(deleted.done);
        assertEquals(id, deleted.result.getCommentId());

        Result<CommentDeleteResponse> again = new Result<>();
        CommentRequests.deleteComment(id, again);
        FollowManagerTest.await(again.done);
        assertEquals("2 no such comment", again.done.get());

        Result<CommentCreateResponse> empty = new Result<>();
        CommentRequests.postComment(42L, "", empty);
        FollowManagerTest.await(empty.done);
        assertEquals("1 text is empty", empty.done.get());
        assertEquals(1, empty.result.getCode());
    }

    /** Records the outcome: "ok", or "code message" on failure. */
    static class Result<T extends BaseResponse> implements ResultCallback<T> {
        final AtomicReference<String> done = new AtomicReference<>();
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
