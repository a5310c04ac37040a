/*
 * Paged data holder like TiKuKaoShiBean, except that ListContainer holds a list of
 * TiKuKaoShiBean.ListContainerBean records instead of one object, and its field and accessor names
 * match. It reuses TiKuKaoShiBean's nested classes rather than declaring its own, so any change to
 * those classes changes this shape too.
 */
package com.zalvetra.classroom.bean;

import java.io.Serializable;
import java.util.List;

public class TiKuKaoShiBeanOld extends BaseResult implements Serializable{

    private int PageIndex;
    private int PageSize;
    private int PageCount;
    private Object ExtData;
    private List<TiKuKaoShiBean.ListContainerBean> ListContainer;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public Object getExtData() {
        return ExtData;
    }

    public void setExtData(Object ExtData) {
        this.ExtData = ExtData;
    }

    public List<TiKuKaoShiBean.ListContainerBean> getListContainer() {
        return ListContainer;
    }

    public void setListContainer(List<TiKuKaoShiBean.ListContainerBean> ListContainer) {
        this.ListContainer = ListContainer;
    }

}
