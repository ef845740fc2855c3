// Stand-in for the ImageSelector library (not served on Maven Central): the picker's settings.
// This stand-in picks one picture at a time and has no camera cell, so the multi-select and
// camera settings have nothing to act on.
package com.yancy.imageselector;

import java.util.ArrayList;

public class ImageConfig {
    final ImageLoader imageLoader;
    final int steepToolBarColor;
    final int titleBgColor;
    final int titleTextColor;
    final boolean crop;
    final ArrayList<String> pathList;
    final String filePath;
    final int requestCode;

    private ImageConfig(Builder builder) {
        imageLoader = builder.imageLoader;
        steepToolBarColor = builder.steepToolBarColor;
        titleBgColor = builder.titleBgColor;
        titleTextColor = builder.titleTextColor;
        crop = builder.crop;
        pathList = builder.pathList;
        filePath = builder.filePath;
        requestCode = builder.requestCode;
    }

    public static class Builder {
        private final ImageLoader imageLoader;
        private int steepToolBarColor;
        private int titleBgColor;
        private int titleTextColor;
        private boolean crop;
        private ArrayList<String> pathList = new ArrayList<>();
        /**
         * The picker activity of this stub resolves the folder under the app's external files
         * directory.
         */
        private String filePath = "/ImageSelector/Pictures";
        private int requestCode;

        public Builder(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
        }

        public Builder steepToolBarColor(int color) {
            steepToolBarColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            titleBgColor = color;
            return this;
        }

        /**
         * The colour is dropped here because this picker has no submit button; a tap returns the
         * picture at once.
         */
        public Builder titleSubmitTextColor(int color) {
            return this;
        }

        public Builder titleTextColor(int color) {
            titleTextColor = color;
            return this;
        }

        public Builder singleSelect() {
            return this;
        }

        public Builder crop() {
            crop = true;
            return this;
        }

        public Builder mutiSelectMaxSize(int size) {
            return this;
        }

        public Builder pathList(ArrayList<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public Builder showCamera() {
            return this;
        }

        public Builder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
