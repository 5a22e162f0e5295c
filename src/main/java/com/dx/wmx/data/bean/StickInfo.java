package com.dx.wmx.data.bean;

import java.util.List;

/**
 * Describes a category with ids, names, picture URLs, order and timestamps, and its list of child
 * entries. Child entries repeat most of these fields, leave out nameEn and add localCachePath.
 */
public class StickInfo {
    public int   id;
    public int   parentId;
    public long  appId;
    public String nameEn;
    public String nameCn;
    public String smallPicUrl;
    public String bigPicUrl;
    public int   orderNum;
    public int   createTime;
    public boolean   check;
    public int   updateTime;
    public List<Child> children;

    public static class Child {
        public int     id;
        public int     parentId;
        public long    appId;
        public String  nameCn;
        public String  smallPicUrl;
        public String  bigPicUrl;
        public int     orderNum;
        public int     createTime;
        public boolean check;
        public int     updateTime;
        /**
         * A local file path for this entry, kept beside the server fields.
         */
        public String  localCachePath;
    }
}
