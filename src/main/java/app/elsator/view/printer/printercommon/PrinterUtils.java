package app.elsator.view.printer.printercommon;

public class PrinterUtils {
}
