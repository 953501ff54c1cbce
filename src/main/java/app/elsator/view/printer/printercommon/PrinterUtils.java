package app.elsator.view.printer.printercommon;

/**
 * Small helpers of the printer code.
 */
public class PrinterUtils {

    /** Pauses the calling thread, giving the printer connection time to settle. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
