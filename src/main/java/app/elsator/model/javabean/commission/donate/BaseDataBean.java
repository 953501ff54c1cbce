/*
 * Wraps one configurable page module, holding its type, style and height as strings and a payload
 * of any type T. Through MultiItemEntity, the adapter library calls getItemType to pick a layout
 * for each item. getItemType maps the type and style strings to the view type constants in
 * CustomModularType.
 */
package app.elsator.model.javabean.commission.donate;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sylarix.androidframe.common.number.NumberUtils;

import java.io.Serializable;

public class BaseDataBean<T> implements MultiItemEntity, Serializable {

    /**
     * 模块类型
     */
    private String modularType;

    /**
     * 模版样式
     */
    private String modularStyle;

    /**
     * 模块高度
     */
    private String modularHeight;

    /**
     * 模块数据
     */
    private T data;

    public String getModularType() {
        return modularType;
    }

    public void setModularType(String modularType) {
        this.modularType = modularType;
    }

    public String getModularStyle() {
        return modularStyle;
    }

    public void setModularStyle(String modularStyle) {
        this.modularStyle = modularStyle;
    }

    public String getModularHeight() {
        return modularHeight;
    }

    public void setModularHeight(String modularHeight) {
        this.modularHeight = modularHeight;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * Traced cases: type "0" with style "0" gives 1000, type "1" with style "0" gives 2000, and
     * type "2" with style "0" or "1" gives 3000. Type "2" with any other style, and any type
     * outside 0 to 2, reach the default and give 999.
     */
    @Override
    public int getItemType() {
        // cases fall through when the style does not match
        switch (NumberUtils.toInt(modularType)) {
            case CustomModularType.TEMPLATE_PIC:
                if (NumberUtils.toInt(modularStyle) == 0) {
                    return CustomModularType.TEMPLATE_PIC_SINGLE;
                }
            case CustomModularType.TEMPLATE_VEDIO:
                if (NumberUtils.toInt(modularStyle) == 0) {
                    return CustomModularType.TEMPLATE_VIDEO_SINGLE;
                }
            case CustomModularType.TEMPLATE_SPACE:
                if (NumberUtils.toInt(modularStyle) == 0 || NumberUtils.toInt(modularStyle) == 1) {
                    return CustomModularType.TEMPLATE_SPACE_STYLE;
                }
            default:
                return CustomModularType.TEMPLATE_UNKNOW;
        }
    }
}
