/*
 * Lists bound actions inside a dialog, one row per BindBean, each showing its name and decoded
 * icon. There is no extra add row and no ad step. A tap closes the dialog, if one was given, and
 * then runs the action through ZxingUtils.doAction.
 */
package com.zenmeza.ycfloatzxing.BaseZxing;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBean;
import com.zenmeza.ycfloatzxing.R;
import com.zenmeza.ycfloatzxing.Util.ImgUtil;

import java.util.List;

/**
 * 弹窗中动作列表的适配器，点击后关闭弹窗并执行动作
 */
public class Adapter_Float extends BaseAdapter {

    /**
     * May be null; the click handler then skips dismissing and just runs the action.
     */
    private final Dialog mDialog;
    private Context mContext;
    private List<BindBean> mList;

    public Adapter_Float(Context mContext, List<BindBean> mList, Dialog dialog) {
        this.mContext = mContext;
        this.mList = mList;
        this.mDialog = dialog;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public int getCount() {
        // Unlike Adapter_App there is no trailing add row, so positions map one-to-one to list
        // entries.
        return mList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflated anew on every call, ignoring convertView, so each row's listener holds its own
        // bean.
        View v = View.inflate(mContext, R.layout.item_bind_float, null);
        ImageView id_icon = v.findViewById(R.id.id_icon);
        TextView id_action_name = v.findViewById(R.id.id_action_name);
        final BindBean bindBean = mList.get(position);
        id_action_name.setText(bindBean.getBindName());
        //使用glide显示图片
        Bitmap bitmap = ImgUtil.stringToBitMap(bindBean.getBindIcon());
        Glide.with(mContext).load(bitmap).into(id_icon);

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before doAction is called.
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                ZxingUtils.getInstance().doAction(mContext, bindBean);
            }
        });
        return v;
    }
}
