/*
 * Image helpers for photo files, bitmap byte conversion and weather icons. createImageFile names a
 * file in the app's private files directory after the current time. bitmapToBytes encodes a Bitmap
 * as PNG and bytesToBitmap decodes bytes back, each returning null for null input.
 * getWeatherDrawable builds a shared code-to-icon table on first use and loads the icon for a
 * condition code.
 */
package app.glide2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.LogMessages;
import androidx.biometric.SoapValues;

import logging.Logger2;
import app.weather.viewmodel.WeatherRepository;

import com.northstar.connect.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;

/**
 * Helper class to perform several UI related tasks. <br>
 * <br>
 */
public final class ImageUtils {

    /**
     * Creates image file.
     *
     * @param context the context
     * @return {@link File}
     * @throws IOException declared for the callers that catch a failed file creation
     */
    public static File createImageFile(Context context) throws IOException {
        //Add Timestamp String
        String timeStampFile = LogMessages.concat("img_",
                (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date())
                , "_.jpg");
        // Only a File path is built here and no file is created, so two calls within the same
        // second yield the same path. The stamp uses the default locale and time zone.
        File storeDirectory = context.getFilesDir();
        return new File(storeDirectory, timeStampFile);
    }

    /**
     * @param input Byte array.
     * @return Bitmap object.
     */
    public static Bitmap bytesToBitmap(byte[] input) {
        if (input == null) {
            return null;
        }
        // decodeByteArray returns null for bytes it cannot decode, so callers must check the
        // result even for non-null input.
        return BitmapFactory.decodeByteArray(input, 0, input.length);
    }

    /**
     * @param bitmap <p>
     *               The bitmap to be converted
     *               </p>
     * @return Returns a byte array
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        if (bitmap == null) {
            Logger2.d("f", "getByteArrayFromBitmap bitmap is null");
            return null;
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            return bos.toByteArray();
        }
    }

    /**
     * Lookup runs against WeatherRepository.cache, a static map shared across calls. It is filled
     * here only while it is empty, so an entry put there first by other code keeps the table from
     * being built.
     */
    public static Drawable getWeatherDrawable(int id, Context context) {
        LinkedHashMap<Integer, Integer> cache = WeatherRepository.cache;
        if (cache.isEmpty()) {
            // each call maps its key to the drawable and returns the next key
            Integer key = SoapValues.putAndNext(R.drawable.weather_08, cache,
                    SoapValues.putAndNext(R.drawable.weather_07, cache,
                    SoapValues.putAndNext(R.drawable.weather_06, cache,
                    SoapValues.putAndNext(R.drawable.weather_05, cache,
                    SoapValues.putAndNext(R.drawable.weather_04, cache,
                    SoapValues.putAndNext(R.drawable.weather_03, cache,
                    SoapValues.putAndNext(R.drawable.weather_02, cache, SoapValues.putAndNext(R.drawable.weather_01, cache, 1, 2), 3), 4), 5), 6), 7), 8), 9);
            // Following the putAndNext contract above, the nesting maps keys 1 to 8 to weather_01
            // through weather_08 and returns 9 as key. Keys 9 and 10 then get the default icon.
            Integer value = R.drawable.ic_default_weather;
            cache.put(key, value);
            cache.put(10, value);

            // The same chain maps 11 to 25 to weather_11 through weather_25 and returns 26, which
            // this put pairs with weather_26. Keys 27 and 28 then share the default icon.
            cache.put(SoapValues.putAndNext(R.drawable.weather_25, cache,
                    SoapValues.putAndNext(R.drawable.weather_24, cache,
                    SoapValues.putAndNext(R.drawable.weather_23, cache,
                    SoapValues.putAndNext(R.drawable.weather_22, cache,
                    SoapValues.putAndNext(R.drawable.weather_21, cache,
                    SoapValues.putAndNext(R.drawable.weather_20, cache,
                    SoapValues.putAndNext(R.drawable.weather_19, cache,
                    SoapValues.putAndNext(R.drawable.weather_18, cache,
                    SoapValues.putAndNext(R.drawable.weather_17, cache,
                    SoapValues.putAndNext(R.drawable.weather_16, cache,
                    SoapValues.putAndNext(R.drawable.weather_15, cache,
                    SoapValues.putAndNext(R.drawable.weather_14, cache,
                    SoapValues.putAndNext(R.drawable.weather_13, cache,
                    SoapValues.putAndNext(R.drawable.weather_12, cache, SoapValues.putAndNext(R.drawable.weather_11, cache, 11, 12), 13), 14), 15), 16), 17),
                    18), 19), 20), 21), 22), 23), 24), 25), 26), R.drawable.weather_26);
            cache.put(27, value);
            cache.put(28, value);

            // Likewise 29 to 43 get weather_29 through weather_43, and the returned 44 gets
            // weather_44, so no code above 44 is in the map.
            cache.put(SoapValues.putAndNext(R.drawable.weather_43, cache,
                    SoapValues.putAndNext(R.drawable.weather_42, cache,
                    SoapValues.putAndNext(R.drawable.weather_41, cache,
                    SoapValues.putAndNext(R.drawable.weather_40, cache,
                    SoapValues.putAndNext(R.drawable.weather_39, cache,
                    SoapValues.putAndNext(R.drawable.weather_38, cache,
                    SoapValues.putAndNext(R.drawable.weather_37, cache,
                    SoapValues.putAndNext(R.drawable.weather_36, cache,
                    SoapValues.putAndNext(R.drawable.weather_35, cache,
                    SoapValues.putAndNext(R.drawable.weather_34, cache,
                    SoapValues.putAndNext(R.drawable.weather_33, cache,
                    SoapValues.putAndNext(R.drawable.weather_32, cache,
                    SoapValues.putAndNext(R.drawable.weather_31, cache,
                    SoapValues.putAndNext(R.drawable.weather_30, cache, SoapValues.putAndNext(R.drawable.weather_29, cache, 29, 30), 31), 32), 33), 34), 35),
                    36), 37), 38), 39), 40), 41), 42), 43), 44), R.drawable.weather_44);
        }

        int drawable;
        // Codes missing from the table, such as 0 or 45, show ic_dash. That icon is distinct from
        // the default icon stored for 9, 10, 27 and 28.
        if (cache.containsKey(id)) {
            drawable = cache.get(id);
        } else {
            drawable = R.drawable.ic_dash;
        }
        Object ignored = androidx.core.content.ContextCompat.class;
        return androidx.core.content.ContextCompat.getDrawable(context, drawable);

    }



}
