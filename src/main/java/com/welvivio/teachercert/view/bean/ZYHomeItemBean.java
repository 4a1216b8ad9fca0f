/*
 * Models a three-level tree of chapters, sections and exam points read from a response envelope,
 * where each level has an id, a name, a total question count and a done count. Each level's class
 * carries a NodeBinding naming the tree-view class for that level, so a tree walks Data, then
 * SmallZhangJieList, then KaodianList. The fields have no setters or constructor, so only
 * reflective filling, such as JSON parsing, can set them. The counts stay strings, so any progress
 * figure needs parsing first.
 */
package com.welvivio.teachercert.view.bean;

import com.welvivio.teachercert.view.utils.treeView.HomeChapterNode;
import com.welvivio.teachercert.view.utils.treeView.HomeCourseNodeBinder;
import com.welvivio.teachercert.view.utils.treeView.HomeKaodianNode;
import com.welvivio.teachercert.view.utils.treeView.NodeBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 考点练习：章 -> 节 -> 考点，各级带总题数和已做题数
 */
public class ZYHomeItemBean implements Serializable {

    private String Result;
    private String errCode;
    private String errMsg;
    /**
     * Stays null unless the parser fills it, so callers must check it before walking the tree.
     */
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    //章
    @NodeBinding(adapterClass = HomeCourseNodeBinder.class)
    public static class DataBean implements Serializable {
        private String Id;
        private String Name;
        /**
         * Total questions under this chapter, held as text such as "120". Parse it before
         * comparing it with YiZuoSbjCount, because string order puts "9" after "10".
         */
        private String SbjCount;
        /**
         * Questions already done under this chapter. With SbjCount "120" and this "30", progress
         * is 30/120 = 25%.
         */
        private String YiZuoSbjCount;
        private List<SmallZhangJieListBean> SmallZhangJieList;

        public String getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public String getSbjCount() {
            return SbjCount;
        }

        public String getYiZuoSbjCount() {
            return YiZuoSbjCount;
        }

        public List<SmallZhangJieListBean> getSmallZhangJieList() {
            return SmallZhangJieList;
        }

        //节
        @NodeBinding(adapterClass = HomeChapterNode.class)
        public static class SmallZhangJieListBean implements Serializable {
            private String Id;
            private String Name;
            private String SbjCount;
            private String YiZuoSbjCount;
            private List<KaodianListBean> KaodianList;

            public String getId() {
                return Id;
            }

            public String getName() {
                return Name;
            }

            public String getSbjCount() {
                return SbjCount;
            }

            public String getYiZuoSbjCount() {
                return YiZuoSbjCount;
            }

            public List<KaodianListBean> getKaodianList() {
                return KaodianList;
            }

            //考点
            @NodeBinding(adapterClass = HomeKaodianNode.class)
            public static class KaodianListBean implements Serializable {
                private String Id;
                private String Name;
                private String SbjCount;
                private String YiZuoSbjCount;

                public String getId() {
                    return Id;
                }

                public String getName() {
                    return Name;
                }

                public String getSbjCount() {
                    return SbjCount;
                }

                public String getYiZuoSbjCount() {
                    return YiZuoSbjCount;
                }
            }
        }
    }
}
