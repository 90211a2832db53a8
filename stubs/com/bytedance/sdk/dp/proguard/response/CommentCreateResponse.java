/*
 * Stores comment id, text and time; no getters here.
 */
package com.bytedance.sdk.dp.proguard.response;

/** Stand-in for the short-video SDK's comment-create answer. */
public class CommentCreateResponse extends BaseResponse {
    private String commentId;
    private String commentText;
    private Long createTime;

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }
}
