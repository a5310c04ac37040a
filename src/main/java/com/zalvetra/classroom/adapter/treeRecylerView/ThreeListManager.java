/*
 * Converts bean lists into tree models for the adapter, copying up to three levels: top items,
 * their children and their grandchildren. changeData builds ItemData nodes from
 * ExamPageSubject.InfoBean, and changeDataClass builds ItemClassData nodes from
 * PackageClassBean.InfoBean and its ClassListBean children. Each level is copied in its own nested
 * loop with the same setters, and every node starts collapsed. A null or empty child list leaves
 * setSubClass uncalled, so the node keeps its default child list, and children below the third
 * level are not copied.
 */
package com.zalvetra.classroom.adapter.treeRecylerView;

import androidx.annotation.NonNull;

import com.zalvetra.classroom.bean.ExamPageSubject;
import com.zalvetra.classroom.bean.PackageClassBean;

import java.util.ArrayList;
import java.util.List;

public class ThreeListManager {


    /**
     * beanList must not be null; the order of the beans is kept in the returned list.
     */
    public static List<ItemData> changeData(List<ExamPageSubject.InfoBean> beanList) {

        List<ItemData> threeList = new ArrayList<>();

        for (int i = 0; i < beanList.size(); i++) {

            ExamPageSubject.InfoBean bean = beanList.get(i);

            ItemData itemData = new ItemData();

            itemData.setLevel(bean.getLevel());

            // Every node starts collapsed, so the whole tree starts closed.
            itemData.setExpand(false);

            itemData.setDirectoryID(bean.getDirectoryID());

            itemData.setParentId(bean.getParentId());

            itemData.setDirectoryName(bean.getDirectoryName());

            itemData.setLevelState(bean.getLevelState());

            List<ExamPageSubject.InfoBean> zeroSubItemList = bean.getSubClass();

            // A null or empty child list skips setSubClass, so the node keeps the empty list that
            // ItemData creates.
            if (null == zeroSubItemList || zeroSubItemList.size() <= 0) {

            } else {
                List<ItemData> zeroSubItemDatList = new ArrayList<>();

                for (int j = 0; j < zeroSubItemList.size(); j++) {
                    ExamPageSubject.InfoBean firstBean = zeroSubItemList.get(j);

                    ItemData firstItemData = new ItemData();

                    firstItemData.setLevel(firstBean.getLevel());

                    firstItemData.setExpand(false);

                    firstItemData.setDirectoryID(firstBean.getDirectoryID());

                    firstItemData.setParentId(firstBean.getParentId());

                    firstItemData.setDirectoryName(firstBean.getDirectoryName());

                    firstItemData.setLevelState(firstBean.getLevelState());

                    List<ExamPageSubject.InfoBean> firstSubItemList = firstBean.getSubClass();

                    if (null == firstSubItemList || firstSubItemList.size() <= 0) {

                    } else {

                        List<ItemData> firstSubItemDatList = new ArrayList<>();

                        // Grandchild beans are copied field by field, but their own getSubClass is
                        // never read. Example: a chain A > B > C > D yields A > B > C, with C's
                        // child list left empty.
                        for (int k = 0; k < firstSubItemList.size(); k++) {
                            ExamPageSubject.InfoBean secondBean = firstSubItemList.get(k);

                            ItemData secondItemData = new ItemData();

                            secondItemData.setLevel(secondBean.getLevel());

                            secondItemData.setExpand(false);

                            secondItemData.setDirectoryID(secondBean.getDirectoryID());

                            secondItemData.setParentId(secondBean.getParentId());

                            secondItemData.setDirectoryName(secondBean.getDirectoryName());

                            secondItemData.setLevelState(secondBean.getLevelState());


                            firstSubItemDatList.add(secondItemData);

                        }
                        // Each parent gets a list built fresh in this loop, so no two nodes share
                        // a child list.
                        firstItemData.setSubClass(firstSubItemDatList);
                    }

                    zeroSubItemDatList.add(firstItemData);
                }
                itemData.setSubClass(zeroSubItemDatList);
            }
            threeList.add(itemData);
        }
        return threeList;
    }



