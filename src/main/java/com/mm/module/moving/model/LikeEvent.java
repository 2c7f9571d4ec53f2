/*
 * Tells the screens that show a post that its like state changed elsewhere (sent on the
 * "dynamic_like" channel): the post's id and its new is_like value, "Y" or "N". Java, so that it
 * reads as event.movingId / event.isLike and as getMovingId() / isLike().
 */
package com.mm.module.moving.model;

public class LikeEvent {
    private final String movingId;
    private final String isLike;

    public LikeEvent(String movingId, String isLike) {
        this.movingId = movingId;
        this.isLike = isLike;
    }

    public String getMovingId() {
        return movingId;
    }

    public String isLike() {
        return isLike;
    }
}
