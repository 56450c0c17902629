package com.prironor.jsjpcoach.action;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述: Bundle 意图继承类
 */
public interface BundleAction {

    /**
     * 获取一个整型数据
     *
     * @param key 键值对的键
     * @return 返回int类型的值
     */
    default int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * 获取一个整型数据
     * @param key 键值对的键
     * @param defaultValue 键值对不存在时的默认值
     * @return 返回int类型的值
     */
    default int getInt(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getInt(key, defaultValue);
    }

    /**
     * 获取一个长整性数据
     *
     * @param key 键值对的键
     * @return 返回long类型的值
     */
    default long getLong(String key) {
        return getLong(key, 0);
    }

    /**
     * 获取一个长整性数据
     * @param key 键值对的键
     * @param defaultValue 键值对不存在时的默认值
     * @return 返回long类型的值
     */
    default long getLong(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getLong(key, defaultValue);
    }

    /**
     * 获取一个单精度浮点类型数据
     *
     * @param key 键值对的键
     * @return 返回float类型的值
     */
    default float getFloat(String key) {
        return getFloat(key, 0);
    }

    /**
     * 获取一个单精度浮点类型数据
     * @param key 键值对的键
     * @param defaultValue 键值对不存在时的默认值
     * @return 返回float类型的值
     */
    default float getFloat(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getFloat(key, defaultValue);
    }

    /**
     * 获取一个双精度浮点类型数据
     *
     * @param key 键值对的键
     * @return 返回double类型的值
     */
    default double getDouble(String key) {
        return getDouble(key, 0);
    }

    /**
     * 获取一个双精度浮点类型数据
     * @param key 键值对的键
     * @param defaultValue 键值对不存在时的默认值
     * @return 返回double类型的值
     */
    default double getDouble(String key, int defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getDouble(key, defaultValue);
    }

    /**
     * 获取一个布尔类型的数据
     *
     * @param key 键值对的键
     * @return 返回boolean类型的值
     */
    default boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * 获取一个布尔类型的数据
     * @param key 键值对的键
     * @param defaultValue 键值对不存在时的默认值
     * @return 返回boolean类型的值
     */
    default boolean getBoolean(String key, boolean defaultValue) {
        return getBundle() == null ? defaultValue : getBundle().getBoolean(key, defaultValue);
    }

    /**
     * 获取一个字符串类型的数据
     * @param key 键值对的键
     * @return 返回String类型的值
     */
    default String getString(String key) {
        return getBundle() == null ? null : getBundle().getString(key);
    }


    default <p extends Parcelable> p getParcelable(String key) {
        return getBundle() == null ? null : getBundle().getParcelable(key);
    }

    default <s extends Serializable> s getSerializable(String key) {
        return getBundle() == null ? null : (s) getBundle().getSerializable(key);
    }

    default ArrayList<String> getStringArrayList(String key) {
        return getBundle() == null ? null : getBundle().getStringArrayList(key);
    }

    default ArrayList<Integer> getIntegerArrayList(String key) {
        return getBundle() == null ? null : getBundle().getIntegerArrayList(key);
    }

    Bundle getBundle();
}
