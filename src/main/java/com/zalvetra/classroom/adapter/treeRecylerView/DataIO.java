package com.zalvetra.classroom.adapter.treeRecylerView;

import java.util.List;

/**
 * Data operations on an adapter's backing list. The adapter in this package applies each one to
 * its list and then notifies the RecyclerView. Index arguments follow java.util.List rules, so
 * out-of-range indexes throw, except where the implementation checks them first.
 */
public interface DataIO<T> {

    /**
     * 添加一份数据到数据集
     *
     * @param data 数据
     */
    void add( T data);

    /**
     * 添加一份数据到数据集指定的位置
     *
     * @param index 对应的位置
     * @param data  数据
     */
    void addAt(int index,  T data);

    /**
     * 添加一个数据集到数据集
     *
     * @param dataList 数据集
     */
    void addAll( List<T> dataList);

    /**
     * 加一个数据集到数据集的指定位置
     *
     * @param index    对应的位置
     * @param dataList 数据集
     */
    void addAllAt(int index,  List<T> dataList);

    /**
     * 从数据集中移除一份数据
     *
     * @param data 数据
     */
    void remove( T data);

    /**
     * 从数据集中移除制定位置的数据
     *
     * @param index 位置
     */
    void removeAt(int index);

    /**
     * 从数据集中移除一个数据集
     *
     * @param dataList 数据集
     */
    void removeAll( List<T> dataList);

    /**
     * 从数据集中移除指定位置的一个数据集
     *
     * @param index    位置
     * @param dataList 数据集
     */
    void removeAllAt(int index,  List<T> dataList);

    /**
     * 清空所有数据集
     */
    void clear();

    /**
     * 替换指定的元素
     *
     * @param oldData 旧的数据
     * @param newData 新的数据
     */
    void replace( T oldData,  T newData);

    /**
     * 替换指定位置的元素
     *
     * @param index   位置
     * @param newData 元素数据
     */
    void replaceAt(int index,  T newData);

    /**
     * 替换为新的数据集
     *
     * @param dataList 新的数据集
     */
    void replaceAll( List<T> dataList);


    /**
     * 获取指定位置的元素
     *
     * @param index 指定位置
     *
     * @return 数据
     */
    T get(int index);

    /**
     * 获取所有的数据
     *
     * @return List
     */
    List<T> getAll();

    /**
     * 获取所有数据的个数
     *
     * @return int
     */
    int getSize();


    /**
     * 是否包含这份数据
     *
     * @param data 数据
     *
     * @return boolean
     */
    boolean contains( T data);


}
