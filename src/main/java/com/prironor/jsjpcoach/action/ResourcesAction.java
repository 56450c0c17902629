package com.prironor.jsjpcoach.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * @description: 描述: 获取资源和服务类实现类
 */
public interface ResourcesAction {
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取字符串资源
     * @param id 资源ID
     * @return 字符串
     */
    default String getString(int id) {
        return getContext().getString(id);
    }

    /**
     * 获取格式化字符串的资源
     * @param id 资源ID
     * @param formatArgs 格式化参数
     * @return 字符串
     */
    default String getString(int id, Object... formatArgs) {
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取drawable 资源
     * @param id 资源ID
     * @return Drawable
     */
    default Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色资源
     * @param id 资源ID
     * @return 颜色
     */
    default int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取系统服务
     * @param serviceClass 需要获取服务的class
     * @param <S> 服务对象
     * @return 服务对象
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }

    Context getContext();
}
