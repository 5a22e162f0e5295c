/*
 * Lists install and download states, each pairing an int code from 0 to 6 with a Chinese display
 * label. getState and getText return these two values.
 */
package com.dx.wmx.data.bean;

public enum InstallState {
    /**
     * The default state in AppDataManager before any check result.
     */
    CHECKING(0, "检测中"),

    //安装中、已安装
    INSTALLING(1, "安装中"),
    INSTALLED(2, "已安装"),
    INSTALL_FAILED(3, "安装失败"),

    //下载中、下载失败
    DOWNLOADING(4, "下载中"),
    DOWNLOAD_FAILED(5,"下载失败"),

    //检测失败
    CHECK_FAILED(6,"检测失败");

    private final int state;
    private final String text;

    InstallState(int state, String text) {
        this.state = state;
        this.text = text;
    }

    public int getState() {
        return state;
    }


    public String getText() {
        return text;
    }
}
