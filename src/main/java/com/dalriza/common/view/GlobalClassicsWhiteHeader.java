package com.dalriza.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * 白色下拉刷新头：the global header with white text and arrow on the theme colour, for pages whose
 * top is in the theme colour (the personal health file).
 */
public class GlobalClassicsWhiteHeader extends GlobalClassicsHeader {

    public GlobalClassicsWhiteHeader(Context context) {
        this(context, null);
    }

    public GlobalClassicsWhiteHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPrimaryColor(themeColor(context));
        setAccentColor(Color.WHITE);
    }

    /**
     * The theme's primary colour, or a teal when the theme has none.
     */
    private static int themeColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorPrimary, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return Color.parseColor("#2EAC99");
    }
}
