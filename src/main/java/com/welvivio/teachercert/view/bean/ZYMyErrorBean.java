/*
 * Carries one page of a list response with status strings, paging counters and a Data list nested
 * three levels deep: DataBean, then SmallZhangJieListBean, then KaodianListBean. Its layout
 * matches ZYMyCollectionBean field for field. Its NodeBinding annotations, however, name
 * ErrorCourseNodeBinder, MyErrorChapterNode and MyErrorKaodianNode, so code that reads those
 * annotations maps the same shape to different classes. Accessors are bare get and set calls with
 * no null defaults, so any getter may return null. All four types implement Serializable, so the
 * nested lists are written along with the outer object, as long as each list implementation is
 * Serializable too.
 */
package com.welvivio.teachercert.view.bean;

import com.welvivio.teachercert.view.utils.treeView.ErrorCourseNodeBinder;
import com.welvivio.teachercert.view.utils.treeView.MyErrorChapterNode;
import com.welvivio.teachercert.view.utils.treeView.MyErrorKaodianNode;
import com.welvivio.teachercert.view.utils.treeView.NodeBinding;

import java.io.Serializable;
import java.util.List;

/**
 * 我的错题列表
 */

public class ZYMyErrorBean implements Serializable {

    /**
     * Status Strings returned as stored, so each may be null; none of them is derived from
     * another.
     */
    private String Result;
    private String Message;
    private String errCode;
    private String errMsg;
    /**
     * Paging flags and counters are plain ints that read 0 when unset; no code here keeps
     * totalPages consistent with totalRecords and PageSize, so 12 records at a page size of 5 show
     * 3 pages only if 3 was set.
     */
    private int haveNextPage;
    private int havePrePage;
    private int PageIndex;
    private int PageSize;
    private int totalPages;
    private int totalRecords;
    /**
     * Total_Size is a String among otherwise int counters, so numeric use needs parsing with null
     * handled.
     */
    private String Total_Size;
    private String LikeClass;
    /**
     * Root list of the error tree; getData hands back this same reference, so edits made through
     * it change this bean.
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
     * Top tree level: it alone carries Rid and DateTime, besides the scalar fields every level
     * shares and the child list.
     */
    @NodeBinding(adapterClass = ErrorCourseNodeBinder.class)
    public static class DataBean implements Serializable {
        private String Rid;
        private String DateTime;
        /**
         * SbjCount and YiZuoSbjCount are Strings, so comparing counts needs parsing and a null
         * check.
         */
        private String SbjCount;
        private String YiZuoSbjCount;
        private String Star;
        private String Id;
        private String Name;
        /**
         * Null when never set, so walking the tree needs a null check before iterating.
         */
        private List<SmallZhangJieListBean> SmallZhangJieList;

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

        /**
         * Declared after the accessors that use it; field position in a Java class does not change
         * how those accessors work.
         */
        private String SbjIdString;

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
         * Second tree level, bound to MyErrorChapterNode; it has the same six scalar fields as the
         * leaf plus the KaodianList of children.
         */
        @NodeBinding(adapterClass = MyErrorChapterNode.class)
        public static class SmallZhangJieListBean implements Serializable {
            /**
             * SbjIdString appears on every level, each in its own field, and nothing here keeps a
             * child's value in step with its parent's.
             */
            private String SbjIdString;
            private String SbjCount;
            private String YiZuoSbjCount;
            private String Star;
            private String Id;
            private String Name;
            /**
             * Null when never set, in which case this node has no leaf children.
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
             * Leaf level, bound to MyErrorKaodianNode; without a list field, the tree ends here.
             */
            @NodeBinding(adapterClass = MyErrorKaodianNode.class)
            public static class KaodianListBean implements Serializable{

                /**
                 * Leaf fields mirror the upper levels' scalars, each returned as stored and
                 * possibly null.
                 */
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
