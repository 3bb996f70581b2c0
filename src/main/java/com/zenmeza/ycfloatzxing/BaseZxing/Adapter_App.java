/*
 * Backs the list of saved bound actions (BindBean) and adds one extra trailing row that works as
 * an add button. Tapping a saved row runs it through ZxingUtils.doAction, and long-pressing it
 * opens a menu to run or delete it. Tapping the add row checks the network first and then opens
 * AddZxingActivity. On both tap paths an ADSDK ad may be shown first, depending on a random
 * number, and the ad is skipped when ADSDK.mIsGDT is set. Deleting a row removes the record from
 * the database and from the list passed in, then refreshes the list.
 */
package com.zenmeza.ycfloatzxing.BaseZxing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfloatzxing.AD.ADSDK;
import com.zenmeza.ycfloatzxing.AD.MyApp;
import com.zenmeza.ycfloatzxing.Activity.AddZxingActivity;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBean;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBeanSqlUtil;
import com.zenmeza.ycfloatzxing.Bean.SQL.ValueBean;
import com.zenmeza.ycfloatzxing.R;
import com.zenmeza.ycfloatzxing.Util.EditDialogUtil;
import com.zenmeza.ycfloatzxing.Util.ImgUtil;
import com.zenmeza.ycfloatzxing.Util.LayoutDialogUtil;
import com.zenmeza.ycfloatzxing.Util.RandomUtil;
import com.zenmeza.ycfloatzxing.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示app界面的适配器
 */
public class Adapter_App extends BaseAdapter {


    private Context mContext;
    /**
     * Kept by reference, not copied, so a deletion in showMenu also changes the caller's list.
     */
    private List<BindBean> mList;

    public Adapter_App(Context mContext, List<BindBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Rows never look items up through getItem or getItemId; each row's listeners capture their
     * own BindBean directly.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    //+1是为了显示一个添加按钮的
    @Override
    public int getCount() {
        // With 3 saved actions this returns 4, and position 3 becomes the add button.
        return mList.size() + 1;
    }

    /**
     * 每一项显示效果
     */
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // A fresh view is inflated on every call and convertView is ignored, so each row gets new
        // listeners bound to its own bean.
        View v = View.inflate(mContext, R.layout.item_bind_app, null);
        ImageView id_icon = v.findViewById(R.id.id_icon);
        TextView id_action_name = v.findViewById(R.id.id_action_name);
        TextView id_action_detail = v.findViewById(R.id.id_action_detail);
        LinearLayout id_press_main = v.findViewById(R.id.id_press_main);
        RelativeLayout bt_add = v.findViewById(R.id.bt_add);
        // Only the position one past the last data index is the add row; every other position maps
        // to a BindBean.
        if (position == mList.size()) {
            id_press_main.setVisibility(View.GONE);
            bt_add.setVisibility(View.VISIBLE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The network check runs before the ad and GDT branches, so the add screen
                    // never opens while offline.
                    if (!ADSDK.getInstance().isNetworkConnected(MyApp.getContext())) {
                        ToastUtil.warning("请先打开网络");
                        return;
                    }
                    if (ADSDK.mIsGDT) {
                        Intent intent = new Intent(mContext, AddZxingActivity.class);
                        mContext.startActivity(intent);
                        return;
                    }
                    // The ad is shown only when the random number equals 3, and the callback opens
                    // the add screen whatever the ad result was.
                    if (RandomUtil.getRandomNum(1, 6) == 3) {
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean ret) {
                                Intent intent = new Intent(mContext, AddZxingActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                    } else {
                        Intent intent = new Intent(mContext, AddZxingActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            });
        } else {
            id_press_main.setVisibility(View.VISIBLE);
            bt_add.setVisibility(View.GONE);
            // Declared final so the click and long-click listeners below can capture this row's
            // bean.
            final BindBean bindBean = mList.get(position);
            id_action_name.setText(bindBean.getBindName());
            //使用glide显示图片
            Bitmap bitmap = ImgUtil.stringToBitMap(bindBean.getBindIcon());
            Glide.with(mContext).load(bitmap).into(id_icon);
            //显示二维码的一些文字说明
            ValueBean mValueBean = bindBean.getMValueBean();
            // The detail line is shown only when a ValueBean exists and its remark is non-empty;
            // in every other case it is set to GONE.
            if (mValueBean != null) {
                String remark = mValueBean.getRemark();
                if (!TextUtils.isEmpty(remark)) {
                    id_action_detail.setVisibility(View.VISIBLE);
                    id_action_detail.setText(remark);
                } else {
                    id_action_detail.setVisibility(View.GONE);
                }
            } else {
                id_action_detail.setVisibility(View.GONE);
            }
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    showMenu(id_action_name, bindBean);
                    // Returning true consumes the long press.
                    return true;
                }
            });
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The checks run in order: GDT mode, then VIP status, then a random draw. Only
                    // the last one can lead to an ad.
                    if (ADSDK.mIsGDT) {
                        ZxingUtils.getInstance().doAction(mContext, bindBean);
                        return;
                    }
                    if (YYPaySDK.getVip(MyApp.getContext())) {
                        ZxingUtils.getInstance().doAction(mContext, bindBean);
                        return;
                    }
                    // The ad appears only when the draw equals 4, and the action runs in the
                    // callback whether or not the ad succeeded.
                    if (RandomUtil.getRandomNum(1, 6) == 4) {
                        ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean ret) {
                                ZxingUtils.getInstance().doAction(mContext, bindBean);
                            }
                        });
                    } else {
                        ZxingUtils.getInstance().doAction(mContext, bindBean);
                    }
                }
            });
        }

        return v;
    }

    /**
     * 长按之后弹出一个选框 可以删除和执行按钮
     */
    private void showMenu(TextView id_action_name, BindBean bindBean) {
        // The click id is the position in this list: 0 runs the action and 1 deletes it.
        // Reordering the list means changing the switch below to match.
        List<LayoutDialogUtil.MenuBean> lists = new ArrayList<>();
        lists.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_play, "执行动作"));
        lists.add(new LayoutDialogUtil.MenuBean(R.drawable.iv_mm_del, "删除动作"));
        LayoutDialogUtil.getInstance().buttomMenuDialog(mContext, lists, new EditDialogUtil.OnMenuClickListener() {
            @Override
            public void click(int id) {
                switch (id) {
                    case 0:
                        ZxingUtils.getInstance().doAction(mContext, bindBean);
                        break;
                    case 1:
                        // The database row is deleted by bind ID first, then the same bean is
                        // removed from mList. After the refresh, getCount shrinks by one and the
                        // add row moves up.
                        BindBeanSqlUtil.getInstance().delByID(bindBean.getBindID());
                        mList.remove(bindBean);
                        notifyDataSetChanged();
                        break;
                }
            }
        }, false);
    }
}
