// Stand-in for the maker's commonlib (com.smart.system.commonlib), not in the tree and not served: one video of the
// device's media store, as MediaStoreUtils reads it.
package com.smart.system.commonlib.media;

public class VideoMedia {
    public final String id;
    public final String path;
    public String title;
    public int width;
    public int height;
    public String duration;
    public String size;
    public String dataTaken;
    public String mimeType;

    private VideoMedia(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public static class Builder {
        private final VideoMedia media;

        public Builder(String id, String path) {
            media = new VideoMedia(id, path);
        }

        public Builder setTitle(String title) {
            media.title = title;
            return this;
        }

        public Builder setWidth(int width) {
            media.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            media.height = height;
            return this;
        }

        public Builder setDuration(String duration) {
            media.duration = duration;
            return this;
        }

        public Builder setSize(String size) {
            media.size = size;
            return this;
        }

        public Builder setDataTaken(String dataTaken) {
            media.dataTaken = dataTaken;
            return this;
        }

        public Builder setMimeType(String mimeType) {
            media.mimeType = mimeType;
            return this;
        }

        public VideoMedia build() {
            return media;
        }
    }
}
