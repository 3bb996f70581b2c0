/*
 * Robolectric tests of the main screen and the action flow behind it. They cover listing bound
 * actions in sort order plus an add row, and opening the add screen only when a network is
 * present. They also cover running an action by tap, by long-press menu or from the title bar
 * dialog, and photo actions that end in a QR result, a send to another app, or nothing when
 * cancelled.
 */
package com.zenmeza.ycfloatzxing;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zenmeza.ycfloatzxing.Activity.AddZxingActivity;
import com.zenmeza.ycfloatzxing.Activity.MainActivity;
import com.zenmeza.ycfloatzxing.Activity.ZxingPhotoActivity;
import com.zenmeza.ycfloatzxing.BaseZxing.ZxingEnum;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBeanSqlUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestCase {

    /**
     * Also checks that the package's launch intent points at MainActivity, then starts the screen
     * with that intent.
     */
    private MainActivity startMain() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.id_action_name)).getText().toString();
    }

    /**
     * The WxZxing branch of ZxingUtils targets the LauncherUI component, so that class name
     * identifies the intent it builds.
     */
    private void assertWeChatScannerStarted(MainActivity main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals("com.tencent.mm.ui.LauncherUI", started.getComponent().getClassName());
    }

    @Test
    public void startShowsBoundActionsInOrderAndTheAddRow() {
        // Bound out of order; the binding with sort_num 0 must still come first.
        bind(ZxingEnum.JDZxing, 1, "");
        bind(ZxingEnum.WxZxing, 0, "扫码");
        MainActivity main = startMain();
        ListView list = main.findViewById(R.id.id_listview);
        // Two bindings plus one add row give a count of 3.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("微信扫一扫", name(row(main, 0)));
        // The remark passed to bind appears as the row's detail text.
        assertEquals("扫码", ((TextView) row(main, 0).findViewById(R.id.id_action_detail)).getText().toString());
        assertEquals("京东扫一扫", name(row(main, 1)));
        assertEquals(View.VISIBLE, row(main, 2).findViewById(R.id.bt_add).getVisibility());
        assertEquals(View.GONE, row(main, 2).findViewById(R.id.id_press_main).getVisibility());
    }

    @Test
    public void addRowOpensTheAddScreenOnlyWithANetwork() {
        MainActivity main = startMain();
        // With nothing bound, position 0 is the add row.
        row(main, 0).performClick();
        assertEquals(AddZxingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // After the active network is cleared, the same tap shows a toast and starts nothing.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        row(main, 0).performClick();
        assertEquals("请先打开网络", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void tapOnABoundRowRunsItsAction() {
        // Registering the package makes ZxingUtils' install check pass, so the action can start.
        install("com.tencent.mm");
        bind(ZxingEnum.WxZxing, 0, "");
        MainActivity main = startMain();
        row(main, 0).performClick();
        assertWeChatScannerStarted(main);
    }

    @Test
    public void longPressMenuRunsOrDeletesTheAction() {
        install("com.tencent.mm");
        bind(ZxingEnum.WxZxing, 0, "");
        bind(ZxingEnum.JDZxing, 1, "");
        MainActivity main = startMain();
        row(main, 0).performLongClick();
        clickText(ShadowDialog.getLatestDialog(), "执行动作");
        assertWeChatScannerStarted(main);

        row(main, 0).performLongClick();
        // The menu reference is kept to check that choosing delete closes it.
        Dialog menu = ShadowDialog.getLatestDialog();
        clickText(menu, "删除动作");
        assertFalse(menu.isShowing());
        assertNull(BindBeanSqlUtil.getInstance().searchByID("WxZxing"));
        // After the delete, the list holds one binding plus the add row.
        assertEquals(2, ((ListView) main.findViewById(R.id.id_listview)).getAdapter().getCount());
        assertEquals("京东扫一扫", name(row(main, 0)));
    }

    @Test
    public void menuOpensTheActionDialogAndATapRunsTheAction() {
        install("com.tencent.mm");
        bind(ZxingEnum.WxZxing, 0, "");
        MainActivity main = startMain();
        ((android.view.ViewGroup) main.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickText(dialog, "微信扫一扫");
        assertFalse(dialog.isShowing());
        assertWeChatScannerStarted(main);
    }


    /** Binds the action, taps its row on the main screen and returns what that starts. */
    private Intent tapBound(ZxingEnum zxing) {
        bind(zxing, 0, "");
        MainActivity main = startMain();
        row(main, 0).performClick();
        // Null means nothing was started, as when doAction refuses the action.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Opens the photo screen the action starts and answers its camera request. */
    private ZxingPhotoActivity takePhoto(ZxingEnum zxing, int result, Bitmap photo) {
        // The intent from tapBound carries EXTRA_ZXING, so the photo screen parses the same
        // action. None of the actions used here is OCRPhoto, so a camera request is expected.
        ZxingPhotoActivity activity = Robolectric.buildActivity(ZxingPhotoActivity.class, tapBound(zxing)).setup().get();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The photo goes in the "data" extra, which is the key onActivityResult reads for camera
        // results.
        shadowOf(activity).receiveResult(capture, result, new Intent().putExtra("data", photo));
        return activity;
    }

    @Test
    public void aScannerWhoseAppIsMissingWarnsAndStartsNothing() {
        // No package was installed, so the missing-app check stops the action before any intent is
        // started.
        assertNull(tapBound(ZxingEnum.ZfbZxing));
        assertEquals("请先安装支付宝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theQrCodeActionShowsTheDecodedTextAndCopiesIt() throws Exception {
        // Paints the encoded matrix pixel by pixel into a 120 by 120 bitmap, so decodeQRCode has a
        // real code to read.
        BitMatrix matrix = new QRCodeWriter().encode("zxing 123", BarcodeFormat.QR_CODE, 120, 120);
        Bitmap photo = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 120; x++) {
            for (int y = 0; y < 120; y++) {
                photo.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        takePhoto(ZxingEnum.Zxing_SAO, Activity.RESULT_OK, photo);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("zxing 123", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper is idled
        // before the clipboard is read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals("zxing 123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aPhotoWithoutACodeSaysSo() {
        // A blank bitmap holds no code, so QRCodeReader throws and the empty message is shown.
        takePhoto(ZxingEnum.Zxing_SAO, Activity.RESULT_OK, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        assertEquals("未识别到二维码", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }

    @Test
    public void aShoppingActionSendsThePhotoToItsApp() {
        // This is the package the send intent is restricted to, and installing it lets the check
        // in doAction pass.
        install("com.jingdong.app.mall");
        ZxingPhotoActivity activity = takePhoto(ZxingEnum.JDBuy, Activity.RESULT_OK, Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888));
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jingdong.app.mall", sent.getPackage());
        // The stream extra holds the MediaStore URI returned by saveToGallery.
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void aCancelledPhotoStartsNothing() {
        // A cancelled result makes onActivityResult finish the screen before any bitmap is read.
        ZxingPhotoActivity activity = takePhoto(ZxingEnum.OCRCamera, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
