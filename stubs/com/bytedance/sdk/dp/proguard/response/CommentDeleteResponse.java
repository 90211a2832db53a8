package com.bytedance.sdk.dp.proguard.response;

/** Stand-in for the short-video SDK's comment-delete answer. */
public class CommentDeleteResponse extends BaseResponse {
    private String commentId;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }
}
