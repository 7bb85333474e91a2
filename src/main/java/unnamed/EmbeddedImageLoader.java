/*
 * Turns an encoded image string into a BitmapDrawable scaled for the activity's screen density,
 * returning null when any step throws.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.ByteArrayInputStream;

public final class EmbeddedImageLoader
{
    public EmbeddedImageLoader()
    {
    }

    /**
     * The string is decoded by ByteDecoder.decode before image decoding. The activity supplies the
     * resources and density, so a null activity also ends in the null result.
     */
    public static BitmapDrawable decodeDrawable(Activity activity, String imageBase64)
    {
        BitmapDrawable bitmapdrawable = null;
        ByteArrayInputStream stream = null;
        try
        {
            stream = new ByteArrayInputStream(ByteDecoder.decode(imageBase64));
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Declaring the source as 480 dpi makes BitmapFactory rescale to the device density;
            // e.g. a 300-pixel-wide image becomes 150 pixels on a 240 dpi screen.
            options.inDensity = 480;
            options.inTargetDensity = activity.getResources().getDisplayMetrics().densityDpi;
            Bitmap bitmap = BitmapFactory.decodeStream(stream, null, options);
            bitmapdrawable = new BitmapDrawable(activity.getResources(), bitmap);
        }
        catch (Throwable throwable)
        {
            // stream is still null if ByteDecoder.decode threw. A failed close is ignored, and the
            // result is returned either way.
            if (stream != null)
            {
                try
                {
                    stream.close();
                }
                catch (Throwable ignored)
                {
                    return bitmapdrawable;
                }
            }
            return bitmapdrawable;
        }

        try
        {
            stream.close();
        }
        catch (Throwable throwable)
        {
        }
        return bitmapdrawable;
    }
}
