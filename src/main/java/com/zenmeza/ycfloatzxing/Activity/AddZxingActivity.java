/*
 * Lists every ZxingEnum action and lets the user toggle whether each one is bound, storing
 * bindings through BindBeanSqlUtil keyed by the enum's toString. The list is rebuilt on each
 * onResume, and every row queries the store to choose between its checked and unchecked icons.
 * Tapping a row deletes an existing binding, or inserts a new BindBean when the user is VIP or
 * fewer than four bindings exist; otherwise YYPaySDK.checkVIP is called. The title bar's back and
 * menu buttons both close the screen, and the menu button may first show an ad.
 */
package com.zenmeza.ycfloatzxing.Activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenmeza.ycfloatzxing.AD.ADSDK;
import com.zenmeza.ycfloatzxing.AD.MyApp;
import com.zenmeza.ycfloatzxing.BaseZxing.ZxingEnum;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBean;
import com.zenmeza.ycfloatzxing.Bean.SQL.BindBeanSqlUtil;
import com.zenmeza.ycfloatzxing.Bean.SQL.ValueBean;
import com.zenmeza.ycfloatzxing.R;
import com.zenmeza.ycfloatzxing.Util.ImgUtil;
import com.zenmeza.ycfloatzxing.Util.RandomUtil;
import com.zenmeza.ycfloatzxing.Util.TimeUtils;
import com.zenmeza.ycfloatzxing.wxapi.PhoneUtil;
import com.zenmeza.ycfloatzxing.wxapi.YYPaySDK;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

/**
 * 动作添加界面
 */
public class AddZxingActivity extends BaseActivity {
    private ListView mIdListview;
    private TitleBarView mIdTitleBar;
    /**
     * Filled by showListView and read by the adapter, so it must be set before the adapter is
     * attached.
     */
    private ZxingEnum[] mZxingEnums;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_zxing);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View view) {
                AddZxingActivity.this.finish();
            }

            @Override
            public void onTitleClick(View view) {
            }

            @Override
            public void onMenuClick(View view) {
                // An ad is considered only when ADSDK.mIsGDT is false and the user is not VIP, and
                // it is shown only when getRandomNum(1, 8) returns 3; every other path finishes at
                // once.
                if (!ADSDK.mIsGDT && !YYPaySDK.getVip(MyApp.getContext())) {
                    if (RandomUtil.getRandomNum(1, 8) == 3) {
                        ADSDK.getInstance().showAD(AddZxingActivity.this, false, new ADSDK.OnADFinishListener() {
                            @Override
                            public void result(boolean isAdShown) {
                                // Finishes inside the callback whether or not the ad was shown, so
                                // the screen stays open until the ad reports back.
                                AddZxingActivity.this.finish();
                            }
                        });
                    } else {
                        AddZxingActivity.this.finish();
                    }
                } else {
                    AddZxingActivity.this.finish();
                }
            }
        });
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdListview = findViewById(R.id.id_listview);
    }

    @Override
    public void onResume() {
        super.onResume();
        //界面刷新
        showListView();
    }

    /**
     * Runs on every resume, so check marks reflect bindings changed on other screens; a fresh
     * adapter replaces the previous one each time.
     */
    private void showListView() {
        //获取动作数组
        mZxingEnums = ZxingEnum.values();
        APPAdapter appAdapter = new APPAdapter();
        mIdListview.setAdapter(appAdapter);
    }

    class APPAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mZxingEnums.length;
        }

        /**
         * Rows are identified only by position, because getView reads mZxingEnums directly.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is ignored, so each row is
            // fully rebuilt.
            View view = View.inflate(AddZxingActivity.this, R.layout.item_add_zxing, null);
            ImageView id_img = view.findViewById(R.id.id_img);
            final ImageView id_checked = view.findViewById(R.id.id_checked);
            final ImageView id_unchecked = view.findViewById(R.id.id_unchecked);
            ImageView id_enter = view.findViewById(R.id.id_enter);
            TextView id_name = view.findViewById(R.id.id_name);
            TextView id_detail = view.findViewById(R.id.id_detail);
            //设置数据
            final ZxingEnum zxingEnum = mZxingEnums[position];
            String name = zxingEnum.getActionName();
            int img = zxingEnum.getActionImg();
            Glide.with(MyApp.getContext()).load(img).into(id_img);
            id_name.setText(name);
            String actionRemark = zxingEnum.getActionRemark();
            // A null or empty remark hides the detail line and clears its text.
            if (!TextUtils.isEmpty(actionRemark)) {
                id_detail.setVisibility(View.VISIBLE);
                id_detail.setText(actionRemark);
            } else {
                id_detail.setVisibility(View.GONE);
                id_detail.setText("");
            }

            //不显示进入图标
            id_enter.setVisibility(View.GONE);
            //已经选中判断
            BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(zxingEnum.toString());
            // The enum's toString is the lookup key, the same key used later for delete and
            // insert.
            if (bindBean != null) {
                id_unchecked.setVisibility(View.GONE);
                id_checked.setVisibility(View.VISIBLE);
            } else {
                id_unchecked.setVisibility(View.VISIBLE);
                id_checked.setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store is queried again at click time rather than reusing the lookup made
                    // when the row was drawn, because earlier taps may have changed the binding
                    // since then.
                    BindBean bindBean = BindBeanSqlUtil.getInstance().searchByID(zxingEnum.toString());
                    if (bindBean != null) {
                        //已经存在，执行删除
                        BindBeanSqlUtil.getInstance().delByID(zxingEnum.toString());
                        id_unchecked.setVisibility(View.VISIBLE);
                        id_checked.setVisibility(View.GONE);
                    } else {
                        //不存在，执行添加
                        boolean vip = YYPaySDK.getVip(MyApp.getContext());
                        boolean canAdd = true;
                        // Non-VIP users are capped by the total row count: with 3 bindings stored,
                        // the add proceeds and makes 4; with 4 stored, it is refused.
                        if (!vip) {
                            int size = BindBeanSqlUtil.getInstance().searchAll().size();
                            if (size >= 4) {
                                canAdd = false;
                            }
                        }
                        if (canAdd) {
                            //构建插入数据
                            String img = ImgUtil.bitmapToString(BitmapFactory.decodeResource(AddZxingActivity.this.getResources(), zxingEnum.getActionImg()));
                            ValueBean valueBean = new ValueBean();
                            // The sixth argument is the row count read before the insert, so when
                            // 2 bindings are already stored the new one receives 2.
                            bindBean = new BindBean(null, zxingEnum.toString(), zxingEnum.getActionName(), img, zxingEnum.toString(), BindBeanSqlUtil.getInstance().searchAll().size(), TimeUtils.createActionID(), PhoneUtil.getAPPVersionCode(), PhoneUtil.getAPPVersionName(), valueBean);
                            boolean res = BindBeanSqlUtil.getInstance().add(bindBean);
                            // The icon follows the insert result, and a failed add leaves the row
                            // unchecked.
                            if (res) {
                                id_unchecked.setVisibility(View.GONE);
                                id_checked.setVisibility(View.VISIBLE);
                            } else {
                                id_unchecked.setVisibility(View.VISIBLE);
                                id_checked.setVisibility(View.GONE);
                            }
                        } else {
                            // Reached only by non-VIP users who already have four or more
                            // bindings.
                            YYPaySDK.checkVIP(AddZxingActivity.this, "非会员最多只能添加绑定4个动作哦！");
                        }
                    }
                }
            });
            return view;
        }
    }
}
