/*
 * The media part of a chat message: the uploaded file URL, or for voice the audio URL (held in
 * videoCoverUrl) and its duration in seconds.
 */
package com.mm.common.data.model;

public final class FileBean {
    private String fileUrl = "";
    private String videoCoverUrl = "";
    private int duration;

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getVideoCoverUrl() {
        return videoCoverUrl;
    }

    public void setVideoCoverUrl(String videoCoverUrl) {
        this.videoCoverUrl = videoCoverUrl;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
