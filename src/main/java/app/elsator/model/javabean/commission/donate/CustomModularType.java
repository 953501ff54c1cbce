/*
 * Holds the module type codes read by BaseDataBean, 0 to 2, and the view type codes its
 * getItemType returns: 1000, 2000 or 3000, or 999 for anything unmatched.
 */
package app.elsator.model.javabean.commission.donate;

public class CustomModularType {
    public static final int TEMPLATE_PIC_SINGLE = 1000;
    public static final int TEMPLATE_VIDEO_SINGLE = 2000;
    public static final int TEMPLATE_SPACE_STYLE = 3000;

    public static final int TEMPLATE_PIC = 0;
    public static final int TEMPLATE_VEDIO = 1;
    public static final int TEMPLATE_SPACE = 2;
    public static final int TEMPLATE_UNKNOW = 999;
}
