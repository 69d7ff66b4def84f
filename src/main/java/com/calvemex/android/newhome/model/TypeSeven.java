/*
 * Wraps a public list of Vod1Content widget entries, read back through a getter.
 */
package com.calvemex.android.newhome.model;

import com.calvemex.android.model.Vod1Content;

import java.util.List;

public class TypeSeven {

    public List<Vod1Content.DataBean.WidgetsBean> widgetsBeanList;

    public List<Vod1Content.DataBean.WidgetsBean> getWidgetsBeanList() {
        return widgetsBeanList;
    }
}
