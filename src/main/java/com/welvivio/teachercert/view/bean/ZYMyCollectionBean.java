/*
 * Carries one page of a list response: status strings, paging counters and a Data list that nests
 * three levels deep, with DataBean items holding SmallZhangJieListBean items and each of those
 * holding KaodianListBean items. Each of the three nested levels carries a NodeBinding annotation
 * naming its own adapterClass, so code that reads the annotation can map each depth to a different
 * class. Every accessor is a bare get or set with no null default, so any getter may return null.
 * All four types implement Serializable, and serializing the outer bean also writes the nested
 * lists, which works only while every nested type and list implementation stays Serializable.
 */
package com.welvivio.teachercert.view.bean;

import com.welvivio.teachercert.view.utils.treeView.CollectionCourseNodeBinder;
import com.welvivio.teachercert.view.utils.treeView.MyCollectionChapterNode;
import com.welvivio.teachercert.view.utils.treeView.MyCollectionKaodianNode;
import com.welvivio.teachercert.view.utils.treeView.NodeBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 我的收藏列表
 */

public class ZYMyCollectionBean implements Serializable {

    /**
     * Status text as a String; it is null until set, since getResult returns the field with no
     * default.
     */
    private String Result;
    private String Message;
    /**
     * A second pair of status fields; nothing in this class links errCode and errMsg to Result and
     * Message, so each pair holds only what was set into it.
     */
    private String errCode;
    private String errMsg;
    /**
     * Page flags held as int, so they read 0 when never set; no check ties them to PageIndex or
     * totalPages.
     */
    private int haveNextPage;
    private int havePrePage;
    /**
     * PageIndex, PageSize, totalPages and totalRecords are stored as given and never derived from
     * each other: with 25 records at a page size of 10, this class reports 3 pages only if 3 was
     * set into totalPages.
     */
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size is a String, not an int like the other counters, so a caller needing a number
     * must parse it and handle null or non-numeric text.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Root of the three-level list; getData returns this same reference, so changes made through
     * the returned list alter this bean.
     */
    private List<DataBean> Data;

    public String getResult() {
        return Result;
    }

    public void setResult(String result) {
        Result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getErrCode() {
        return errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getHaveNextPage() {
        return haveNextPage;
    }

    public void setHaveNextPage(int haveNextPage) {
        this.haveNextPage = haveNextPage;
    }

    public int getHavePrePage() {
        return havePrePage;
    }

    public void setHavePrePage(int havePrePage) {
        this.havePrePage = havePrePage;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public String getTotal_Size() {
        return Total_Size;
    }

    public void setTotal_Size(String Total_Size) {
        this.Total_Size = Total_Size;
    }

    public String getLikeClass() {
        return LikeClass;
    }

    public void setLikeClass(String LikeClass) {
        this.LikeClass = LikeClass;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    /**
     * First tree level: besides the fields shared with the lower levels, it carries DateTime and
     * Rid, which SmallZhangJieListBean and KaodianListBean lack.
     */
    @NodeBinding(adapterClass = CollectionCourseNodeBinder.class)
    public static class DataBean implements Serializable{

        private String DateTime;
        /**
         * SbjCount and YiZuoSbjCount are Strings at every level, so comparing or summing them
         * needs parsing first.
         */
        private String SbjCount;
        private String YiZuoSbjCount;
        private String Star;
        private String Id;
        private String Name;
        private String SbjIdString;
        private String Rid;
        /**
         * Child list for the second level; it is null when never set, so a walk over the tree
         * needs a null check before iterating it.
         */
        private List<SmallZhangJieListBean> SmallZhangJieList;

        /**
         * The Rid and SbjIdString accessors sit ahead of the others; declaration order has no
         * effect on how fields or accessors behave.
         */
        public String getRid() {
            return Rid;
        }

        public void setRid(String rid) {
            Rid = rid;
        }

        public String getSbjIdString() {
            return SbjIdString;
        }

        public void setSbjIdString(String sbjIdString) {
            SbjIdString = sbjIdString;
        }

        public String getDateTime() {
            return DateTime;
        }

        public void setDateTime(String DateTime) {
            this.DateTime = DateTime;
        }

        public String getSbjCount() {
            return SbjCount;
        }

        public void setSbjCount(String SbjCount) {
            this.SbjCount = SbjCount;
        }

        public String getYiZuoSbjCount() {
            return YiZuoSbjCount;
        }

        public void setYiZuoSbjCount(String YiZuoSbjCount) {
            this.YiZuoSbjCount = YiZuoSbjCount;
        }

        public String getStar() {
            return Star;
        }

        public void setStar(String Star) {
            this.Star = Star;
        }

        public String getId() {
            return Id;
        }

        public void setId(String Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public List<SmallZhangJieListBean> getSmallZhangJieList() {
            return SmallZhangJieList;
        }

        public void setSmallZhangJieList(List<SmallZhangJieListBean> SmallZhangJieList) {
            this.SmallZhangJieList = SmallZhangJieList;
        }

        /**
         * Second tree level, bound through its annotation to MyCollectionChapterNode; it repeats
         * the six scalar fields of the leaf level and adds KaodianList.
         */
        @NodeBinding(adapterClass = MyCollectionChapterNode.class)
        public static class SmallZhangJieListBean implements Serializable {

            private String SbjIdString;
            private String SbjCount;
            private String YiZuoSbjCount;
            private String Star;
            private String Id;
            private String Name;
            /**
             * Leaf list; it is null when never set, in which case this node has no children.
             */
            private List<KaodianListBean> KaodianList;

            public String getSbjIdString() {
                return SbjIdString;
            }

            public void setSbjIdString(String sbjIdString) {
                SbjIdString = sbjIdString;
            }

            public String getSbjCount() {
                return SbjCount;
            }

            public void setSbjCount(String SbjCount) {
                this.SbjCount = SbjCount;
            }

            public String getYiZuoSbjCount() {
                return YiZuoSbjCount;
            }

            public void setYiZuoSbjCount(String YiZuoSbjCount) {
                this.YiZuoSbjCount = YiZuoSbjCount;
            }

            public String getStar() {
                return Star;
            }

            public void setStar(String Star) {
                this.Star = Star;
            }

            public String getId() {
                return Id;
            }

            public void setId(String Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public List<KaodianListBean> getKaodianList() {
                return KaodianList;
            }

            public void setKaodianList(List<KaodianListBean> KaodianList) {
                this.KaodianList = KaodianList;
            }

            /**
             * Leaf level: it has no list field, so the tree stops here and only the six scalar
             * fields remain.
             */
            @NodeBinding(adapterClass = MyCollectionKaodianNode.class)
            public static class KaodianListBean implements Serializable{

                private String SbjIdString;
                private String SbjCount;
                private String YiZuoSbjCount;
                private String Star;
                private String Id;
                private String Name;

                public String getSbjIdString() {
                    return SbjIdString;
                }

                public void setSbjIdString(String sbjIdString) {
                    SbjIdString = sbjIdString;
                }

                public String getSbjCount() {
                    return SbjCount;
                }

                public void setSbjCount(String SbjCount) {
                    this.SbjCount = SbjCount;
                }

                public String getYiZuoSbjCount() {
                    return YiZuoSbjCount;
                }

                public void setYiZuoSbjCount(String YiZuoSbjCount) {
                    this.YiZuoSbjCount = YiZuoSbjCount;
                }

                public String getStar() {
                    return Star;
                }

                public void setStar(String Star) {
                    this.Star = Star;
                }

                public String getId() {
                    return Id;
                }

                public void setId(String Id) {
                    this.Id = Id;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }
            }
        }
    }
}