    /**
     * A null beanList gives an empty list rather than null, so callers can iterate the result
     * directly.
     */
    public static List<ItemClassData> changeDataClass(@NonNull  List<PackageClassBean.InfoBean> beanList) {

        List<ItemClassData> threeList = new ArrayList<>();

        if (beanList==null){
            return threeList;
        }

        threeList.clear();

        for (int i = 0; i < beanList.size(); i++) {

            PackageClassBean.InfoBean bean = beanList.get(i);
            ItemClassData itemClassData = new ItemClassData();

            itemClassData.setLevel(bean.getLevel());

            // At the top level the id comes from getClassType, while the two lower levels read
            // getClassId.
            itemClassData.setClassId(bean.getClassType());

            itemClassData.setExpand(false);

            itemClassData.setClassName(bean.getClassName());

            itemClassData.setType(bean.getType());

            // ClassListBean has its own getClassList, so the two lower loops both work on that one
            // bean type.
            List<PackageClassBean.InfoBean.ClassListBean> zeroSubItemList = bean.getClassList();

            if (null == zeroSubItemList || zeroSubItemList.size() <= 0) {

            } else {
                List<ItemClassData> zeroSubItemDatList = new ArrayList<>();

                for (int j = 0; j < zeroSubItemList.size(); j++) {
                    PackageClassBean.InfoBean.ClassListBean firstBean = zeroSubItemList.get(j);

                    ItemClassData firstItemData = new ItemClassData();

                    firstItemData.setLevel(firstBean.getLevel());

                    firstItemData.setClassId(firstBean.getClassId());

                    firstItemData.setExpand(false);

                    firstItemData.setClassName(firstBean.getClassName());

                    firstItemData.setType(firstBean.getType());

                    // The two lower levels also copy jiangYiCount, showType, keJieCount and
                    // imgurl, which the top level does not set.
                    firstItemData.setJiangYiCount(firstBean.getJiangYiCount());

                    firstItemData.setShowType(firstBean.getShowType());

                    firstItemData.setKeJieCount(firstBean.getKeJieCount());

                    firstItemData.setImgurl(firstBean.getImgurl());
                    List<PackageClassBean.InfoBean.ClassListBean> firstSubItemList = firstBean.getClassList();
                    // As in changeData, a null or empty list skips setSubClass for this node.
                    if (null == firstSubItemList || firstSubItemList.size() <= 0) {

                    } else {

                        List<ItemClassData> firstSubItemDatList = new ArrayList<>();

                        for (int k = 0; k < firstSubItemList.size(); k++) {
                            PackageClassBean.InfoBean.ClassListBean secondBean = firstSubItemList.get(k);

                            ItemClassData secondItemData = new ItemClassData();

                            secondItemData.setLevel(secondBean.getLevel());

                            secondItemData.setClassId(secondBean.getClassId());

                            secondItemData.setExpand(false);

                            secondItemData.setClassName(secondBean.getClassName());

                            secondItemData.setType(secondBean.getType());

                            secondItemData.setJiangYiCount(secondBean.getJiangYiCount());

                            secondItemData.setShowType(secondBean.getShowType());

                            secondItemData.setKeJieCount(secondBean.getKeJieCount());

                            // secondBean.getClassList is never read, so any deeper ClassListBean
                            // entries are dropped.
                            secondItemData.setImgurl(secondBean.getImgurl());

                            firstSubItemDatList.add(secondItemData);

                        }
                        firstItemData.setSubClass(firstSubItemDatList);
                    }

                    zeroSubItemDatList.add(firstItemData);
                }
                itemClassData.setSubClass(zeroSubItemDatList);
            }
            threeList.add(itemClassData);
        }
        return threeList;
    }
}
