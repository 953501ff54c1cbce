package app.elsator.model.javabean.couponVerify;

import java.io.Serializable;

/**
 * An activity found by its sign-up code.
 */
public class ActivitySignUpInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;
}
