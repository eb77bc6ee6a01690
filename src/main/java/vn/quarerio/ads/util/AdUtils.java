package vn.quarerio.ads.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdUtils {


    public static int counter;
    private static final String tag;
    private static final String[] strings;
    private static final Properties config;
    public static boolean debugEnabled;
    private static boolean configLoaded;

    public static void logError(String message) {
        if (!AdUtils.debugEnabled) {
            return;
        }

        String className = Thread.currentThread().getStackTrace()[3].getClassName();
        className = className.substring(className.lastIndexOf("") + 1);
        String method = className;
        if (RuntimeFlags.mode == 0) {
            if (className.contains("")) {
                className = className.substring(0, className.lastIndexOf(""));
            }
            method = Thread.currentThread().getStackTrace()[3].getMethodName();
        }
        int line = Thread.currentThread().getStackTrace()[3].getLineNumber();
        Log.e(strings[3], strings[4] + className + strings[2] + line + strings[1] + "" +  method + "" + message);
    }

    public static void logDebug(String message) {
        if (!AdUtils.debugEnabled) {
            return;
        }

        String className = Thread.currentThread().getStackTrace()[3].getClassName();
        className = className.substring(className.lastIndexOf("") + 1);
        String method = className;
        if (RuntimeFlags.mode == 0) {
            if (className.contains("")) {
                className = className.substring(0, className.lastIndexOf(""));
            }
            method = Thread.currentThread().getStackTrace()[3].getMethodName();
        }
        int line = Thread.currentThread().getStackTrace()[3].getLineNumber();
        Log.d(strings[12], strings[10] + className + strings[11] + line + strings[13] + "" +  method + "" + message);
    }



    private static String urlEncode(String str) {
        try {
            str = new TextCodec().encode(str);
            str = str.replace('+', '-');
            str = str.replace('/', '_');
            return URLEncoder.encode(str, strings[0]);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public static String decodeUrlSafe(String str) {
        return new TextCodec().decode(str.replace('-', '+').replace('_', '/'));
    }

    public static String encodeIfNotEmpty(StringBuilder builder) {
        if (!builder.toString().isEmpty()) {
            return urlEncode(builder.toString());
        }
        return "";
    }

    public static String encodeIfNotEmpty(String text) {
        if (!text.isEmpty()) {
            return urlEncode(text);
        }
        return "";
    }

    public static String formatNumber(float value) {
        int whole = (int) value;
        return (whole == 0) ? "" : (whole != 0 && whole < 10) ? "" + whole : String.valueOf(whole);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }


    public static void startBackgroundLoad(Context context) {
        DeviceInfo info = new DeviceInfo(context);
        new Thread(new BackgroundTask(info)).start();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        logDebug(message);
    }

    public static boolean isValidJson(String str) {
        try {
            new JSONObject(str);
        } catch (JSONException ex) {
            try {
                new JSONArray(str);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    public static void openUrl(Context context, String url)
    {
        try
        {
            Intent myIntent = new Intent(strings[14]);
            myIntent.setData(Uri.parse(url));
            context.startActivity(myIntent);
        }catch (Exception e)
        {
            logError(e.getMessage());
        }
    }

    public static void notifyResult(boolean isSuccess, Context context, String adContent, String slot) {
        logError(strings[19] + slot);
        logError(strings[15] + adContent);
        if (isSuccess) {
            try {
                logDebug(strings[18]);
                Intent intent = new Intent();
                intent.setAction(strings[17] + slot);
                intent.putExtra(strings[20], adContent);
                context.sendBroadcast(intent);
            } catch (Exception ex) {
                logError(ex.getMessage());
            }

        } else {
            logDebug(strings[16]);
        }

    }

    public static ShapeDrawable createRoundedBackground(String sColor, int radiusDp) {
        ShapeDrawable adBackground = new ShapeDrawable();
        adBackground.setBounds(0, 0, 10, 20);
        float[] outerRadii = new float[]{0, 0, radiusDp, radiusDp, 0, 0, 0, 0};
        RoundRectShape rr = new RoundRectShape(outerRadii, new RectF(), outerRadii);
        adBackground.setShape(rr);
        adBackground.getPaint().setColor(Color.parseColor(sColor));
        return adBackground;
    }

    public static synchronized Properties getConfig(Context context) {
        if (!configLoaded) {
            loadConfig(context);
        }
        return config;
    }

    public static synchronized void loadConfig(Context context) {
        int mode = RuntimeFlags.mode;
        if (mode == 0) {
            if (configLoaded) {
                return;
            }
            configLoaded = true;
        }
        try (InputStream stream = context.getClassLoader().getResourceAsStream(strings[9])) {
            config.load(stream);
        } catch (Exception ex) {
            logError(ex.getMessage());
        }
        if (mode == 0 && config.isEmpty()) {
            try (InputStream stream = context.getAssets().open(strings[7])) {
                config.load(stream);
            } catch (Exception ex) {
                logError(ex.getMessage());
            }
        }
        if (config.isEmpty()) {
            try (InputStream stream = context.getAssets().open(strings[8])) {
                config.load(stream);
            } catch (Exception ex) {
                logError(ex.getMessage());
            }
        }
    }

    public static Bitmap decodeScaledBitmap(String encodedImage, int dstWidth, int dstHeight) {
        Bitmap img;
        try {
            byte[] imageBytes = Base64.decode(encodedImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            img = Bitmap.createScaledBitmap(bitmap, dstWidth, dstHeight, false);
        } catch (Exception exception) {
            logError(exception.getMessage());
            img = null;
        }
        return img;
    }

    // Unmasks a stored literal by XOR-ing each char with a five-value rotating key.
    private static String decodeLiteral(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 83;
                    break;
                case 1:
                    key = 26;
                    break;
                case 2:
                    key = 56;
                    break;
                case 3:
                    key = 36;
                    break;
                default:
                    key = 113;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    static {


        tag = decodeLiteral("");
        String[] encoded = {
                "", "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", ""
        };
        String[] decoded = new String[encoded.length];
        for (int i = 0; i < encoded.length; i++) {
            decoded[i] = decodeLiteral(encoded[i]);
        }
        strings = decoded;
        debugEnabled = false;
        config = new Properties();
        configLoaded = false;
    }

}
