package app.elsator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads android.os.Build$VERSION through the system class loader, where it cannot initialise under
 * Robolectric; skipping its static initialiser makes RxJava treat the platform as plain Java.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
