package com.zaltatro.efile.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * A QR code of content, width x height pixels. charset, errorLevel ("L","M","Q","H") and margin
     * (modules of quiet zone) are used when given. Dark modules are colorBlack, or the pixel of
     * blackBitmap scaled to the code when that is given; light ones colorWhite. A logo is drawn in the
     * middle at logoPercent (0..1) of the width. Null when content is empty or cannot be encoded.
     */
    public static Bitmap createQRCodeBitmap(String content, int width, int height, String charset, String errorLevel,
                                            String margin, int colorBlack, int colorWhite, Bitmap logoBitmap,
                                            float logoPercent, Bitmap blackBitmap) {
        if (content == null || content.isEmpty() || width <= 0 || height <= 0) return null;
        try {
            Map<EncodeHintType, Object> hints = new HashMap<>();
            if (charset != null && !charset.isEmpty()) hints.put(EncodeHintType.CHARACTER_SET, charset);
            if (errorLevel != null && !errorLevel.isEmpty()) hints.put(EncodeHintType.ERROR_CORRECTION, errorLevel);
            if (margin != null && !margin.isEmpty()) hints.put(EncodeHintType.MARGIN, margin);
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            if (blackBitmap != null) blackBitmap = Bitmap.createScaledBitmap(blackBitmap, width, height, false);
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    pixels[y * width + x] = !matrix.get(x, y) ? colorWhite
                            : blackBitmap != null ? blackBitmap.getPixel(x, y) : colorBlack;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            if (logoBitmap != null && logoPercent > 0 && logoPercent < 1) {
                int logoW = (int) (width * logoPercent);
                int logoH = logoW * logoBitmap.getHeight() / Math.max(1, logoBitmap.getWidth());
                Bitmap logo = Bitmap.createScaledBitmap(logoBitmap, Math.max(1, logoW), Math.max(1, logoH), true);
                new Canvas(bitmap).drawBitmap(logo, (width - logo.getWidth()) / 2f, (height - logo.getHeight()) / 2f, null);
            }
            return bitmap;
        } catch (Exception e) {
            LogsOut.e("QRCodeUtil", "encode: " + e);
            return null;
        }
    }
}
