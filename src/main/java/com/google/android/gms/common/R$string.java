package com.google.android.gms.common;

/**
 * 字符串常量
 * 开发者可以直接通过 R.string.common_google_play_services_unknown_issue 来使用。
 */
public final class R$string {
    /**
     * 与 Google服务有关的消息
     */
    public static final int common_google_play_services_unknown_issue = 0x7f0e0045;

    /**
     * The private constructor blocks instantiation; callers only read the static constant.
     */
    private R$string() {

    }
}
