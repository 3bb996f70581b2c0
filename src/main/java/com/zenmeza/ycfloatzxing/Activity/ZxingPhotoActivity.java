/*
 * Gets a photo for one photo-type action and acts on it. onCreate parses the ZxingEnum from
 * EXTRA_ZXING and starts the gallery picker for OCRPhoto or the camera otherwise. onActivityResult
 * loads the bitmap, and onPhoto decodes a QR code, saves a processed copy, sends the image to
 * another app or runs text recognition. Text results go to a dialog whose dismissal finishes the
 * activity, while the save and send branches finish at once.
 */
package com.zenmeza.ycfloatzxing.Activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.zenmeza.ycfloatzxing.BaseZxing.ZxingEnum;
import com.zenmeza.ycfloatzxing.OCR.OCRSDK;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 拍照（图片取字：选图）后执行拍照类动作
 */
public class ZxingPhotoActivity extends BaseActivity {
    /**
     * Extra key carrying ZxingEnum.name(); ZxingUtils writes it and onCreate parses it with
     * valueOf, so the value must match an enum constant exactly.
     */
    public static final String EXTRA_ZXING = "zxing";
    private ZxingEnum mZxingEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mZxingEnum = ZxingEnum.valueOf(getIntent().getStringExtra(EXTRA_ZXING));
        // On recreation the earlier pick or capture result still arrives, so the request is
        // started only when there is no saved state, which avoids opening a second camera or
        // picker.
        if (savedInstanceState == null) {
            Intent intent = mZxingEnum == ZxingEnum.OCRPhoto
                    ? new Intent(Intent.ACTION_PICK).setType("image/*") : new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked because only request 1 is ever started here; a cancelled
        // result or a missing result intent closes the screen.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        try {
            // The camera returns its bitmap in the "data" extra; for OCRPhoto this is replaced by
            // decoding the full image from the picked content URI.
            Bitmap bitmap = data.getParcelableExtra("data");
            if (mZxingEnum == ZxingEnum.OCRPhoto) {
                try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            onPhoto(bitmap);
        } catch (IOException e) {
            ToastUtil.warning("图片读取或保存失败");
            finish();
        }
    }

    private void onPhoto(Bitmap bitmap) throws IOException {
        switch (mZxingEnum) {
            case Zxing_SAO:
                showText(decodeQRCode(bitmap), "未识别到二维码");
                break;
            case Scan:
                saveToGallery(OCRSDK.correct(bitmap));
                ToastUtil.warning("已保存到相册");
                finish();
                break;
            case JDBuy:
            case TBBuy:
            case WxSend:
                String packName = mZxingEnum.getLimitPackName();
                Intent send = new Intent(Intent.ACTION_SEND).setType("image/*").putExtra(Intent.EXTRA_STREAM, saveToGallery(bitmap));
                if (mZxingEnum == ZxingEnum.WxSend) {
                    send.setClassName(packName, "com.tencent.mm.ui.tools.AddFavoriteUI");
                } else {
                    send.setPackage(packName);
                }
                startActivity(send);
                finish();
                break;
            default:
                showText(OCRSDK.recognize(bitmap), "未识别到文字");
                break;
        }
    }

    /**
     * Copies the ARGB pixels into an int array, so a 120 by 120 photo gives 14,400 entries with a
     * row stride equal to the width. It then binarizes them with HybridBinarizer and runs
     * QRCodeReader. A ReaderException, such as when no code is found, yields null, which showText
     * shows as its empty message.
     */
    private String decodeQRCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    private Uri saveToGallery(Bitmap bitmap) throws IOException {
        ContentValues values = new ContentValues();
        // The display name is the action name plus the current time in milliseconds, so two saves
        // of one action differ unless they fall in the same millisecond.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, mZxingEnum.getActionName() + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (OutputStream out = getContentResolver().openOutputStream(uri)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /**
     * 显示识别结果，可以复制和分享
     */
    private void showText(final String text, String emptyText) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle(mZxingEnum.getActionName());
        // Null or empty text shows only emptyText, with no copy or share button.
        if (TextUtils.isEmpty(text)) {
            builder.setMessage(emptyText);
        } else {
            builder.setMessage(text).setPositiveButton("复制", (dialog, which) -> {
                getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("text", text));
                ToastUtil.warning("已复制");
            }).setNegativeButton("分享", (dialog, which) -> startActivity(Intent.createChooser(
                    new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "分享")));
        }
        // Any way of closing the dialog, including the copy and share buttons, which dismiss it,
        // finishes the activity.
        builder.setOnDismissListener(dialog -> finish()).show();
    }
}
