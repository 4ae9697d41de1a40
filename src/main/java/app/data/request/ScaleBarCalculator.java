/*
 * Works out the label and pixel length of a map scale bar from the stored zoom and latitude. It
 * derives ground distance per pixel, then walks the metric or imperial step table down from the
 * largest step until a step's width fits within zoomLevel pixels. The chosen step becomes a km or
 * mi label, paired with its width.
 */
package app.data.request;

public final class ScaleBarCalculator {

    public int zoomLevel;

    public final float pixelsPerMeter;

    public final float[] metricScaleSteps;

    public final float[] imperialScaleSteps;

    public float lastZoom;

    public double lastLatitude;

    public final double metersAtEquator;

    public final double feetAtEquator;

    public ScaleBarCalculator(float pixelCount) {
        pixelsPerMeter = pixelCount;
        metricScaleSteps = new float[]{0.2f, 0.5f, 1.0f, 2.0f, 5.0f, 10.0f, 20.0f, 50.0f, 100.0f, 200.0f, 500.0f, 1000.0f, 2000.0f, 5000.0f, 10000.0f, 20000.0f, 50000.0f, 100000.0f, 200000.0f, 500000.0f, 1000000.0f, 2000000.0f};
        imperialScaleSteps = new float[]{1.0f, 2.0f, 5.0f, 10.0f, 20.0f, 50.0f, 100.0f, 200.0f, 500.0f, 1000.0f, 2000.0f, 5280.0f, 10560.0f, 26400.0f, 52800.0f, 105600.0f, 264000.0f, 528000.0f, 1056000.0f, 2640000.0f, 5280000.0f, 10560000.0f};
        // These sentinels make calculate return null until a zoom of at least 0 and a latitude
        // within ±90 are stored.
        lastZoom = -1.0f;
        lastLatitude = -100.0d;
        // The equatorial circumference in meters, and the same distance in feet, divided by 256,
        // which gives ground units per pixel at zoom 0.
        double d2 = 256;
        metersAtEquator = 40075016.686d / d2;
        feetAtEquator = 1.31479713537E8d / d2;
    }

    public final TextWithSize calculate(boolean isMetric) {
        String str;
        float zoom = lastZoom;
        double latitudeDegrees = lastLatitude;
        if (zoom < 0.0f || Math.abs(latitudeDegrees) > 90.0d) {
            return null;
        }
        double scaleAtEquator = isMetric ? metersAtEquator : feetAtEquator;
        float[] availableScaleSteps = isMetric ? metricScaleSteps : imperialScaleSteps;
        int stepIndex = availableScaleSteps.length;
        float downToZero = 0.0f;
        // Starting one above the limit forces at least one pass; if no step fits, the loop ends on
        // the smallest step.
        double beyond = this.zoomLevel + 1;
        // Example: metric, pixelsPerMeter 1, latitude 0, zoom 10 gives about 152.87 m per pixel.
        // With zoomLevel 100, the 20000 step is 130.8 px, too wide, and the 10000 step is 65.4 px,
        // which fits.
        double mpp = (scaleAtEquator / pixelsPerMeter) * Math.cos((latitudeDegrees * Math.PI) / 180) / Math.pow(2.0, zoom);
        // take the largest step whose width fits into the bar
        while (beyond > this.zoomLevel && stepIndex > 0) {
            float[] _arr = availableScaleSteps;
            int _stepIndex = stepIndex - 1;
            downToZero = _arr[_stepIndex];
            beyond = Math.abs(downToZero / mpp);
            stepIndex = _stepIndex;
        }
        lastZoom = zoom;
        lastLatitude = latitudeDegrees;
        if (isMetric) {
            // The step is shown in km (divided by 1000) or miles (divided by 5280) with two
            // decimals: 10000 m reads 10.00 km, and 5280 ft reads 1.00 mi.
            String formatted = androidx.appcompat.widget.LogMessages.formatFirst(new Object[]{downToZero / 1000}, 1, "%.2f", "format(format, *args)");
            str = formatted.concat(" km");
        } else {
            String formatted = androidx.appcompat.widget.LogMessages.formatFirst(new Object[]{downToZero / 5280}, 1, "%.2f", "format(format, *args)");
            str = formatted.concat(" mi");
        }
        // The size is the chosen step's width in pixels, not the limit.
        return new TextWithSize(str, (float) beyond);
    }
}
