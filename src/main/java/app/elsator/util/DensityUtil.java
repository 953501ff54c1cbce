package app.elsator.util;

public class DensityUtil {
}
