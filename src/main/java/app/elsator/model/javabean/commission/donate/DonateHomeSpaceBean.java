/*
 * Holds a spacer module's height, style and type, all as read-only strings.
 */
package app.elsator.model.javabean.commission.donate;

/**
 * Spacer module of the donation home page.
 */
public class DonateHomeSpaceBean {
    /**
     * The height is text, so convert it before using it as a size.
     */
    private String moduleHeight;
    private String moduleStyle;
    private String moduleType;

    public String getModuleHeight() {
        return moduleHeight;
    }

    public String getModuleStyle() {
        return moduleStyle;
    }

    public String getModuleType() {
        return moduleType;
    }
}
