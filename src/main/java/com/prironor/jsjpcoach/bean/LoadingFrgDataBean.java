package com.prironor.jsjpcoach.bean;

/**
 * 学员列表的总人数和当前状态，由数据源传给列表页
 * A Java bean, so Kotlin can set the fields both as properties and through the setters.
 */
public class LoadingFrgDataBean {
    private int stuNumber;
    private int mCurState;

    public int getStuNumber() {
        return stuNumber;
    }

    public void setStuNumber(int stuNumber) {
        this.stuNumber = stuNumber;
    }

    public int getMCurState() {
        return mCurState;
    }

    public void setMCurState(int mCurState) {
        this.mCurState = mCurState;
    }
}
