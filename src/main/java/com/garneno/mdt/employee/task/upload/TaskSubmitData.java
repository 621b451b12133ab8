/*
 * Plain data carrier for a task submission: clerk, merchant and task ids with a cycle number, plus
 * per-module lists of picture URL arrays, videos (each a url paired with a firstPicUrl) and text
 * content.
 */
package com.garneno.mdt.employee.task.upload;

import java.util.List;

class TaskSubmitData {

    public String clerkId;

    public int cycle;

    public String merchantId;

    public String taskId;

    public List<Pic> picList;

    public List<Video> videoList;

    public List<Content> contentList;

    public static class Pic {
        public String moduleId;

        public String[] picUrlList;
    }

    public static class VideoBean {
        public String url;

        public String firstPicUrl;
    }

    public static class Video {
        public List<VideoBean> list;

        public String moduleId;

    }

    public static class Content {
        public String moduleId;

        public String content;
    }

}
