package com.google.android.gms.ads;

/**
 * 应用程式风格类
 * 开发者可以直接通过 R.style.Theme_IAPTheme 来引用这个主题
 */
public final class R$style {

    public static final int Theme_IAPTheme = 0x7f0f015b;

    /**
     * The private constructor blocks instantiation, since this class only holds static resource
     * IDs.
     */
    private R$style() {

    }
}
